/*
 * Receives the result of an AdMob rewarded ad load for a RewardVideoAdapter and turns it into
 * calls on the adapter's listener. On success it stores the ad on the adapter and wires up the
 * full-screen and paid-event callbacks. On failure it passes AdMob's error code and message on.
 */
package admob

import android.content.Context
import android.os.Build
import app.util.CommonHelper
import app.crash.AdInfo
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import account.AccountHolder

class RewardedLoadCallback(
    val adController: RewardVideoAdapter,    // controller that owns the loaded ad
    val fullScreenCallback: RewardFullScreenCallback,  // fullscreen callbacks
    val context: Context                              // context passed to listener callbacks
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)

        CommonHelper.getInstance()
        CommonHelper.log(
            "${adController.tag}:onAdFailedToLoad:${loadAdError.code} -> ${loadAdError.message}"
        )

        // rewardedAd is left untouched, so isLoaded keeps whatever the adapter held before.
        adController.listener.onAdFailedToLoad(
            context,
            AccountHolder("${adController.tag}:onAdFailedToLoad errorCode:${loadAdError.code} -> ${loadAdError.message}", 1)
        )
    }

    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)

        if (Build.VERSION.SDK_INT >= 35) {
            ad.setImmersiveMode(true)
        }

        // The ad is stored before the listener is told, so isLoaded is already true inside the
        // listener's onAdLoaded.
        adController.rewardedAd = ad
        ad.setFullScreenContentCallback(fullScreenCallback)

        CommonHelper.getInstance()
        CommonHelper.log("${adController.tag}:onAdLoaded")

        adController.listener.onAdLoaded(
            context,
            null,
            AdInfo("AM", "RV", adController.placementId)
        )

        // If the listener destroyed the adapter during onAdLoaded, rewardedAd is null here and no
        // paid listener is set.
        adController.rewardedAd?.setOnPaidEventListener(
            CallbackAdapter(1, context, adController)
        )
    }
}
