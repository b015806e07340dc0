// Stand-ins for the AdMob adapters that AdMobConfig names and the first commit lacks (native, interstitial,
// Ad Manager interstitial, app open): the ad service is not rebuilt here, so each loads nothing and its request
// list moves on (BaseAdAdapter's load ends in the list's failure call).
package admob

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.internal.ads.zzbsz
import mediation.BaseAdAdapter
import app.crash.CrashReportTask
import mediation.InterstitialMediation.AdLoadListener

class NativeAdHelper : BaseAdAdapter()

/** The interstitial adapter; ItemClickListener's paid-event kind reads what it loaded (nothing here). */
class InterstitialAdHelper : BaseAdAdapter() {
    @JvmField var adUnitId: String = ""
    @JvmField var ad: zzbsz? = null
    @JvmField var adSource: String = ""
    @JvmField var adPlacement: String = ""
}

/**
 * The app-open adapter; RecycleCallback's paid-event kind reads what it loaded (nothing here). AdDispatchTask's
 * load kind reads its config, listener and flags and sets the ad unit (placementId) and load callback.
 */
class AppOpenAdAdapter : BaseAdAdapter() {
    lateinit var adConfig: CrashReportTask
    lateinit var listener: mediation.OpenAdMediation.AdLoadListener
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
}

/** The Ad Manager interstitial adapter; AdEventHandler's paid-event kind reads what it loaded (nothing here). */
class PrefsHelper : BaseAdAdapter() {
    lateinit var adConfig: CrashReportTask
    lateinit var listener: AdLoadListener
    var restricted = false
    var adUnitId: String = ""
    var interstitialAd: AdManagerInterstitialAd? = null
    var adSource: String = ""
    var adName: String = ""
}
