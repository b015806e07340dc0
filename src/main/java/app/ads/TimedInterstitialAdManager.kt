/*
 * Keeps one process-wide interstitial and gates showing it on two clocks. canShow checks the ad's
 * age through lastShownTime, which InterstitialAdListener sets on load, and closes ads older than
 * AppConstants.getTimedAdInterval. showIfAllowed also requires the time stored in PrefsHelper,
 * written on show and on close, to be more than getInterstitialInterval in the past. closeAd
 * destroys the loader and zeroes the age and showing state, and the listener calls it after a
 * failure or a close.
 */
package app.ads

import android.app.Activity
import billing2.BillingHelper
import app.callback3.DeferredAction
import app.cloud.AppConstants
import app.util5.PrefsHelper
import loader.InterstitialAdLoader
import logging.LogHelper
import text.StringDecoder

class TimedInterstitialAdManager {

    @JvmField val logTag = StringDecoder.decode("", "")

    @JvmField var interstitialAd: InterstitialAdLoader? = null

    @JvmField var lastLoadTime: Long = 0L
    var lastShownTime: Long = 0L

    var onAdClosed: DeferredAction? = null
    @JvmField var onAdLoaded: DeferredAction? = null
    var isShowing: Boolean = false

    object InstanceHolder {
        @JvmStatic
        fun getInstance(): TimedInterstitialAdManager = instance
    }

    companion object {
        @JvmField
        val holder: Lazy<TimedInterstitialAdManager> = lazy { TimedInterstitialAdManager() }
        val instance: TimedInterstitialAdManager by holder
    }

    /**
     * Resetting lastShownTime to zero means the next ad's age check starts fresh.
     */
    fun closeAd(activity: Activity) {
        interstitialAd?.destroy(activity)
        lastShownTime = 0L
        isShowing = false
    }

    fun canShow(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        if (BillingHelper.hasMissingSkus()) {
            return false
        }

        val currentAd = interstitialAd?.currentAdapter
        if (currentAd?.isLoaded() != true) {
            return false
        }

        // A loaded ad is dropped once it is older than the allowed interval
        if (lastShownTime != 0L) {
            val now = System.currentTimeMillis()
            // Example: with an interval of 60000, an ad loaded 61000 ms ago is closed and refused,
            // while one loaded 59000 ms ago passes.
            if (now - lastShownTime > AppConstants.getTimedAdInterval()) {
                closeAd(activity)
                return false
            }
        }

        return true
    }

    fun showIfAllowed(activity: Activity): Boolean {
        val now = System.currentTimeMillis()
        val lastShown = PrefsHelper.getLastShownTime(activity)
        val interval = AppConstants.getInterstitialInterval()

        // The test uses <=, so a show exactly one interval after the last stored time is still
        // refused.
        if (now - lastShown <= interval) {
            LogHelper.logWithSuffix(logTag, " show return 1", StringDecoder.decode("", ""))
            return false
        }

        if (BillingHelper.hasMissingSkus() || interstitialAd == null) {
            LogHelper.logWithSuffix(logTag, " show return 2", StringDecoder.decode("", ""))
            return false
        }

        if (canShow(activity)) {
            // Kind 1 makes the listener route this show's events to this manager.
            interstitialAd?.show(activity, ShowCallback(1, this, activity))
        } else {
            LogHelper.logWithSuffix(logTag, " show no ad", StringDecoder.decode("", ""))
            return false
        }

        // The time is saved as soon as the show is requested; the listener saves it again on
        // close, so the next interval is counted from the close.
        PrefsHelper.setLastShownTime(activity, System.currentTimeMillis())
        return true
    }
}
