package motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import collection.SimpleMap;

/**
 * A utility class used to store and load animator specs.
 */
public final class MotionSpec {
    private static final String LOG_TAG = "MotionSpec";

    public final SimpleMap<String, MotionTiming> timings = new SimpleMap<>();

    public final SimpleMap<String, PropertyValuesHolder[]> propertyValues = new SimpleMap<>();

    /**
     * Load an animator resource into a MotionSpec object.
     *
     * @param animatorResourceId An ID of Animator resource which is referred to a MotionSpec
     * @param context The application context, used for loading the animation properties to
     *                build MotionSpec.
     * @return The MotionSpec object generated from the Animator resource or null if the resource id
     *     is not found.
     */
    public static MotionSpec loadFromResource(int animatorResourceId, Context context) {
        try {
            Animator animator =
                    AnimatorInflater.loadAnimator(context, animatorResourceId);
            if (animator instanceof AnimatorSet) {
                return MotionSpec.fromAnimators(
                        ((AnimatorSet) animator).getChildAnimations());
            } else if (animator != null) {
                ArrayList<Animator> animatorList = new ArrayList<>();
                animatorList.add(animator);
                return MotionSpec.fromAnimators(animatorList);
            } else {
                return null;
            }
        } catch (Exception e) {
            Log.w(
                    LOG_TAG,
                    "Can't load animation resource ID #0x"
                            + Integer.toHexString(animatorResourceId),
                    e);
            return null;
        }
    }

    /** Utility method to create a MotionSpec from an Animator array. */
    public static MotionSpec fromAnimators(ArrayList<Animator> animators) {
        MotionSpec spec = new MotionSpec();
        int start = 0, count = animators.size();
        for (int i = start; i < count; i++) {
            Animator animator = animators.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: "
                        + animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            spec.propertyValues.put(objectAnimator.getPropertyName(),
                    objectAnimator.getValues());

            // Platform interpolators are replaced by their motion equivalents
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
                interpolator = MotionUtils.ACCELERATE_DECELERATE_INTERPOLATOR;
            } else if (interpolator instanceof AccelerateInterpolator) {
                interpolator = MotionUtils.ACCELERATE_INTERPOLATOR;
            } else if (interpolator instanceof DecelerateInterpolator) {
                interpolator = MotionUtils.DECELERATE_INTERPOLATOR;
            }

            MotionTiming timing = new MotionTiming();
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.delay = objectAnimator.getStartDelay();
            timing.duration = objectAnimator.getDuration();
            timing.interpolator = interpolator;
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            spec.timings.put(objectAnimator.getPropertyName(), timing);
        }
        return spec;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MotionSpec)) return false;
        MotionSpec that = (MotionSpec) o;
        return timings.equals(that.timings);
    }

    @Override
    public int hashCode() {
        return timings.hashCode();
    }

    @Override
    public String toString() {
        return "\n"
                + MotionSpec.class.getName()
                + '{'
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: "
                + timings
                + "}\n";
    }
}
