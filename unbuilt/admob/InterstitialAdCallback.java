package admob;

import app.mediation.ResultAdapter.AdResultListener;

import android.app.Activity;

public final class InterstitialAdCallback implements com.obrobex.admob.e_2 {
    public final Activity activity;
    public final ImageLoaderHelper helper;
    public final AdResultListener listener;

    public InterstitialAdCallback(Activity activity, ImageLoaderHelper helper, AdResultListener listener) {
        this.activity = activity;
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void a(boolean result) {
        AdResultListener listener = this.listener;
        Activity activity = this.activity;
        activity.runOnUiThread(new InterstitialLoadTask(result, this.helper, activity, listener));
    }
}
