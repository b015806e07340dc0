/*
 * Relays AdMob full-screen events for a rewarded ad to the RewardVideoAdapter's listener and logs
 * each one under the adapter's tag. Dismissal and failure to show end the same way. Each closes
 * the display-tracker entry that showAd opened, tells the listener the ad closed, then destroys
 * the adapter, so isLoaded turns false and the same ad is not shown twice.
 */
package admob

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity
import app.util.CommonHelper
import app.crash.AdInfo
import ads.AdManager

class RewardFullScreenCallback(
    val context: Context,
    val adController: RewardVideoAdapter,
    val activity: RewardLoadingActivity
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        // The click is reported with the adapter's current placementId, matching the AdInfo built
        // in onAdLoaded.
        adController.listener.onAdClicked(
            context,
            AdInfo("AM", "RV", adController.placementId)
        )

        CommonHelper.getInstance()
        CommonHelper.log(
            "${adController.tag}:onAdClicked"
        )
    }

    override fun onAdDismissedFullScreenContent() {
        CommonHelper.getInstance()
        CommonHelper.log(
            "${adController.tag}:onAdDismissedFullScreenContent"
        )
        // This uses the same check as showAd so that onShow and onDismiss stay paired; preloaded
        // ads skip both.
        if (!adController.preloaded) {
            AdManager.getDisplayTracker().onDismiss(context)
        }
        adController.listener.onAdClosed(context)
        adController.destroy(activity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        CommonHelper.getInstance()

        CommonHelper.log(
            "${adController.tag}:onAdFailedToShowFullScreenContent:${adError.code} -> ${adError.message}"
        )
        if (!adController.preloaded) {
            AdManager.getDisplayTracker().onDismiss(context)
        }
        // A failed show is reported as a close rather than as a load failure, so the caller sees
        // the same ending either way.
        adController.listener.onAdClosed(context)
        adController.destroy(activity)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        CommonHelper.getInstance()

        CommonHelper.log(
            "${adController.tag}:onAdImpression"
        )
    }

    override fun onAdShowedFullScreenContent() {
        CommonHelper.getInstance()
        CommonHelper.log(
            "${adController.tag}:onAdShowedFullScreenContent"
        )
        adController.listener.onAdShowed(context)
    }
}
