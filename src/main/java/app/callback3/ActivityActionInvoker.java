/*
 * Runs one of several small actions on an owner object chosen at construction. The int index picks
 * the branch in invoke, and owner is cast only inside that branch, so a mismatched pair fails with
 * ClassCastException when invoked rather than when built. Depending on the branch, it builds a
 * loading handler, closes the diary editor with a result, restores the paint screen's panels, or
 * returns a zoom controller's state.
 */
package app.callback3;

import android.os.Looper;

import diary.journal.lock.mood.daily.activity.RewardLoadingActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;
import diary.journal.lock.mood.daily.activity.diary.paint.zoom.ZoomController;
import functional.Producer;

// Small deferred actions for the reward, diary and paint screens; index selects the action.
public final class ActivityActionInvoker implements Producer {
    /**
     * Fixed at construction; values 0 to 3 select their cases and every other value falls to the
     * default.
     */
    public final int index;
    public final Object owner;

    public ActivityActionInvoker(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        Object owner = this.owner;
        switch (this.index) {
            case 0: {
                Looper mainLooper = Looper.getMainLooper();
                // Passes the main looper rather than the calling thread's, so the handler built
                // here does not depend on which thread invokes this.
                return new RewardLoadingActivity.LoadingHandler((RewardLoadingActivity) owner, mainLooper);
            }
            case 1: {
                String tag = DiaryActivity.TAG;
                DiaryActivity activity = (DiaryActivity) owner;
                // The edit result is set before finish so it is in place when the activity closes.
                activity.setEditResult(-1);
                activity.finish();
                return null;
            }
            case 2: {
                PaintActivity activity = (PaintActivity) owner;
                // Exactly one of the two panels ends up visible (0 is View.VISIBLE, 8 is
                // View.GONE), chosen by showPrimaryPanel; the overlay is hidden in both cases.
                if (activity.showPrimaryPanel) {
                    activity.binding.primaryPanel.setVisibility(0);
                    activity.binding.secondaryPanel.setVisibility(8);
                } else {
                    activity.binding.primaryPanel.setVisibility(8);
                    activity.binding.secondaryPanel.setVisibility(0);
                }
                activity.binding.overlayView.setVisibility(8);
                return null;
            }
            case 3: {
                // Same panel restore as case 2, but the owner is a PaintLoadCallback and the
                // activity is reached through its this$0 field.
                PaintActivity activity = ((PaintActivity.PaintLoadCallback) owner).this$0;
                if (activity.showPrimaryPanel) {
                    activity.binding.primaryPanel.setVisibility(0);
                    activity.binding.secondaryPanel.setVisibility(8);
                } else {
                    activity.binding.primaryPanel.setVisibility(8);
                    activity.binding.secondaryPanel.setVisibility(0);
                }
                activity.binding.overlayView.setVisibility(8);
                return null;
            }
            default:
                // Any index outside 0 to 3 lands here; it performs no action and only returns the
                // controller's zoomState.
                return ((ZoomController) owner).zoomState;
        }
    }
}
