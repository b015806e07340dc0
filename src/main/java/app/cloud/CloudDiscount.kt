package app.cloud

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.remote.RemoteConfig
import app.util5.PrefsHelper2
import org.json.JSONObject
import purchase.PurchaseManager

/**
 * The discount campaign that Remote Config announces: its version, the colours of the home tip and
 * the picture of the premium button. A new version starts a 72-hour discount window for users who
 * aren't premium; with no Remote Config value there is no campaign.
 */
object CloudDiscount {

    /** One campaign as Remote Config's JSON describes it. */
    class Config {
        var version = 0
        var footer = ""
        var subtitle = ""
        var mediaType = ""
        var resourceBase = ""

        fun parse(json: JSONObject) {
            version = json.optInt("version", 0)
            footer = json.optString("footer", "")
            subtitle = json.optString("subtitle", "")
            mediaType = json.optString("media_type", "")
            resourceBase = json.optString("resource_base", "")
        }
    }

    private const val CONFIG_KEY = "cloud_discount"
    private const val KEY_VERSION = "sp_cloud_discount_v"
    private const val KEY_UPDATE_TIME = "new_discount_update_time"
    private const val DURATION = 72L * 60 * 60 * 1000

    @JvmStatic
    var config = Config()
        private set

    private val handler = Handler(Looper.getMainLooper())

    /** Reads the campaign from Remote Config; a missing or broken value leaves no campaign. */
    @JvmStatic
    fun load(context: Context) {
        val next = Config()
        val json = RemoteConfig.getString(CONFIG_KEY, "")
        if (!TextUtils.isEmpty(json)) {
            try {
                next.parse(JSONObject(json))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        config = next
    }

    /** Whether the campaign is newer than the one whose window was last started. */
    @JvmStatic
    fun hasNewDiscount(context: Context): Boolean {
        val version = config.version
        return version > 0 && !PurchaseManager.isPremium() &&
            version > PrefsHelper2.getPreferences(context).getInt(KEY_VERSION, 0)
    }

    /** Reads the campaign again a little later, when Remote Config's start-up fetch may have ended. */
    @JvmStatic
    fun schedule(context: Context) {
        val appContext = context.applicationContext
        handler.postDelayed({ load(appContext) }, 5000L)
    }

    /** Whether a campaign's 72-hour window is running for a user who isn't premium. */
    @JvmStatic
    fun isNewDiscountActive(context: Context?): Boolean {
        if (context == null || config.version <= 0 || PurchaseManager.isPremium()) return false
        return remaining(context) > 0
    }

    @JvmStatic
    fun getNewDiscountActive(context: Context?): Boolean = isNewDiscountActive(context)

    @JvmStatic
    fun isDiscountActive(context: Context?): Boolean = isNewDiscountActive(context)

    /** The time left in the window as "HH:MM:SS", or "00:00:00" when it has ended. */
    @JvmStatic
    fun getCountdownText(context: Context): String {
        var left = remaining(context)
        if (left < 0) left = 0
        val hours = left / 3600000L
        val minutes = left % 3600000L / 60000L
        val seconds = left % 60000L / 1000L
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /** The address of the campaign's picture named [mediaType]. */
    @JvmStatic
    fun buildResourceUrl(mediaType: String): String {
        val base = config.resourceBase
        if (TextUtils.isEmpty(base)) return mediaType
        return if (base.endsWith("/")) base + mediaType else "$base/$mediaType"
    }

    private fun remaining(context: Context): Long {
        val start = PrefsHelper2.getPreferences(context).getLong(KEY_UPDATE_TIME, 0L)
        if (start == 0L) return 0L
        val left = DURATION - (System.currentTimeMillis() - start)
        return if (left > DURATION) 0L else left
    }
}
