package mediation;

import android.content.Context;
import android.view.View;

import account.AccountHolder;
import app.crash.AdInfo;

/** The InMobi adapters' listener names. */
public interface AdMediator {

    interface AdEventListener extends MediationListener {
        default void onLoaded(Context context, View view, AdInfo info) {
            onAdLoaded(context, view, info);
        }

        default void onError(Context context, AccountHolder error) {
            onAdLoadFailed(context, error);
        }

        default void onClicked(Context context, AdInfo info) {
            onAdClicked(context, info);
        }

        default void onDisplayed(Context context) {
            onAdShown(context);
        }

        default void onDismissed(Context context) {
            onAdClosed(context);
        }
    }
}
