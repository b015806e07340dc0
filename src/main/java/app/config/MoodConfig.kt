package app.config

import android.content.Context
import android.text.TextUtils
import app.callback2.DownloadCallback
import model.JsonItem
import model.ListItem
import model.MoodHeaderItem
import app.remote.RemoteConfig
import app.analytics.AppUtils
import app.cloud.CloudUtil
import app.util5.PrefsHelper
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.base.App
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import text.StringDecoder

class MoodConfig :
    VersionedConfig(
        StringDecoder.n("", ""),
        StringDecoder.n("", ""),
        StringDecoder.n("", ""),
        StringDecoder.n("", "")
    ) {

    companion object {
        @get:JvmName("instanceValue")
        val instance: MoodConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MoodConfig() }

        @JvmStatic
        fun getInstance(): MoodConfig = instance

    }


    override fun getServerConfig(context: Context?): String {
        if (context == null) {
            return ""
        }
        return RemoteConfig.getString(
            StringDecoder.n(
                "",
                ""
            ), ""
        )

    }

    /**
     * 应用服务器下发的配置，有需要更新的文件时触发下载
     * @param context 应用上下文
     * @param json    服务器返回的 JSON 配置
     * @param version 配置版本号
     */
    override fun applyServerConfig(
        context: App,
        json: JSONObject,
        version: Int
    ) {
        var isAllSuccess = true

        if (json.has(StringDecoder.n("", ""))) {
            val showRedPoint = json.optBoolean(StringDecoder.n("", ""))
            PrefsHelper.getPrefs(context).edit()
                .putBoolean("mood_show_red_point", showRedPoint).apply()
        }
        // 2. 读取本地已缓存配置
        val localJson = readJson(context)
        val localIdsVersionMap = HashMap<String, Int>()

        if (!TextUtils.isEmpty(localJson)) {
            val local = JSONObject(localJson)
            if (local.has(StringDecoder.n("", ""))) {
                val localArray = local.optJSONArray(StringDecoder.n("", ""))
                if (localArray != null) {
                    for (i in 0 until localArray.length()) {
                        val obj = localArray.optJSONObject(i)
                        val mood_id = obj.optInt(StringDecoder.n("", ""))
                        val mood_version = obj.optInt(StringDecoder.n("", ""))
                        localIdsVersionMap["${mood_id}_version"] = mood_version
                        val mood_name_id = obj.optInt(StringDecoder.n("", ""))
                        val mood_name_version = obj.optInt(StringDecoder.n("", ""))
                        localIdsVersionMap["${mood_name_id}_name_version"] = mood_name_version
                    }
                }
            }
            if (local.has(StringDecoder.n("", ""))) {
                localIdsVersionMap[StringDecoder.n("", "")] = local.optInt(
                    StringDecoder.n("", "")
                )
            }
        }
        // 3. 处理服务器下发的心情配置，版本较新的项触发下载
        val moodArray = json.optJSONArray(StringDecoder.n("", ""))
        if (moodArray != null) {
            for (i in 0 until moodArray.length()) {
                val obj = moodArray.optJSONObject(i)
                val jsonItem = JsonItem()
                jsonItem.fromJson(obj)

                val version_id = "${jsonItem.id}_version"
                if (!localIdsVersionMap.containsKey(version_id) || jsonItem.version > localIdsVersionMap[version_id]!!
                ) {
                    val fileName = "${jsonItem.id}_${jsonItem.version}"
                    CloudUtil.downloadFile(
                        context,
                        configName,
                        fileName,
                        true,
                        DownloadCallback(
                            this,
                            context,
                            jsonItem
                        )
                    )
                    isAllSuccess = false
                }
            }
        }
        // 4. 检查 intro 文件版本
        val newVersion = json.optInt(StringDecoder.n("", ""))
        val languageKey = StringDecoder.n("", "")

        if (!localIdsVersionMap.containsKey(StringDecoder.n("", "")) || newVersion > localIdsVersionMap[languageKey]!!
        ) {
            val languageFile = "intro_$newVersion"
            CloudUtil.downloadFile(
                context, configName, languageFile, true,
                JsonSaveTask(this, context, newVersion)
            )
            isAllSuccess = false
        }
        // 没有需要下载的文件时才更新版本
        if (isAllSuccess) {
            setVersion(version, context) // 设置版本
        }
        AppUtils.logWithCategory(
            StringDecoder.n("", ""),
            StringDecoder.n("", ""),
            "updateConfig ${configName} allSaved $isAllSuccess"
        )
    }

    /** Fetches a mood pack's file again (its icons are missing on disk) and records it once it is there. */
    fun upsertItem(context: Context, item: JsonItem) {
        val app = context.applicationContext as? App ?: return
        CloudUtil.downloadFile(app, configName, "${item.id}_${item.version}", true, DownloadCallback(this, app, item))
    }

    /**
     * 根据 ID 从配置中查找并返回对应的心情项
     * @param itemId      要查询的心情 ID
     * @param context     上下文对象，用于获取本地字符串资源
     * @return 找到则返回该心情项，否则返回一个带提示文字的 `MoodHeaderItem`
     */
    fun getItemById(itemId: Int, context: Context?): ListItem {
        if (context == null) {
            return MoodHeaderItem("")
        }
        var serverConfig = getServerConfig(context)
        // 远程配置为空时使用内置的默认配置
        if (TextUtils.isEmpty(serverConfig)) {
            serverConfig =
                StringDecoder.n("",
                    "")
        }
        if (TextUtils.isEmpty(serverConfig)) {
            return MoodHeaderItem(context.getString(R.string.you_asked_for_a_mood_that_doesn_t_exist))
        }
        val safeIds = getIds(context)
        if (safeIds.isEmpty()) {
            return MoodHeaderItem(context.getString(R.string.you_asked_for_a_mood_that_doesn_t_exist))
        }
        try {
            val data = JSONObject(serverConfig)
            val arr: JSONArray? =
                data.optJSONArray(StringDecoder.n("", ""))
            if (arr != null) {
                for (i in 0 until arr.length()) {
                    val obj = arr.getJSONObject(i)
                    val id = obj.optInt(StringDecoder.n("", ""))
                    if (safeIds.contains(itemId) && id == itemId) {
                        val jsonItem = JsonItem()
                        jsonItem.fromJson(obj)
                        return jsonItem
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return MoodHeaderItem(context.getString(R.string.you_asked_for_a_mood_that_doesn_t_exist))
    }

    /**
     * 从配置中筛选出允许展示的心情项并排序后返回
     * @param context 应用上下文
     * @return 过滤并排序后的 ListItem 列表
     */
    fun getItemList(context: Context): List<ListItem> {
        var serverConfig = getServerConfig(context)
        // 远程配置为空时使用内置的默认配置
        if (TextUtils.isEmpty(serverConfig)) {
            serverConfig =
                StringDecoder.n("",
                    "")
        }
        val list = mutableListOf<ListItem>()
        if (TextUtils.isEmpty(serverConfig)) {
            return list
        }
        val safeIds = getIds(context)
        if (safeIds.isEmpty()) {
            return list
        }
        try {
            val data = JSONObject(serverConfig)
            val arr: JSONArray? =
                data.optJSONArray(StringDecoder.n("", ""))
            if (arr != null) {
                for (i in 0 until arr.length()) {
                    val obj = arr.getJSONObject(i)
                    val id = obj.optInt(StringDecoder.n("", ""))
                    if (safeIds.contains(id)) {
                        val jsonItem = JsonItem()
                        jsonItem.fromJson(obj)
                        list.add(jsonItem)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        list.sortWith(compareBy { (it as? JsonItem)?.index ?: -1 })
        return list
    }

    /**
     * 从本地缓存的配置中读取记录的版本号
     * @param context 应用上下文，用于读取本地存储信息
     * @return 返回本地配置中的版本号，没有记录或解析失败时返回 0
     */
    fun getConfigVersion(context: Context): Int {
        try {
            val localJson = readJson(context)
            val local = if (!TextUtils.isEmpty(localJson)) {
                JSONObject(localJson)
            } else {
                JSONObject()
            }
            if (local.has(StringDecoder.n("", ""))) {
                return local.optInt(StringDecoder.n("", ""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }
}
