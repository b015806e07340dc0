package mediation;

import android.content.Context;

import account.AccountHolder;

/** The AdMob-style rewarded adapters' listener names. */
public interface VideoAdMediation {

    interface AdEventListener extends MediationListener {
        default void onAdFailedToLoad(Context context, AccountHolder error) {
            onAdLoadFailed(context, error);
        }

        default void onAdShowed(Context context) {
            onAdShown(context);
        }
    }
}
