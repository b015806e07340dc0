package ads.loader;

import android.content.Context;

import mediation.MediationListener;

/** The interstitial adapters' listener names. */
public interface InterstitialAdLoader {
    interface AdLoadListener extends MediationListener {
        default void onAdDisplayed(Context context) {
            onAdShown(context);
        }
    }
}
