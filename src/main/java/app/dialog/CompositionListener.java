package app.dialog;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

/**
 * Starts an animation once its composition has loaded; kind 1 loops it for as long as it shows
 * (the hint popups).
 */
public final class CompositionListener implements LottieOnCompositionLoadedListener {
    public final LottieAnimationView view;
    public final int kind;

    public CompositionListener(LottieAnimationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        if (this.kind == 1) {
            this.view.setRepeatCount(LottieDrawable.INFINITE);
        }
        this.view.playAnimation();
    }
}
