package app.analytics;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The splash layout's views, typed (SystemIdInfoDao's four-view form keeps them in untyped slots):
 * the root, the logo animation, the title animation and the box that holds them.
 */
public final class SplashBinding {
    public final RelativeLayout renderData;
    public final LottieAnimationView database;
    public final LottieAnimationView insertionAdapter;
    public final ConstraintLayout deletionAdapter;

    public SplashBinding(RelativeLayout root, LottieAnimationView renderIcon, LottieAnimationView titleView, ConstraintLayout constraintLayout) {
        this.renderData = root;
        this.database = renderIcon;
        this.insertionAdapter = titleView;
        this.deletionAdapter = constraintLayout;
    }
}
