package mediation;

import android.content.Context;
import android.view.View;

import account.AccountHolder;
import app.crash.AdInfo;

/** The Pangle adapters' listener names. */
public interface RewardedMediator {

    interface AdEventListener extends MediationListener {
        default void onAdLoad(Context context, View view, AdInfo info) {
            onAdLoaded(context, view, info);
        }

        default void onError(Context context, AccountHolder error) {
            onAdLoadFailed(context, error);
        }

        default void onAdClick(Context context, AdInfo info) {
            onAdClicked(context, info);
        }

        default void onAdShow(Context context) {
            onAdShown(context);
        }

        default void onAdClose(Context context) {
            onAdClosed(context);
        }
    }
}
