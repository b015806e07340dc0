package mediator;

import android.content.Context;

import account.AccountHolder;
import mediation.MediationListener;

/** The VK rewarded adapter's listener names. */
public interface AdMediator {

    interface AdEventListener extends MediationListener {
        default void onAdFailed(Context context, AccountHolder error) {
            onAdLoadFailed(context, error);
        }
    }
}
