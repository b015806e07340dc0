package admob;

import mediation.BannerMediation.BannerListener;

import android.app.Activity;

public final class ActivityAdCallback implements com.obrobex.admob.e_2 {
    public final Activity activity;
    public final AudioFileHelper helper;
    public final BannerListener listener;

    public ActivityAdCallback(Activity activity, AudioFileHelper helper, BannerListener listener) {
        this.activity = activity;
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void a(boolean result) {
        BannerListener listener = this.listener;
        AudioFileHelper helper = this.helper;
        Activity activity = this.activity;
        activity.runOnUiThread(new BannerLoadTask(result, helper, activity, listener));
    }
}
