/*
 * Decides whether one interstitial ad may be shown and shows it, using a lazily created shared
 * instance. InterstitialLoadListener stamps loadedTime and fires onLoaded or onClosed. showAd
 * checks, in order, the spacing since the last show, the billing state, the loader and readiness
 * before handing the ad to its loader. isAdReady and resetAd share loadedTime, so a zero stamp
 * means no expiry is applied.
 */
package app.ads

import android.app.Activity
import app.callback3.ActivityActionInvoker
import app.callback3.RewardActionInvoker
import app.cloud.AppConstants
import app.util5.PrefsHelper
import app.diary.listeners.ExitOnDeclineCallback
import billing2.BillingHelper
import loader.InterstitialAdLoader
import text.StringDecoder
import util.MapBuilder

class InterstitialAdManager {

    var interstitialAd: InterstitialAdLoader? = null
    var lastLoadTime: Long = 0
    var loadedTime: Long = 0

    var onClosed: ActivityActionInvoker? = null
    var onLoaded: RewardActionInvoker? = null
    var onResult: ExitOnDeclineCallback? = null

    var isShowing: Boolean = false

    val logTag = StringDecoder.decode("CGkWchFGEWwJQWQ=", "pTmQ8vRj")

    object InstanceHolder {
        @JvmStatic
        fun getInstance(): InterstitialAdManager = instance.value
    }

    companion object {
        @JvmField
        val instance: Lazy<InterstitialAdManager> = lazy {
            InterstitialAdManager()
        }
    }

    fun resetAd(activity: Activity) {

        // The loader is released but its reference is kept, so showAd's null check still passes
        // after a reset and readiness depends on isLoaded alone.
        interstitialAd?.release(activity)
        loadedTime = 0
        isShowing = false
    }

    fun isAdReady(activity: Activity?): Boolean {

        activity ?: return false

        if (BillingHelper.hasMissingSkus()) return false

        if (interstitialAd?.loadedAd?.isLoaded() == true) {

            // Drop the loaded ad once it has expired
            if (loadedTime != 0L && System.currentTimeMillis() - loadedTime > AppConstants.expireTime) {
                resetAd(activity)
                return false
            }

            return true
        }

        return false
    }

    fun showAd(act: Activity) {

        // Check time
        val time = System.currentTimeMillis() - PrefsHelper.getLastShowTime(act)

        // The comparison is inclusive: a gap exactly equal to minShowInterval is still refused.
        if (time <= AppConstants.minShowInterval) {
            onResult?.invoke(false)
            MapBuilder.log(logTag, " show return 1", StringDecoder.decode("IGQ6bCdn", "MbAeHAQQ"))
            return
        }

        if (BillingHelper.hasMissingSkus() || interstitialAd == null) {
            onResult?.invoke(false)
            MapBuilder.log(logTag, " show return 2", StringDecoder.decode("KmQXbFtn", "nkKH4keC"))
            return
        }

        // isAdReady may also reset an expired ad here, in which case the caller gets
        // onResult(false).
        if (isAdReady(act)) {
            interstitialAd?.show(act, ItemClickListener(this, act))
            // The show time is stored as soon as show is called, and InterstitialLoadListener
            // stores it again when the ad closes.
            PrefsHelper.setLastShowTime(act, System.currentTimeMillis())
        } else {
            MapBuilder.log(logTag, " show no ad", StringDecoder.decode("LWQobAdn", "ijpN6eNl"))
            onResult?.invoke(false)
        }
    }
}
