package admob;

import mediation.InterstitialMediation.AdLoadListener;

import android.app.Activity;

public final class InterstitialAdCallback implements com.obrobex.admob.e_2 {
    public final Activity activity;
    public final PrefsHelper helper;
    public final AdLoadListener listener;

    public InterstitialAdCallback(Activity activity, PrefsHelper helper, AdLoadListener listener) {
        this.activity = activity;
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void a(boolean result) {
        AdLoadListener listener = this.listener;
        Activity activity = this.activity;
        activity.runOnUiThread(new InterstitialLoadTask(result, this.helper, activity, listener, 0));
    }
}
