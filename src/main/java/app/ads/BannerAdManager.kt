/*
 * Keeps one process-wide banner ad. load builds a country-specific, ordered list of ad requests
 * and wraps it in a queue whose listener is this manager's callback object. It hands that queue to
 * a BannerAdLoader, which starts at index 0. On success the listener stores the returned view in
 * adView and fires onLoaded, and show then moves that view into a caller's container. A failed
 * load, or an explicit call, runs destroy, which releases the loader's adapters and clears all
 * state so a later load can start again. The loading flag and lastLoadTime make load refuse
 * overlapping requests and requests made too close together.
 */
package app.ads

import account.AccountHolder
import adconfig.AdManagerConfig
import adconfig.AdMobConfig
import adconfig.NetworkIdConfig
import adconfig.PlacementConfig
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import billing2.BillingHelper
import app.callback3.ViewLookupInvoker
import app.cloud.AppConstants
import id.AppIdHolder
import app.crash.AdInfo
import listener.BannerAdListener
import loader.BannerAdLoader
import logging.LogHelper
import app.util3.MemoryChecker
import nodes.AdRequestQueue
import app.remote.RemoteConfig
import text.StringDecoder
import app.analytics.AppUtils

class BannerAdManager {

    /**
     * Decoded once per instance and used as the prefix of every log line in this class.
     */
    val logTag = StringDecoder.decode("", "")

    /**
     * Loader for the running or finished request; set in load and cleared only by destroy.
     */
    var bannerAd: BannerAdLoader? = null
    /**
     * Non-null means a banner is ready: load returns early while it is set, and show returns false
     * while it is null.
     */
    var adView: View? = null
    /**
     * True from the end of load until a failure runs destroy or the listener reports success.
     */
    var loading: Boolean = false
    /**
     * Epoch milliseconds of the last load start; destroy resets it to zero, so the next load
     * always passes the interval check.
     */
    var lastLoadTime: Long = 0L

