package admob

import account.AccountHolder
import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.crash.CrashReportTask
import app.crash.OrderedRequest
import app.util.CommonHelper
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.obrobex.admob.AdType
import mediation.BannerMediation.BannerListener
import mediation.BaseAdAdapter

/** AdMob's banner adapter (the class AdType.BANNER and AdMobConfig name): the SDK starts, then BannerLoadTask loads the banner. */
class AudioFileHelper : BaseAdAdapter() {

    lateinit var adConfig: CrashReportTask
    lateinit var listener: BannerListener
    var adView: AdManagerAdView? = null
    var adUnitId: String? = null
    @JvmField var adName: String? = null

    override fun getTag(): String = "AdmobBanner"

    fun getAdSize(activity: Activity): AdSize = AdSize.BANNER

    override fun load(activity: Activity, request: OrderedRequest?, callback: adbase.AdLoader.AdLoadCallback?) {
        CommonHelper.log("$tag:load")
        val handler = request?.handler
        if (handler == null || callback !is BannerListener) {
            (callback as? BannerListener)?.onAdLoadFailed(activity, AccountHolder("$tag:Please check params is right.", 1))
            return
        }
        listener = callback
        adConfig = handler
        val skipInit = (handler.extra as Bundle?)?.getBoolean("skip_init") == true
        AdType.initSDK(activity, skipInit, ActivityAdCallback(activity, this, callback))
    }

    override fun destroy(activity: Activity?) {
        adView = null
    }
}

/** The banner view's events, handed to the request list's listener. */
class BannerAdListener(
    private val bannerAd: AudioFileHelper,
    private val activity: Activity,
    private val context: Context,
) : com.google.android.gms.ads.AdListener() {
    override fun onAdLoaded() {
        CommonHelper.log("${bannerAd.tag}:onAdLoaded")
        bannerAd.listener.onAdLoaded(context, bannerAd.adView, app.crash.AdInfo("AM", "B", bannerAd.adUnitId))
    }

    override fun onAdFailedToLoad(error: com.google.android.gms.ads.LoadAdError) {
        CommonHelper.log("${bannerAd.tag}:onAdFailedToLoad:${error.code} -> ${error.message}")
        bannerAd.listener.onAdLoadFailed(context, AccountHolder("${bannerAd.tag}:onAdFailedToLoad errorCode:${error.code} -> ${error.message}", 1))
    }

    override fun onAdClicked() {
        bannerAd.listener.onAdClicked(context, app.crash.AdInfo("AM", "B", bannerAd.adUnitId))
    }
}
