/*
 * Serves as the shared full-screen ad listener for both interstitial managers, and kind picks
 * which one each event updates: 0 treats owner as InterstitialAdManager2, and any other value
 * treats it as TimedInterstitialAdManager. Every callback casts owner again, so a kind that does
 * not match owner's real type throws ClassCastException on the first event. For kind 0, load
 * failure and close destroy the loader directly. For the timed manager they go through closeAd,
 * and a close also stores the current time in PrefsHelper so that showIfAllowed can space out
 * later shows.
 */
package app.ads

import account.AccountHolder
import android.app.Activity
import app.util5.PrefsHelper
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity
import app.crash.AdInfo
import listener.FullScreenAdListener
import logging.LogHelper
import text.StringDecoder
import app.analytics.AppUtils

class InterstitialAdListener(
    val owner: Any,
    val activity: Activity,
    val kind: Int
) : FullScreenAdListener {

    override fun onAdLoaded(info: AdInfo) {
        when (kind) {
            0 -> {
                StringDecoder.decode("", "")
                val prefix = StringDecoder.decode("", "")
                val mgr = owner as InterstitialAdManager2
                LogHelper.logWithSuffix(mgr.logTag, " onAdLoad", prefix)
                mgr.onLoaded?.invoke()
            }
            else -> {
                StringDecoder.decode("", "")
                val prefix = StringDecoder.decode("", "")
                val mgr = owner as TimedInterstitialAdManager
                LogHelper.logWithSuffix(mgr.logTag, " onAdLoad", prefix)
                mgr.onAdLoaded?.invoke()
                // The load time is written here, and canShow reads it as the ad's age, dropping
                // the ad once it is older than getTimedAdInterval.
                mgr.lastShownTime = System.currentTimeMillis()
            }
        }
    }

    override fun onAdLoadFailed(cause: AccountHolder) {
        when (kind) {
            0 -> {
                val prefix = StringDecoder.decode("", "")
                val mgr = owner as InterstitialAdManager2
                AppUtils.logCommon(prefix, "${mgr.logTag} onAdLoadFailed: $cause")
                mgr.interstitialAd?.destroy(activity as RewardLoadingActivity)
                // onLoaded fires on failure too, so a caller waiting for the load goes on whether
                // or not an ad arrived.
                mgr.onLoaded?.invoke()
            }
            else -> {
                val prefix = StringDecoder.decode("", "")
                val mgr = owner as TimedInterstitialAdManager
                AppUtils.logCommon(prefix, "${mgr.logTag} onAdLoadFailed: $cause")
                // As with kind 0, the loaded callback also runs on failure, before closeAd clears
                // the loader state.
                mgr.onAdLoaded?.invoke()
                mgr.closeAd(activity)
            }
        }
    }

    override fun onAdClicked(info: AdInfo) {
        when (kind) {
            0 -> {
                StringDecoder.decode("", "")
                val prefix = StringDecoder.decode("", "")
                val mgr = owner as InterstitialAdManager2
                LogHelper.logWithSuffix(mgr.logTag, "  onAdClick", prefix)
            }
            else -> {
                StringDecoder.decode("", "")
                val prefix = StringDecoder.decode("", "")
                val mgr = owner as TimedInterstitialAdManager
                LogHelper.logWithSuffix(mgr.logTag, " onAdClick", prefix)
            }
        }
    }

    override fun onAdClosed() {
        when (kind) {
            0 -> {
                val prefix = StringDecoder.decode("", "")
                val mgr = owner as InterstitialAdManager2
                LogHelper.logWithSuffix(mgr.logTag, " onAdClosed", prefix)
                // onClosed runs before the loader is destroyed.
                mgr.onClosed?.invoke()
                mgr.interstitialAd?.destroy(activity as RewardLoadingActivity)
            }
            else -> {
                val prefix = StringDecoder.decode("", "")
                val mgr = owner as TimedInterstitialAdManager
                LogHelper.logWithSuffix(mgr.logTag, " onAdClosed", prefix)
                // isShowing is cleared before onAdClosed runs, so that callback sees the manager
                // as idle.
                mgr.isShowing = false
                mgr.onAdClosed?.invoke()
                val now = System.currentTimeMillis()
                // This close time is what showIfAllowed compares against getInterstitialInterval.
                PrefsHelper.setLastShownTime(activity, now)
                mgr.closeAd(activity)
            }
        }
    }
}
