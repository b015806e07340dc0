package mediation;

import android.content.Context;

import account.AccountHolder;

/** The app-open adapters' listener names. */
public interface OpenAdMediation {

    interface AdLoadListener extends MediationListener {
        default void onAdFailedToLoad(Context context, AccountHolder error) {
            onAdLoadFailed(context, error);
        }
    }
}
