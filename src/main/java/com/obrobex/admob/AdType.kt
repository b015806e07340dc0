package com.obrobex.admob

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import ads.AdManager
import app.tracking.EventLogger
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.internal.client.zzey

/**
 * The AdMob side of the mediation: the class names of the AdMob adapters, which the ad request
 * lists name, the SDK's start, the global request settings and the revenue of paid ad events.
 */
object AdType {

    @JvmField
    val BANNER: String = "admob.AudioFileHelper"

    @JvmField
    val NATIVE: String = "admob.NativeAdHelper"

    @JvmField
    val NATIVE_BANNER: String = NATIVE

    @JvmField
    val INTERSTITIAL: String = "admob.InterstitialAdHelper"

    @JvmField
    val VIDEO: String = "com.obrobex.admob.AdmobRewardedVideo"

    /** The app-open adapter. */
    @JvmField
    val OTHER: String = "admob.AppOpenAdAdapter"

    @JvmField
    val coreAdapter: String = NATIVE

    @JvmField
    val extraAdapter: String = BANNER

    @JvmField
    val positionedAdapter: String = NATIVE_BANNER

    /** Whether the last load found a network (or was let through). */
    @JvmStatic
    var canLoadAds = true
        private set

    /** Whether ads play muted. */
    @JvmStatic
    var muted = false
        private set

    @JvmStatic
    var sdkInitialized = false
        private set

    @JvmStatic
    fun setCanLoad(value: Boolean) {
        canLoadAds = value
    }

    /** Ads play muted while the device is silenced. */
    @JvmStatic
    fun setRestricted(value: Boolean) {
        muted = value
        MobileAds.setAppMuted(value)
    }

    @JvmStatic
    fun setAdInitialized(value: Boolean) {
        sdkInitialized = value
    }

    /** Marks every later request as child-directed with a "G" content rating. */
    @JvmStatic
    fun applyChildDirected() {
        val builder = zzey.e().g.toBuilder()
        builder.c(1)
        builder.setMaxAdContentRating("G")
        MobileAds.setRequestConfiguration(builder.build())
    }

    /**
     * Starts the Mobile Ads SDK (unless [skipInit]) and tells [callback], on the main thread,
     * whether it runs; it doesn't while GDPR consent doesn't allow ads.
     */
    @JvmStatic
    fun initSDK(activity: Activity, skipInit: Boolean, callback: e_2) {
        if (!skipInit) AdManager.init(activity)
        val started = skipInit || AdManager.isSdkStarted
        Handler(Looper.getMainLooper()).post { callback.a(started) }
    }

    @JvmStatic
    fun init(activity: Activity, skipInit: Boolean, callback: AdmobInitListener) {
        initSDK(activity, skipInit, object : e_2 {
            override fun a(initialized: Boolean) = callback.onInitResult(initialized)
        })
    }

    /** Records the revenue of a paid ad event. */
    @JvmStatic
    fun logPaidEvent(context: Context, value: AdValue, adUnitId: String?, responseId: String?, source: String?, name: String?) {
        val micros = value.valueMicros
        EventLogger.logEvent(
            context, "ad_paid_event",
            "$source:$name:$adUnitId:$responseId:$micros:${value.currencyCode}:${value.precisionType}"
        )
    }

    @JvmStatic
    fun reportPaidEvent(context: Context, value: AdValue, adUnitId: String?, responseId: String?, source: String?, name: String?) =
        logPaidEvent(context, value, adUnitId, responseId, source, name)
}
