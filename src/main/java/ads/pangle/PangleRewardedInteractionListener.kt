/*
 * Relays a rewarded ad's show, click, dismiss and reward events to the adapter's current listener,
 * logging each under the adapter's logTag. Because adapter.listener is read at call time, events
 * that arrive after destroy are only logged. A failed reward grant is logged with its code and
 * message but not forwarded.
 */
package ads.pangle

import app.crash.AdInfo
import app.util.CommonHelper
import app.util.logAnalyticsEvent
import android.content.Context
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener

class PangleRewardedInteractionListener(
    private val context: Context,
    private val adapter: PangleRewardedAdapter
) : PAGRewardedAdInteractionListener {
    override fun onAdShowed() {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdShowed")
        adapter.listener?.onAdShow(context)
    }

    override fun onAdClicked() {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdClicked")
        // "RV" marks rewarded events here, where the app-open listeners send "O".
        adapter.listener?.onAdClick(context, AdInfo("PG", "RV", adapter.placementId))
    }

    override fun onAdDismissed() {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdDismissed")
        adapter.listener?.onAdClose(context)
    }

    override fun onUserEarnedReward(item: PAGRewardItem?) {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onUserEarnedReward")
        // The reward item is ignored, so only the fact of the reward reaches onRewarded.
        adapter.listener?.onRewarded(context)
    }

    override fun onUserEarnedRewardFail(code: Int, message: String) {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onUserEarnedRewardFail, errorCode: $code $message")
    }
}
