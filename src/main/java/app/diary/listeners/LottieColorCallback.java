package app.diary.listeners;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import app.export.ui.LottieProgressDialog;

/**
 * Once a dialog's animation is loaded, paints it in the theme's primary colour. Kind 1: the
 * export progress dialog.
 */
public final class LottieColorCallback implements LottieOnCompositionLoadedListener {
    public final Object target;
    public final int kind;

    public LottieColorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        if (kind == 1) {
            LottieProgressDialog dialog = (LottieProgressDialog) target;
            int color = dialog.activity.theme.getPrimaryColorInt();
            dialog.binding.animationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                    new LottieValueCallback<>(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)));
        }
    }
}
