/*
 * One ValueAnimator update listener shared across four targets, where type picks the cast and the
 * effect. Type 0 sets the height of an FaqExpandableView container, 1 sets a MoodStabilityView's
 * progress, 2 fades a ChipController view, and any other type fades a SpinnerPopupController view.
 */
package faq.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import diary.journal.lock.mood.daily.view.faq.FaqExpandableView;
import diary.journal.lock.mood.daily.view.mood.MoodStabilityView;

import controller.ChipController;
import controller.SpinnerPopupController;

public final class TypedAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    /**
     * target must be the class this value selects, or the cast throws ClassCastException.
     */
    public final int type;

    public TypedAnimatorUpdateListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                int i = FaqExpandableView.DEFAULT_STATE;
                FaqExpandableView faqExpandableView = (FaqExpandableView) target;
                faqExpandableView.getClass();
                // This cast needs an animator built with ofInt, such as the one from
                // PreDrawHeightListener.
                int intValue = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = faqExpandableView.contentContainer.getLayoutParams();
                // The new layout params must be set back for the height change to be applied.
                layoutParams.height = intValue;
                faqExpandableView.contentContainer.setLayoutParams(layoutParams);
                faqExpandableView.contentContainer.invalidate();
                return;
            case 1:
                int i2 = MoodStabilityView.DEFAULT_STATE;
                MoodStabilityView moodStabilityView = (MoodStabilityView) target;
                moodStabilityView.getClass();
                // Needs an ofFloat animator; invalidate redraws the view with the new progress.
                moodStabilityView.animatedProgress = (Float) valueAnimator.getAnimatedValue();
                moodStabilityView.invalidate();
                return;
            case 2:
                ChipController chipController = (ChipController) target;
                chipController.getClass();
                // The float is used directly as alpha, so it should stay within 0 to 1.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                chipController.fadeView.setAlpha(floatValue);
                return;
            // Any type other than 0 to 2, negative ones included, lands here.
            default:
                SpinnerPopupController spinnerPopupController = (SpinnerPopupController) target;
                spinnerPopupController.getClass();
                float floatValue2 = (Float) valueAnimator.getAnimatedValue();
                spinnerPopupController.fadeView.setAlpha(floatValue2);
                return;
        }
    }
}
