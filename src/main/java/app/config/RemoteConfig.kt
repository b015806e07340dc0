package app.config

import android.content.Context
import android.text.TextUtils
import app.cloud.AppConstants
import app.cloud.CloudUtil
import app.remote.RemoteConfig as RemoteStore
import app.reminder.ExtendedJsonSource
import app.settings.ProfileConfig
import text.StringDecoder
import app.analytics.AppUtils
import diary.journal.lock.mood.daily.base.App
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * Class for cloud config.
 */
class RemoteConfig : DefaultPrefs(
    StringDecoder.decode("", ""),
    StringDecoder.decode("", ""),
    StringDecoder.decode("", ""),
    StringDecoder.decode("", "")
) {

  companion object {

    init {
      StringDecoder.decode("", "")
      StringDecoder.decode("", "")
      StringDecoder.decode("", "")
      StringDecoder.decode("", "")
    }

    @get:JvmName("lazyInstance")
    private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RemoteConfig() }

    fun getInstance(): RemoteConfig {
      return instance
    }

    /** A flag of the remote configuration ([defaultValue] while none was fetched). */
    @JvmStatic
    fun getBoolean(context: Context?, key: String, defaultValue: Boolean): Boolean {
      return RemoteStore.getString(key, defaultValue.toString()).toBoolean()
    }

    /** Whether [text] is null or empty. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)
  }

  override fun getServerConfig(context: Context?): String {
    if (context == null) {
      return ""
    }

    val mode = AppConstants.mode

    return RemoteStore.getString(StringDecoder.decode("", ""), "")
  }

  @Throws(JSONException::class)
  override fun applyServerConfig(app: App, serverConfig: JSONObject, reVersion: Int) {
    val cloudCache = readJson(app)
    val saved = mutableMapOf<Int, Int>()

    if (!TextUtils.isEmpty(cloudCache)) {
      val cache = JSONObject(cloudCache)

      if (cache.has(StringDecoder.decode("", ""))) {
        val array = cache.optJSONArray(StringDecoder.decode("", ""))
        if (array != null) {
          for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i)
            saved[obj.optInt(StringDecoder.decode("", ""))] =
                obj.optInt(StringDecoder.decode("", ""))
          }
        }
      }
    }

    var allImages = serverConfig.optJSONArray(StringDecoder.decode("", ""))
    var allSaved = true
    val name = configName

    if (allImages != null) {
      for (i in 0 until allImages.length()) {
        val obj = allImages.optJSONObject(i)
        val config = ProfileConfig()
        config.readFromJson(obj)

        val isExisted = saved.containsKey(config.id)
        val curVer = saved[config.id]
        if (!isExisted || curVer != null && config.version > curVer) {
          CloudUtil.downloadFile(
              app, name, config.id.toString() + '_'.toString() + config.version,
              true, object : CloudUtil.DownloadCallback(this) {
            override fun onDownloadCallback(key: String, context: Context, file: File?) {
              // Save the config once its file is downloaded
              if (file != null) {
                config.saveToLocal(context)
              }
            }
          })
          allSaved = false
        }
      }
    }

    if (allSaved) {
      setVersion(reVersion, app)
    }

    AppUtils.logWithCategory(
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        "updateConfig $name allSaved $allSaved")
  }

  /** Downloads a theme's files; the theme is kept on this device once they are on disk. */
  fun saveProfile(context: Context, profile: ExtendedJsonSource) {
    if (profile !is ProfileConfig) return
    val app = context.applicationContext as? App ?: return
    CloudUtil.downloadFile(
        app, configName, profile.id.toString() + '_'.toString() + profile.version,
        true, object : CloudUtil.DownloadCallback(this) {
      override fun onDownloadCallback(key: String, context: Context, file: File?) {
        if (file != null) {
          profile.saveToLocal(context)
        }
      }
    })
  }
}

/** The theme's version: its files are named id_version. */
private val ProfileConfig.version: Int
  get() = getPosition()

/** Keeps a theme whose files are on disk: its id and version go into the saved ids. */
private fun ProfileConfig.saveToLocal(context: Context) {
  RemoteConfig.getInstance().persist(id, version)
}
