/*
 * Exposes the class names of the ad helper types as static Java fields, one per ad format. It also
 * provides a static setup step that takes the SDK client's current request configuration, changes
 * it, and installs the result globally through MobileAds.
 */
package admob

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.internal.client.zzey
import admob.AppOpenAdAdapter as AppOpenAdHelper

object AdMobConfig {

    @JvmField
    val bannerAdClassName: String = AudioFileHelper::class.java.name

    @JvmField
    val nativeAdClassName: String = NativeAdHelper::class.java.name

    @JvmField
    val interstitialAdClassName: String = InterstitialAdHelper::class.java.name

    @JvmField
    val managerInterstitialAdClassName: String = PrefsHelper::class.java.name

    @JvmField
    val rewardedAdClassName: String = RewardVideoAdapter::class.java.name

    /** The AdMob rewarded-video adapter ("am-v" entries). */
    @JvmField
    val splashAdClassName: String = com.obrobex.admob.AdmobRewardedVideo::class.java.name

    @JvmField
    val appOpenAdClassName: String = AppOpenAdHelper::class.java.name

    // Applies a "G" max ad content rating to the global request configuration
    @JvmStatic
    fun initMobileAds() {
        // Changes go into this builder and take effect only once the built configuration is passed
        // to setRequestConfiguration.
        val newBuilder = zzey.e().g.toBuilder()
        newBuilder.c(1)
        newBuilder.setMaxAdContentRating("G")
        MobileAds.setRequestConfiguration(newBuilder.build())
    }
}
