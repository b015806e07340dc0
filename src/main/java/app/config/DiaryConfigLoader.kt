package app.config

import android.content.Context
import android.text.TextUtils
import app.cloud.AppConstants
import app.cloud.CloudUtil
import app.sticker.StickerData
import app.sticker.StickerState
import app.analytics.AppUtils
import diary.journal.lock.mood.daily.base.App
import download.ConfigDownloadCallback
import org.json.JSONException
import org.json.JSONObject
import app.remote.RemoteConfig
import text.StringDecoder

class DiaryConfigLoader : VersionedConfig(
    StringDecoder.decode("", ""),
    StringDecoder.decode("", ""),
    StringDecoder.decode("", ""), StringDecoder.decode("", "")
) {

    companion object {
        init {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }

        val lazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DiaryConfigLoader()
        }

        @JvmStatic
        val instance: DiaryConfigLoader
            get() = lazyHolder.value
    }

    override fun getServerConfig(context: Context): String {
        val version = AppConstants.version
        return RemoteConfig.getRemoteConfig(StringDecoder.decode("", ""), "")
    }

    override fun applyServerConfig(
        context: App?,
        config: JSONObject,
        newVersion: Int
    ) {
        val oldConfig = readJson(context!!)
        val oldVersions: MutableMap<String, Int> = HashMap()
        if (!TextUtils.isEmpty(oldConfig)) {
            val oldConfigJson = JSONObject(oldConfig)
            if (oldConfigJson.has(StringDecoder.decode("", ""))) {
                val items = oldConfigJson.optJSONArray(StringDecoder.decode("", ""))
                if (items != null) {
                    for (i in 0 until items.length()) {
                        val obj = items.optJSONObject(i)
                        val id = obj.optInt(StringDecoder.decode("", ""))
                        val count = obj.optInt(StringDecoder.decode("", ""))
                        oldVersions[id.toString() + "_version"] = count
                        val nameVersion = obj.optInt(StringDecoder.decode("", ""))
                        oldVersions[id.toString() + "_name_version"] = nameVersion
                    }
                }
            }
        }
        val stickers = config.optJSONArray(StringDecoder.decode("", ""))
        var allNeedSaved = true
        val configName = configName
        if (stickers != null) {
            for (i in 0 until stickers.length()) {
                val obj = stickers.optJSONObject(i)
                val sticker = StickerState()
                sticker.fromJson(obj)
                // Only download items whose version is newer than the stored one
                if (!(oldVersions.containsKey(sticker.id.toString() + "_version") && sticker.count <= oldVersions[sticker.id.toString() + "_version"]!!)) {
                    allNeedSaved = false
                    val fileName = "${sticker.id}_${sticker.count}"
                    CloudUtil.downloadFile(
                        context,
                        configName,
                        fileName,
                        false,
                        ConfigDownloadCallback(this, context, sticker)
                    )
                }
            }
        }
        if (allNeedSaved) {
            setVersion(newVersion, context)
        }
        AppUtils.logWithCategory(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            "updateConfig " + configName + " allSaved " + allNeedSaved
        )
    }

    fun getAvailableItems(context: Context): List<StickerData> {
        var config: String? = getServerConfig(context)
        if (TextUtils.isEmpty(config)) config = StringDecoder.decode("", "")
        val list: MutableList<StickerData> = ArrayList()
        if (TextUtils.isEmpty(config)) return list
        val ids = getIds(context)
        if (ids.isEmpty()) return list
        try {
            val items1 = JSONObject(config).optJSONArray(StringDecoder.decode("", ""))
            if (items1 != null) {
                for (i in 0 until items1.length()) {
                    val item1 = items1.getJSONObject(i)
                    if (ids.contains(item1.optInt(StringDecoder.decode("", "")))) {
                        val skin = StickerState()
                        skin.fromJson(item1)
                        list.add(skin)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        list.sortWith(SpanStartComparator(ElementFunction(2), 2))
        return list
    }
}
