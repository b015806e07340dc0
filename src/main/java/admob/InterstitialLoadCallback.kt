package admob

import account.AccountHolder
import android.content.Context
import app.crash.AdInfo
import app.util.CommonHelper
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

/**
 * Receives the result of the Ad Manager interstitial's load (InterstitialLoadTask's kind 0): a loaded
 * ad is kept on the adapter before its listener hears of it; a failure goes to the listener with code 1.
 */
class InterstitialLoadCallback(
    val adapter: PrefsHelper,
    val context: Context
) : AdManagerInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        CommonHelper.log("${adapter.tag}:onAdFailedToLoad:${loadAdError.code} -> ${loadAdError.message}")
        adapter.listener.onAdLoadFailed(
            context,
            AccountHolder("${adapter.tag}:onAdFailedToLoad errorCode:${loadAdError.code} -> ${loadAdError.message}", 1)
        )
    }

    override fun onAdLoaded(ad: AdManagerInterstitialAd) {
        super.onAdLoaded(ad)
        adapter.interstitialAd = ad
        CommonHelper.log("${adapter.tag}:onAdLoaded")
        adapter.listener.onAdLoaded(context, null, AdInfo("AM", "I", adapter.adUnitId))
    }
}
