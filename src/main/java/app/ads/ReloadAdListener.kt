/*
 * Default listener for ReloadingInterstitialAdManager.reload: it records when an ad finished
 * loading and releases the ad through resetAd when it fails or closes. Unlike RetryAdListener, a
 * failed load here only resets and schedules no further attempt, so a reload started by a retry
 * stops there.
 */
package app.ads

import account.AccountHolder
import listener.FullScreenAdListener
import app.util5.PrefsHelper
import app.crash.AdInfo
import app.analytics.AppUtils
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import text.StringDecoder
import util.MapBuilder

class ReloadAdListener(
    private val manager: ReloadingInterstitialAdManager,
    private val activity: DiaryActivity
) : FullScreenAdListener {

    override fun onAdLoaded(adInfo: AdInfo?) {
        StringDecoder.decode("LWQ-bg5v", "gIBMhlAs")

        AppUtils.logCommon(StringDecoder.decode("JGQ7bCxn", "RlsMQaJY"), "${manager.logTag} reload onAdLoad")

        manager.loadedTime = System.currentTimeMillis()
    }

    override fun onAdClicked(adInfo: AdInfo?) {
        StringDecoder.decode("JGQtbiVv", "2n6KCDS8")

        MapBuilder.log(manager.logTag, " onAdClick", StringDecoder.decode("C2QSbFZn", "FfjM9CeA"))
    }

    override fun onAdLoadFailed(error: AccountHolder?) {
        AppUtils.logCommon(StringDecoder.decode("O2QabB9n", "l6ZEpcFH"), "${manager.logTag} reload onAdLoadFailed: $error")

        manager.resetAd(activity)
    }

    override fun onAdClosed() {

        MapBuilder.log(manager.logTag, " onAdClosed", StringDecoder.decode("NWRnbCJn", "UdT8MoxH"))

        manager.isShowing = false


        // Update last show time
        val time = System.currentTimeMillis()
        // Storing the close time restarts the minShowInterval window from the moment the ad went
        // away, not from when it appeared.
        PrefsHelper.setLastShowTime(activity, time)

        manager.resetAd(activity)
    }

}
