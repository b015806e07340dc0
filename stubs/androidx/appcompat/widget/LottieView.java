// Stand-in for the rating/feedback widget library's LottieView, which can't be had here
// (no AndroidX artifact holds it).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

/** A frame that holds one Lottie animation view, {@link #a}, playing an asset file. */
public class LottieView extends FrameLayout {
    public final LottieAnimationView a;

    public LottieView(Context context) {
        this(context, null);
    }

    public LottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new LottieAnimationView(context);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the animation from {@code path} in the app's assets. */
    public void setLottiePath(String path) {
        a.setAnimation(path);
    }
}
