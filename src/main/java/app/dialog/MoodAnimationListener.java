/*
 * Restores the resting mood grid once the intro's Lottie animation ends. MoodDialog attaches it to
 * moodAnim3 only when the intro runs. On end it clears the intro flag, shows every face and rating
 * icon again, and removes the three animation views from layout.
 */
package app.dialog;

import android.animation.Animator;
import android.view.View;

public final class MoodAnimationListener implements Animator.AnimatorListener {
    public final MoodDialog dialog;

    public MoodAnimationListener(MoodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        MoodDialog moodDialog = this.dialog;
        // Clearing the flag here affects only this dialog instance; the stored preference was
        // already set to false in onCreate before the intro started.
        moodDialog.showNewMoodAnim = false;
        moodDialog.moodIcon1.setVisibility(View.VISIBLE);
        moodDialog.moodIcon2.setVisibility(View.VISIBLE);
        moodDialog.moodIcon3.setVisibility(View.VISIBLE);
        moodDialog.moodIcon4.setVisibility(View.VISIBLE);
        moodDialog.moodIcon5.setVisibility(View.VISIBLE);
        moodDialog.moodIcon6.setVisibility(View.VISIBLE);
        moodDialog.moodIcon7.setVisibility(View.VISIBLE);
        moodDialog.moodIcon8Bg.setVisibility(View.VISIBLE);
        moodDialog.moodRatingIcon1.setVisibility(View.VISIBLE);
        moodDialog.moodRatingIcon2.setVisibility(View.VISIBLE);
        moodDialog.moodRatingIcon3.setVisibility(View.VISIBLE);
        moodDialog.moodRatingIcon4.setVisibility(View.VISIBLE);
        moodDialog.moodRatingIcon5.setVisibility(View.VISIBLE);
        moodDialog.moodRatingIcon6.setVisibility(View.VISIBLE);
        moodDialog.moodRatingIcon7.setVisibility(View.VISIBLE);
        moodDialog.moodRatingIcon8.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the finished animations no longer take space in the
        // layout.
        moodDialog.moodAnim1.setVisibility(View.GONE);
        moodDialog.moodAnim2.setVisibility(View.GONE);
        moodDialog.moodAnim3.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
