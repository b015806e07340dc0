package admob

import account.AccountHolder
import android.content.Context
import app.crash.AdInfo
import app.util.CommonHelper
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Receives the result of the app-open ad's load (AdDispatchTask's kind 0): a loaded ad is kept on the
 * adapter before its listener hears of it; a failure goes to the listener with code 1.
 */
class AppOpenLoadCallback(
    val adapter: AppOpenAdAdapter,
    val context: Context
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        CommonHelper.log("${adapter.tag}:onAdFailedToLoad:${error.code} -> ${error.message}")
        adapter.listener.onAdFailedToLoad(
            context,
            AccountHolder("${adapter.tag}:onAdFailedToLoad errorCode:${error.code} -> ${error.message}", 1)
        )
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        adapter.appOpenAd = ad
        CommonHelper.log("${adapter.tag}:onAdLoaded")
        adapter.listener.onAdLoaded(context, null, AdInfo("AM", "O", adapter.adUnitId))
    }
}
