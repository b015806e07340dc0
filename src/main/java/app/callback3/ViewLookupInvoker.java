/*
 * Runs one deferred UI action, chosen by index, against target, which is cast to what the branch
 * needs: a RewardLoadingActivity, a TabActivity or a View. Index 0 either shows the loaded reward
 * ad or tells the activity that loading is done. Index 1 shows or hides the tab's banner container
 * depending on whether the banner was shown, and other indices return an ImageView found by
 * resource id.
 */
package app.callback3;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import app.ads.BannerAdManager;
import app.ads.RewardAdManager;
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity;
import diary.journal.lock.mood.daily.activity.TabActivity;
import functional.Producer;
import kotlin.Lazy;
import kotlin.Unit;

// Deferred actions: show the reward ad, show the tab banner, or look up an image view.
public final class ViewLookupInvoker implements Producer {
    public final int index;
    /**
     * Must match the index: a RewardLoadingActivity for 0, a TabActivity for 1, a View otherwise;
     * a mismatch throws ClassCastException on invoke.
     */
    public final KeyEvent.Callback target;

    public ViewLookupInvoker(KeyEvent.Callback callback, int i) {
        this.index = i;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        KeyEvent.Callback callback = this.target;
        switch (this.index) {
            case 0: {
                Lazy lazyManager = RewardAdManager.holder;
                RewardAdManager manager = RewardAdManager.Companion.getInstance();
                RewardLoadingActivity activity = (RewardLoadingActivity) callback;
                if (manager.isLoaded(activity)) {
                    RewardAdManager.Companion.getInstance().show(activity);
                } else {
                    // With no loaded ad, the activity is allowed to finish and its handler gets
                    // the load-done message instead of an ad being shown.
                    activity.setCanFinish(true);
                    activity.getHandler().sendEmptyMessage(activity.getMSG_LOAD_DONE());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String tag = TabActivity.TAG;
                TabActivity activity = (TabActivity) callback;
                Lazy lazyBanner = BannerAdManager.holder;
                // The container is visible only when show reports success, so when no banner is
                // shown the container is GONE and takes no space.
                if (BannerAdManager.Companion.getInstance().show(activity, activity.binding.adContainer)) {
                    activity.binding.adContainer.setVisibility(0);
                } else {
                    activity.binding.adContainer.setVisibility(8);
                }
                return null;
            }
            default:
                // May return null if the view tree holds no view with that id.
                return (ImageView) ((View) callback).findViewById(2131363146);
        }
    }
}
