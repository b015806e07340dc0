// Stand-ins for the AdMob adapters that AdMobConfig names and the first commit lacks (native, interstitial,
// Ad Manager interstitial, app open): the ad service is not rebuilt here, so each loads nothing and its request
// list moves on (BaseAdAdapter's load ends in the list's failure call).
package admob

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import mediation.BaseAdAdapter

class NativeAdHelper : BaseAdAdapter()

class InterstitialAdHelper : BaseAdAdapter()

class AppOpenAdHelper : BaseAdAdapter()

/** The Ad Manager interstitial adapter; AdEventHandler's paid-event kind reads what it loaded (nothing here). */
class PrefsHelper : BaseAdAdapter() {
    var adUnitId: String = ""
    var interstitialAd: AdManagerInterstitialAd? = null
    var adSource: String = ""
    var adName: String = ""
}
