/*
 * Tracks one process-wide reward-video loader, together with the activity holder and ad id that
 * RewardAdCallback reads. isLoaded and show both go through the loader's current adapter and treat
 * a missing loader or adapter as not loaded. show records the adapter's boolean result in
 * rewarded. reset destroys the adapter loader, detaches the callback and listener, and clears
 * rewardAd and rewarded, but leaves activityRef and rewardAdId as they were.
 */
package app.ads

import diary.journal.lock.mood.daily.activity.RewardLoadingActivity
import app.analytics.ActivityHolder
import loader.RewardAdLoader
import text.StringDecoder
import app.analytics.AppUtils

class RewardAdManager {

    var rewardAd: RewardAdLoader? = null
    var activityRef: ActivityHolder? = null
    var rewarded: Boolean = false
    /**
     * Empty until RewardAdCallback.onAdLoaded stores the loaded ad's id; reset does not clear it.
     */
    var rewardAdId: String = ""

    var placement: String = ""

    companion object {
        @JvmField
        val holder: Lazy<RewardAdManager> = lazy { RewardAdManager() }
        val instance: RewardAdManager by holder
    }

    fun isLoaded(activity: RewardLoadingActivity): Boolean = rewardAd?.currentAdapter?.hasValidAdapter() == true

    fun show(activity: RewardLoadingActivity) {
        // A null loader or adapter leaves rewarded false.
        rewarded = rewardAd?.currentAdapter?.show(activity) == true
    }

    fun reset(activity: RewardLoadingActivity) {
        AppUtils.logCommon(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        rewardAd?.let { ad ->
            ad.adLoader?.destroy(activity)
            ad.callback = null
            ad.listener = null
        }
        rewardAd = null
        rewarded = false
    }
}
