package admob;

import mediation.OpenAdMediation.AdLoadListener;

import android.app.Activity;

public final class BannerAdCallback implements com.obrobex.admob.e_2 {
    public final Activity activity;
    public final AppOpenAdAdapter adapter;
    public final AdLoadListener listener;

    public BannerAdCallback(Activity activity, AppOpenAdAdapter adapter, AdLoadListener listener) {
        this.activity = activity;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void a(boolean result) {
        AdLoadListener listener = this.listener;
        AppOpenAdAdapter adapter = this.adapter;
        Activity activity = this.activity;
        activity.runOnUiThread(new AdDispatchTask(result, adapter, activity, listener));
    }
}
