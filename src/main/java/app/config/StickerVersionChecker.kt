package app.config

import android.content.Context
import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject
import app.util5.PrefsHelper
import app.remote.RemoteConfig

object StickerVersionChecker {
    @JvmStatic
    fun getMaxVersion(): Long {
        val jsonStr = RemoteConfig.getString(
            text.StringDecoder.decode("", ""), DEFAULT_CONFIG,
        ).let { s -> if (TextUtils.isEmpty(s)) DEFAULT_CONFIG else s }

        return try {
            val jsonObject = JSONObject(jsonStr)
            jsonObject.optLong(text.StringDecoder.decode("", ""))
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Check if the remote sticker version is newer than the one stored for the red dot.
     */
    @JvmStatic
    fun hasNewStickerVersion(context: Context?): Boolean {
        if (context == null) {
            return false
        }

        val local =
            PrefsHelper.getPreferences(context).getLong("sticker_red_point_version", 0)
        return (remoteVersion > local)
    }


    /**
     * Reads the sticker version from the remote config, falling back to the built-in default.
     */
    @JvmStatic
    val remoteVersion: Long
        get() {
            var configText: String =
                RemoteConfig.getString(text.StringDecoder.decode("", ""), "")
            if (TextUtils.isEmpty(configText)) {
                configText = text.StringDecoder.decode("", "")
            }
            return try {
                val jsonObject = JSONObject(configText)
                jsonObject.optLong(text.StringDecoder.decode("", ""))
            } catch (e: JSONException) {
                e.printStackTrace()
                0
            }
        }

    @JvmField
    val DEFAULT_CONFIG: String = text.StringDecoder.decode("", "")

    @JvmStatic
    fun getMinVersion(): Long {
        val jsonStr = RemoteConfig.getString(
            text.StringDecoder.decode("", ""), DEFAULT_CONFIG,
        ).let { s -> if (TextUtils.isEmpty(s)) DEFAULT_CONFIG else s }

        return try {
            val jsonObject = JSONObject(jsonStr)
            jsonObject.optLong(text.StringDecoder.decode("", ""))
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
