package admob

import account.AccountHolder
import android.app.Activity
import android.os.Bundle
import app.crash.CrashReportTask
import app.crash.OrderedRequest
import app.util.CommonHelper
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.obrobex.admob.AdType
import mediation.BaseAdAdapter
import mediation.InterstitialMediation.AdLoadListener

/**
 * The Ad Manager interstitial adapter (the class AdMobConfig and the interstitial request list name): the SDK
 * starts, then InterstitialAdCallback runs InterstitialLoadTask's kind 0, which reads its config and listener and
 * sets the ad unit and restriction. AdEventHandler's paid-event kind reads what it loaded.
 */
class PrefsHelper : BaseAdAdapter() {
    lateinit var adConfig: CrashReportTask
    lateinit var listener: AdLoadListener
    var restricted = false
    var adUnitId: String = ""
    var interstitialAd: AdManagerInterstitialAd? = null
    var adSource: String = ""
    var adName: String = ""

    override fun load(activity: Activity, request: OrderedRequest?, callback: adbase.AdLoader.AdLoadCallback?) {
        CommonHelper.log("$tag:load")
        val handler = request?.handler
        if (handler == null || callback !is AdLoadListener) {
            (callback as? AdLoadListener)?.onAdLoadFailed(activity, AccountHolder("$tag:Please check params is right.", 1))
            return
        }
        listener = callback
        adConfig = handler
        val skipInit = (handler.extra as Bundle?)?.getBoolean("skip_init") == true
        AdType.initSDK(activity, skipInit, InterstitialAdCallback(activity, this, callback))
    }

    override fun destroy(activity: Activity?) {
        interstitialAd = null
    }
}
