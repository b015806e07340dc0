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
    var rewardAdId: String = ""

    var placement: String = ""

    companion object {
        val holder: Lazy<RewardAdManager> = lazy { RewardAdManager() }
        val instance: RewardAdManager by holder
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
