package app.config

import android.content.Context
import app.remote.RemoteConfig
import diary.journal.lock.mood.daily.base.App
import org.json.JSONObject

/**
 * The configuration of downloadable fonts (FontHelper): the server's list comes from Remote Config;
 * the local one is the JSON array of fonts whose "<id>.ttf" files are in the "font" folder.
 */
class ProgressConfig : VersionedConfig("font", "_version", "_json", "_ids") {

    companion object {
        @get:JvmName("lazyInstance")
        private val instance: ProgressConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProgressConfig() }

        @JvmStatic
        fun getInstance(): ProgressConfig = instance
    }

    override fun getServerConfig(context: Context?): String {
        if (context == null) return ""
        return RemoteConfig.getString("font_config", "")
    }

    /** Fonts are fetched one by one when they are picked, so a new list downloads nothing up front. */
    override fun applyServerConfig(context: App, json: JSONObject, version: Int) {
    }
}
