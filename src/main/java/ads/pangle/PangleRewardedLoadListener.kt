/*
 * Handles the rewarded ad load result for PangleRewardedAdapter. On success it stores the ad,
 * attaches a PangleRewardedInteractionListener, logs the load and reports onAdLoad with the
 * placement id. On error it runs a PangleRewardedErrorRunnable with the code and message on the
 * activity's UI thread.
 */
package ads.pangle

import app.crash.AdInfo
import app.util.CommonHelper
import app.util.logAnalyticsEvent
import android.content.Context
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity

class PangleRewardedLoadListener(
    private val adapter: PangleRewardedAdapter,
    private val appContext: Context,
    private val activity: RewardLoadingActivity
) : PAGRewardedAdLoadListener {
    override fun onError(code: Int, message: String) {
        activity.runOnUiThread(
            PangleRewardedErrorRunnable(
                adapter,
                appContext,
                code,
                message
            )
        )
    }

    override fun onAdLoaded(ad: PAGRewardedAd?) {
        // If ad is null, rewardedAd becomes null and isReady stays false, but onAdLoad is still
        // reported below.
        adapter.rewardedAd = ad
        ad?.setAdInteractionListener(
            PangleRewardedInteractionListener(
                appContext,
                adapter
            )
        )
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdLoaded")
        adapter.listener?.onAdLoad(appContext, null, AdInfo("PG", "RV", adapter.placementId))
    }

}
