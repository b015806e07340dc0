/*
 * Runnable that loads one Ad Manager banner into an AudioFileHelper. It creates the ad view,
 * applies sizes and the unit id from the helper's config payload, updates the restricted flag,
 * starts the load and attaches a BannerAdListener. Failures are reported as AccountHolder messages
 * with code 1. When loading throws, they go through the helper's own listener; when the SDK is not
 * initialized, they go through the constructor listener.
 */
package admob

import android.app.Activity
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.obrobex.admob.AdType
import app.util.CommonHelper
import app.util.logException
import mediation.BannerMediation.BannerListener
import account.AccountHolder
import app.connectivity.ConnectivityUtils
import ads.AdManager

class BannerLoadTask(
    @JvmField val isInited: Boolean,
    @JvmField val bannerAd: AudioFileHelper,
    @JvmField val activity: Activity,
    @JvmField val listener: BannerListener?
) : Runnable {

    override fun run() {
        if (isInited) {
            val config = bannerAd.adConfig

            val applicationContext = activity.applicationContext
            try {
                bannerAd.adView = AdManagerAdView(applicationContext)
                bannerAd.adView?.setAdSizes(
                    bannerAd.getAdSize(activity)
                ) //支持自定义广告尺寸。也支持多种尺寸
                // The payload is the ad unit id. A null payload passes this line but fails the
                // non-null cast on the next line, which the catch reports as a load failure.
                bannerAd.adUnitId = config.payload as String?
                bannerAd.adView?.setAdUnitId(config.payload as String)

                val builder = AdManagerAdRequest.Builder()
                // The restricted flag is cleared only when neither check reports a restriction;
                // otherwise the flag is set to true.
                if (!ConnectivityUtils.isRestricted(applicationContext) && !AdManager.isRestricted(applicationContext)) {
                    AdType.setRestricted(false)
                } else {
                    AdType.setRestricted(true)
                }
                bannerAd.adView?.loadAd(builder.build())

                bannerAd.adView?.setAdListener(BannerAdListener(bannerAd, activity, applicationContext))
            } catch (throwable: Throwable) {
                bannerAd.listener.onAdLoadFailed(
                    applicationContext,
                    AccountHolder(bannerAd.tag + ":load exception, please check log", 1)
                )
                CommonHelper.getInstance()
                    .logException(throwable)
            }
        } else {
            // Nothing is created or loaded here, and a null listener means the failure goes
            // unreported.
            listener?.onAdLoadFailed(activity, AccountHolder(bannerAd.tag + ":Admob has not been inited or is initing", 1))
        }
    }
}
