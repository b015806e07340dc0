package admob

import account.AccountHolder
import android.app.Activity
import android.os.Bundle
import app.crash.CrashReportTask
import app.crash.OrderedRequest
import app.util.CommonHelper
import com.google.android.gms.ads.appopen.AppOpenAd
import com.obrobex.admob.AdType
import mediation.BaseAdAdapter
import mediation.OpenAdMediation.AdLoadListener

/**
 * AdMob's app-open adapter (the class AdType.OTHER and AdMobConfig name): the SDK starts, then BannerAdCallback runs
 * AdDispatchTask's load kind, which reads its config, listener and flags and sets the ad unit (placementId) and load
 * callback. RecycleCallback's paid-event kind reads what it loaded.
 */
class AppOpenAdAdapter : BaseAdAdapter() {
    lateinit var adConfig: CrashReportTask
    lateinit var listener: AdLoadListener
    var childDirected = false
    var canLoad = false
    var loadCallback: AppOpenLoadCallback? = null
    @JvmField var adUnitId: String = ""
    /** The ad unit under the name the load kind sets it by. */
    var placementId: String
        get() = adUnitId
        set(value) { adUnitId = value }
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var adSource: String = ""
    @JvmField var adPlacement: String = ""

    override fun load(activity: Activity, request: OrderedRequest?, callback: adbase.AdLoader.AdLoadCallback?) {
        CommonHelper.log("$tag:load")
        val handler = request?.handler
        if (handler == null || callback !is AdLoadListener) {
            (callback as? AdLoadListener)?.onAdFailedToLoad(activity, AccountHolder("$tag:Please check params is right.", 1))
            return
        }
        listener = callback
        adConfig = handler
        val extra = handler.extra as Bundle?
        childDirected = extra?.getBoolean("ad_for_child") == true
        val skipInit = extra?.getBoolean("skip_init") == true
        AdType.initSDK(activity, skipInit, BannerAdCallback(activity, this, callback))
    }

    override fun destroy(activity: Activity?) {
        appOpenAd = null
        loadCallback = null
    }
}
