package admob;

import adbase.AdLoader;
import mediation.InterstitialMediation.AdLoadListener;
import mediation.VideoAdMediation.AdEventListener;

import android.app.Activity;

import diary.journal.lock.mood.daily.activity.RewardLoadingActivity;

public final class RewardAdCallback implements com.obrobex.admob.e_2 {
    public final int type;
    public final Activity activity;
    public final AdLoader loader;
    public final AdLoader.AdLoadCallback callback;

    public RewardAdCallback(Activity activity, AdLoader loader, AdLoader.AdLoadCallback callback, int type) {
        this.type = type;
        this.activity = activity;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void a(boolean result) {
        switch (this.type) {
            case 0:
                this.activity.runOnUiThread(new InterstitialLoadTask(result, (PrefsHelper) this.loader, this.activity, (AdLoadListener) this.callback, 0));
                return;
            default:
                RewardLoadingActivity rewardActivity = (RewardLoadingActivity) this.activity;
                rewardActivity.runOnUiThread(new InterstitialLoadTask(result, (RewardVideoAdapter) this.loader, rewardActivity, (AdEventListener) this.callback, 1));
        }
    }
}
