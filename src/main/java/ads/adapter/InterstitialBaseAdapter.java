package ads.adapter;

import android.app.Activity;

import mediation.BaseAdAdapter;

/** The base of the interstitial adapters, which report through a callback whether their ad went on screen. */
public abstract class InterstitialBaseAdapter extends BaseAdAdapter {

    /** Hears whether the interstitial went on screen. */
    public interface ShowCallback {
        void onShowResult(boolean shown);
    }

    public void show(Activity activity, ShowCallback callback) {
        boolean shown = show(activity);
        if (callback != null) {
            callback.onShowResult(shown);
        }
    }
}
