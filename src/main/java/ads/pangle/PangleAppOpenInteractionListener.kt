/*
 * Forwards the app-open ad's click, dismiss and show callbacks to the listener held by the
 * ImageLoaderHelper, and logs each one as an analytics event prefixed with the helper's logTag.
 * Each forward is a safe call, so when the listener is null the event is logged but not delivered.
 */
package ads.pangle

import app.crash.AdInfo
import app.util.CommonHelper
import app.util.logAnalyticsEvent
import android.content.Context
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener

class PangleAppOpenInteractionListener(private val context: Context, private val adapter: ImageLoaderHelper) : PAGAppOpenAdInteractionListener {
    override fun onAdClicked() {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdClicked")
        // The AdInfo values here are the same ones PangleAppOpenLoadListener sends with onAdLoad.
        adapter.listener?.onAdClick(context, AdInfo("PG", "O", adapter.placementId))
    }

    override fun onAdDismissed() {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdDismissed")
        adapter.listener?.onAdClose(context)
    }

    override fun onAdShowed() {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdShowed")
        adapter.listener?.onAdShow(context)
    }

}
