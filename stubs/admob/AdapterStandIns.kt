// Stand-ins for the AdMob adapters that AdMobConfig names and the first commit lacks, with no load chain in the
// first commit (native, interstitial): the ad service is not rebuilt here, so each loads nothing and its request
// list moves on (BaseAdAdapter's load ends in the list's failure call). The Ad Manager interstitial (PrefsHelper)
// and app-open (AppOpenAdAdapter) adapters load through their first-commit chains in src/main/java/admob.
package admob

import com.google.android.gms.internal.ads.zzbsz
import mediation.BaseAdAdapter

class NativeAdHelper : BaseAdAdapter()

/** The interstitial adapter; ItemClickListener's paid-event kind reads what it loaded (nothing here). */
class InterstitialAdHelper : BaseAdAdapter() {
    @JvmField var adUnitId: String = ""
    @JvmField var ad: zzbsz? = null
    @JvmField var adSource: String = ""
    @JvmField var adPlacement: String = ""
}
