package app.config

import android.content.Context
import app.backdrop.model.ColorItem
import app.cloud.CloudUtil
import app.remote.RemoteConfig
import diary.journal.lock.mood.daily.base.App
import org.json.JSONObject
import text.StringDecoder

/**
 * A configuration of downloadable backgrounds (LocaleConfig, PromptConfig): the server's list comes
 * from Remote Config under [remoteKey]; each background's file is downloaded into the "bg" folder
 * and its id recorded, and the version is kept once every file is on disk.
 */
abstract class BackdropConfig(private val remoteKey: String, prefix: String) :
    VersionedConfig("bg", prefix + "_version", prefix + "_json", prefix + "_ids") {

    override fun getServerConfig(context: Context?): String {
        if (context == null) return ""
        return RemoteConfig.getString(remoteKey, "")
    }

    /** The configuration of the last fully applied version. */
    fun getConfig(context: Context): String = readJson(context)

    override fun applyServerConfig(context: App, json: JSONObject, version: Int) {
        val saved = getIds(context)
        var allSaved = true
        val items = json.optJSONArray(StringDecoder.decode("", ""))
        if (items != null) {
            for (i in 0 until items.length()) {
                val item = ColorItem()
                item.loadFromJson(items.optJSONObject(i))
                if (!saved.contains(item.minLevel)) {
                    download(context, item)
                    allSaved = false
                }
            }
        }
        if (allSaved) setVersion(version, context)
    }

    /** Fetches a background's file into "bg/<id>/" and records its id when it is there. */
    fun download(context: Context, item: ColorItem) {
        val app = context.applicationContext as? App ?: return
        try {
            CloudUtil.downloadFile(app, configName, item.minLevel.toString(), true, object : CloudUtil.ZipCallback {
                override fun onSuccess() {
                    persist(item.minLevel, item.maxLevel)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
