/*
 * Handles the result of an app-open ad load. On success it stores the ad on the ImageLoaderHelper,
 * attaches a PangleAppOpenInteractionListener built from the same context and helper, logs the
 * load and reports onAdLoad. On error it passes the code and message to a
 * PangleAppOpenErrorRunnable.
 */
package ads.pangle

import app.crash.AdInfo
import app.util.CommonHelper
import app.util.logAnalyticsEvent
import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener

class PangleAppOpenLoadListener(
    private val adapter: ImageLoaderHelper,
    private val context: Context,
    private val activity: Activity
) : PAGAppOpenAdLoadListener {
    override fun onError(code: Int, message: String) {
        // runOnUiThread makes the error handling run on the activity's main thread, whatever
        // thread the SDK called back on.
        activity.runOnUiThread(PangleAppOpenErrorRunnable(adapter, context, code, message))
    }

    override fun onAdLoaded(appOpenAd: PAGAppOpenAd) {
        adapter.appOpenAd = appOpenAd
        appOpenAd.setAdInteractionListener(
            PangleAppOpenInteractionListener(
                context,
                adapter
            )
        )
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdLoaded")
        adapter.listener?.onAdLoad(context, null, AdInfo("PG", "O", adapter.placementId))
    }

}
