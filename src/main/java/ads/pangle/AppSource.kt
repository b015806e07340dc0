package ads.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import logging.AdLogger

/** Starts the Pangle SDK with the app's id and icon; [callback] hears whether it started. */
object AppSource {
    @JvmStatic
    fun initialize(activity: Activity, appId: String, appIcon: Int, callback: AudioFileHelper) {
        val config = PAGConfig.Builder().appId(appId).appIcon(appIcon).build()
        PAGSdk.init(activity.applicationContext, config, object : PAGSdk.PAGInitCallback {
            override fun success() {
                callback.onInitResult(true)
            }

            override fun fail(code: Int, message: String?) {
                AdLogger.log("Pangle init failed $code $message")
                callback.onInitResult(false)
            }
        })
    }
}
