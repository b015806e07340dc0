/*
 * Holds one reloadable interstitial in a lazily created shared instance and decides whether it may
 * be shown. reload builds a fresh loader fed by an AdRequestQueue and stamps lastLoadTime. The
 * listener passed in, ReloadAdListener by default or RetryAdListener, then writes loadedTime or
 * resets. showAd and isAdReady read those fields, so a loaded ad whose loadedTime is still 0 is
 * treated as never expiring.
 */
package app.ads

import nodes.AdRequestQueue
import android.app.Activity
import app.cloud.AppConstants
import app.util5.PrefsHelper
import app.diary.listeners.PositionConfirmCallback
import app.analytics.AppUtils
import billing2.BillingHelper
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import loader.InterstitialAdLoader
import listener.FullScreenAdListener
import text.StringDecoder
import util.MapBuilder

class ReloadingInterstitialAdManager {

    var interstitialAd: InterstitialAdLoader? = null
    var loadedTime: Long = 0
    var lastLoadTime: Long = 0
    var onResult: PositionConfirmCallback? = null

    var isShowing: Boolean = false

    val logTag = StringDecoder.decode("CGkWchFUHXAAQ3R1NmwiZA==", "OrWOOIYO")

    object InstanceHolder {
        @JvmStatic
        fun getInstance(): ReloadingInterstitialAdManager = instance.value
    }

    companion object {

        @JvmField
        val instance: Lazy<ReloadingInterstitialAdManager> = lazy {
            ReloadingInterstitialAdManager()
        }

        // Replaces any previous InterstitialAdLoader without releasing it, so callers reset the old one
        // first. lastLoadTime is what RetryAdListener uses to space out retries.
        fun reload(adManager: ReloadingInterstitialAdManager, mActivity: DiaryActivity, isNewUser: Boolean,
                   listener: FullScreenAdListener = ReloadAdListener(adManager, mActivity)) {

            val adList = AdRequestQueue(listener)
            // The ad sources come from AppUtils.getAdListForCountry for this user type, and
            // AdRequestQueue reports to the listener.
            adList.addAll(AppUtils.getAdListForCountry(isNewUser, mActivity))

            adManager.interstitialAd = InterstitialAdLoader()
            adManager.interstitialAd?.load(mActivity, adList)
            // lastLoadTime marks when the load was started, not when it finished; loadedTime is
            // set later by the listener.
            adManager.lastLoadTime = System.currentTimeMillis()

            AppUtils.logCommon(StringDecoder.decode("JGQ7bCxn", "HG75MDN1"), "${adManager.logTag} reload isNewUser: $isNewUser")
        }
    }


    fun resetAd(activity: Activity) {

        // The loader reference survives the reset, so showAd's null check passes afterwards and
        // readiness depends only on isLoaded.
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

    /**
     * show is a plain alias, so either name goes through the same checks.
     */
    fun show(act: Activity) = showAd(act)

    fun showAd(act: Activity) {

        // Check time
        val time = System.currentTimeMillis() - PrefsHelper.getLastShowTime(act)

        // The comparison is inclusive: a gap exactly equal to minShowInterval still returns false.
        if (time <= AppConstants.minShowInterval) {
            onResult?.invoke(false)
            MapBuilder.log(logTag, " show return 1", StringDecoder.decode("LWQobAdn", "ok2RBCRX"))
            return
        }

        if (BillingHelper.hasMissingSkus() || interstitialAd == null) {
            onResult?.invoke(false)
            MapBuilder.log(logTag, " show return 2", StringDecoder.decode("JGQ7bCxn", "SIsEMdgH"))
            return
        }

        if (isAdReady(act)) {
            interstitialAd?.show(act, RecycleCallback(0, this, act))
            // The show time is stored when show is called, and the listener stores it again on
            // close.
            PrefsHelper.setLastShowTime(act, System.currentTimeMillis())
        } else {
            MapBuilder.log(logTag, " show no ad", StringDecoder.decode("JGQ7bCxn", "7JyNdb5L"))
            onResult?.invoke(false)
        }
    }
}
