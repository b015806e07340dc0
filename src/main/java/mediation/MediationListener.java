package mediation;

import android.content.Context;
import android.view.View;

import account.AccountHolder;
import adbase.AdLoader;
import app.crash.AdInfo;

/**
 * What an ad adapter tells the loader of its request list. The adapters of the several networks
 * name these calls differently; their listener types (e.g. {@link VideoAdMediation.AdEventListener})
 * map those names onto these.
 */
public interface MediationListener extends AdLoader.AdLoadCallback {
    /** The ad is ready; [view] is the banner's view, null for full-screen ads. */
    void onAdLoaded(Context context, View view, AdInfo info);

    void onAdLoadFailed(Context context, AccountHolder error);

    void onAdClicked(Context context, AdInfo info);

    /** A full-screen ad went on screen. */
    void onAdShown(Context context);

    void onAdClosed(Context context);

    /** The user watched a rewarded ad to the end. */
    void onRewarded(Context context);

    default void onAdImpression(Context context) {
    }
}
