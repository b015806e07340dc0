package mediation;

import android.content.Context;

/** The interstitial adapters' listener. */
public interface InterstitialMediation {

    interface AdLoadListener extends MediationListener {
        default void onAdDisplayed(Context context) {
            onAdShown(context);
        }
    }
}
