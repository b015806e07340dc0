package motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import graphics.PathBuilder;

import interpolator.EaseInInterpolator;
import interpolator.EaseInOutInterpolator;
import interpolator.EaseOutInterpolator;

public final class MotionUtils {
    /** A linear interpolator. */
    public static final LinearInterpolator LINEAR_INTERPOLATOR =
            new LinearInterpolator();

    /** Interpolator used in place of accelerate-decelerate animator interpolators. */
    public static final EaseInOutInterpolator ACCELERATE_DECELERATE_INTERPOLATOR =
            new EaseInOutInterpolator();

    /** Interpolator used in place of accelerate animator interpolators. */
    public static final EaseInInterpolator ACCELERATE_INTERPOLATOR = new EaseInInterpolator();

    /** Interpolator used in place of decelerate animator interpolators. */
    public static final EaseOutInterpolator DECELERATE_INTERPOLATOR =
            new EaseOutInterpolator(EaseOutInterpolator.VALUES);

    /** The platform decelerate interpolator. */
    public static final DecelerateInterpolator DECELERATE_LEGACY_INTERPOLATOR =
            new android.view.animation.DecelerateInterpolator();


    /** Linearly interpolate between two values. */
    public static float lerp(float startValue, float endValue, float fraction) {
        return PathBuilder.interpolate(endValue, startValue, fraction, startValue);
    }


    /**
     * Linearly interpolate between two values.
     *
     * <p>A clamped fraction will be calculated between startFraction and endFraction. Values of
     * currentFraction that are outside of these bounds will clamp to the startValue or endValue.
     */
    public static float clampedLerp(
            float startValue,
            float endValue,
            float startFraction,
            float endFraction,
            float currentFraction) {
        if (currentFraction <= startFraction) {
            return startValue;
        }
        if (currentFraction >= endFraction) {
            return endValue;
        }
        return lerp(
                startValue,
                endValue,
                (currentFraction - startFraction) / (endFraction - startFraction));
    }

    /** Linearly interpolate between two values. */
    public static int lerpInt(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