    /**
     * Invoked after a successful load so a screen can attach the banner; destroy clears it.
     */
    var onLoaded: ViewLookupInvoker? = null

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so the single instance is created once, on first
         * access, even across threads.
         */
        @JvmField
        val holder: Lazy<BannerAdManager> = lazy { BannerAdManager() }
        val instance: BannerAdManager by holder
    }

    /**
     * A null activity returns at once and leaves all state as it was; otherwise every field goes
     * back to its initial value.
     */
    fun destroy(activity: Activity?) {
        if (activity == null) {
            return
        }
        AppUtils.logCommon(StringDecoder.decode("", ""), "$logTag destroy")
        bannerAd?.let { ad ->
            ad.currentAdapter?.destroy(activity)

            // The backup adapter is destroyed separately only when it is a different object from
            // the current one, so an adapter used in both roles is not destroyed twice.
            ad.backupAdapter?.let { backup ->
                if (ad.currentAdapter !== backup) {
                    backup.destroy(activity)
                }
            }

            // Clearing these drops the loader's references to this manager's listener and to the
            // activity before the loader itself is released.
            ad.listener = null
            ad.activity = null
        }
        bannerAd = null
        adView = null
        lastLoadTime = 0L
        onLoaded = null
        loading = false
    }

    fun load(activity: Activity?) {
        // Refuses with no activity, when BillingHelper reports missing SKUs, on screens 480 pixels
        // wide or narrower, while a banner is already held, or while a load is running.
        if (activity == null || BillingHelper.hasMissingSkus() || activity.resources.displayMetrics.widthPixels <= 480 || adView != null || loading) {
            LogHelper.logWithSuffix(logTag, ": load return", StringDecoder.decode("", ""))
            return
        }

        // Example: with the default 30000 ms interval, a load 12 s after the last one gives
        // elapsed 12000 and returns. After destroy, lastLoadTime is 0, so elapsed is the full
        // epoch time and the check passes.
        val elapsed = System.currentTimeMillis() - lastLoadTime
        val mode = AppConstants.mode
        // Minimum time between loads, may be overridden by remote config
        var intervalMs = 30000L
        try {
            val config = RemoteConfig
            // The remote value is parsed as a Long; a non-numeric string throws, the stack trace
            // is printed, and the 30000 ms default stays in force.
            val value = config.getString(StringDecoder.decode("", ""), intervalMs.toString())
            intervalMs = value.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (elapsed < intervalMs) {
            LogHelper.logWithSuffix(logTag, ": load return", StringDecoder.decode("", ""))
            return
        }

        // The listener passed to the queue is the same object the loader receives below as its
        // listener, so these callbacks report on this request.
        val requestQueue = AdRequestQueue(object : BannerAdListener {
            override fun onAdLoaded(view: View, info: AdInfo) {
                StringDecoder.decode("", "")
                val prefix = StringDecoder.decode("", "")
                LogHelper.logWithSuffix(logTag, ": onAdLoad", prefix)
                loading = false
                adView = view
                onLoaded?.invoke()
            }

            override fun onAdLoadFailed(cause: AccountHolder) {
                val prefix = StringDecoder.decode("", "")
                AppUtils.logCommon(prefix, "$logTag: onAdLoadFailed $cause")
                // Failure goes through destroy, which also zeroes lastLoadTime, so the next load
                // after a failure is not held back by the interval.
                destroy(activity)
            }

            override fun onAdClicked(info: AdInfo) {
                StringDecoder.decode("", "")
                val prefix = StringDecoder.decode("", "")
                LogHelper.logWithSuffix(logTag, ": onAdClick", prefix)
            }
        })

        // Ad units differ by country
        val code = AppUtils.getCountryCode(activity)
        // The country code picks the placement and the unit set. CA and US share one set, IN has
        // its own, and every other code gets the default set, the only one with a value in the
        // sixth slot instead of null.
        val adList = when (code) {
            "CA", "US" -> {
                AppUtils.buildNativeAdList(
                    activity,
                    PlacementConfig("B_Home03_MgJnd"),
                    AdMobConfig("ADMOB_BANNER_UNIT_ID_US_1"),
                    AdMobConfig("ADMOB_BANNER_UNIT_ID_US_2"),
                    AdManagerConfig("AD_MANAGER_BANNER_UNIT_ID_US"),
                    null,
                    AppIdHolder("NETWORK_BANNER_UNIT_ID_US"),
                    AccountHolder("PARTNER_BANNER_UNIT_ID_US", 4)
                )
            }
            "IN" -> {
                AppUtils.buildNativeAdList(
                    activity,
                    PlacementConfig("B_Home03_Yd"),
                    AdMobConfig("ADMOB_BANNER_UNIT_ID_IN_1"),
                    AdMobConfig("ADMOB_BANNER_UNIT_ID_IN_2"),
                    AdManagerConfig("AD_MANAGER_BANNER_UNIT_ID_IN"),
                    null,
                    AppIdHolder("NETWORK_BANNER_UNIT_ID_IN"),
                    AccountHolder("PARTNER_BANNER_UNIT_ID_IN", 4)
                )
            }
            else -> {
                AppUtils.buildNativeAdList(
                    activity,
                    PlacementConfig("B_Home03"),
                    AdMobConfig("ADMOB_BANNER_UNIT_ID_DEFAULT_1"),
                    AdMobConfig("ADMOB_BANNER_UNIT_ID_DEFAULT_2"),
                    AdManagerConfig("AD_MANAGER_BANNER_UNIT_ID_DEFAULT"),
                    NetworkIdConfig("EXTRA_NETWORK_BANNER_UNIT_ID"),
                    AppIdHolder("NETWORK_BANNER_UNIT_ID_DEFAULT"),
                    AccountHolder("PARTNER_BANNER_UNIT_ID_DEFAULT", 4)
                )
            }
        }

        requestQueue.addAll(adList)

        // The handler is built with the loader it belongs to before the loader is published in
        // bannerAd.
        val loader = BannerAdLoader()
        loader.handler = BannerAdLoader.Handler(loader)
        bannerAd = loader
        loader.activity = activity

        val appContext = activity.applicationContext
        // owner must be the BannerAdListener given to the queue constructor; a null or a different
        // type throws IllegalArgumentException before any request starts.
        var listenerHolder = requestQueue.owner
        if (listenerHolder == null) {
            throw IllegalArgumentException("BannerAD:requestList.getADListener() == null, please check.")
        }
        if (listenerHolder !is BannerAdListener) {
            throw IllegalArgumentException("BannerAD:requestList.getADListener() type error, please check.")
        }

        loader.index = 0
        loader.listener = listenerHolder
        loader.requestList = requestQueue
        // Under low memory the loader is told to fail with code 1 instead of requesting, and
        // control still falls through to set lastLoadTime and loading below.
        if (MemoryChecker.getInstance().isLowMemory(appContext)) {
            loader.notifyFailed(AccountHolder("Free RAM Low, can't load ads.", 1))
        } else {
            // The first request sent is the one at index 0 of the queue.
            loader.loadRequest(loader.currentRequest())
        }

        lastLoadTime = System.currentTimeMillis()
        loading = true
        LogHelper.logWithSuffix(logTag, ": load", StringDecoder.decode("", ""))
    }

    fun show(activity: Activity?, container: ViewGroup): Boolean {
        if (activity == null || BillingHelper.hasMissingSkus() || adView == null) {
            LogHelper.logWithSuffix(logTag, " show return", StringDecoder.decode("", ""))
            return false
        }
        try {
            // A view can have only one parent, so it is first detached from any earlier container;
            // this empties that whole old parent, not only the banner.
            val parent = adView!!.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeAllViews()
            }
            // The container is emptied first, so the banner ends up as its only child.
            container.removeAllViews()
            container.addView(adView)
            AppUtils.logCommon(StringDecoder.decode("", ""), "$logTag show true")
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.logWithSuffix(logTag, " show false", StringDecoder.decode("", ""))
            return false
        }
    }
}
