package app.iap

import android.content.Context
import android.text.TextUtils
import app.remote.RemoteConfig
import iap.BillingManager
import locale.LocaleHelper
import org.json.JSONObject

/**
 * The discount offer that Remote Config announces: the screen's look, texts and the time the offer
 * ends. With no Remote Config value there is no offer and its time has run out.
 */
object DiscountManager {
    private const val CONFIG_KEY = "iap_discount"
    private const val KEY_PRICE_TITLE = "iap_discount_price_title"

    @JvmStatic
    val config: DiscountConfig
        get() {
            val next = DiscountConfig()
            val json = RemoteConfig.getString(CONFIG_KEY, "")
            if (!TextUtils.isEmpty(json)) {
                try {
                    next.parse(JSONObject(json))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return next
        }

    /** The texts in the app's language, else the English ones, else none. */
    @JvmStatic
    fun texts(context: Context): DiscountTexts {
        val texts = config.texts ?: return DiscountTexts("", "")
        val language = LocaleHelper.current(context).locale.language
        val entry = texts.optJSONObject(language) ?: texts.optJSONObject("en") ?: return DiscountTexts("", "")
        return DiscountTexts(entry.optString("main", ""), entry.optString("sub", ""))
    }

    /** Milliseconds until the offer ends; negative when it has ended or there is none. */
    @JvmStatic
    fun remainingTime(context: Context): Long {
        val end = config.endTime
        if (end <= 0L) return -1L
        return end - System.currentTimeMillis()
    }

    /** Whether Google Play's billing is connected, so the offer's product has its price. */
    @JvmStatic
    fun isBillingSupported(context: Context): Boolean = BillingManager.getInstance().isReady

    /** Pictures are named either by full address or relative to the configured folder. */
    @JvmStatic
    fun toImageUrl(path: String): String {
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        return RemoteConfig.getString("iap_discount_image_base", "") + path
    }

    /** Whether the title names the offer's price. */
    @JvmStatic
    fun isDiscountEnabled(): Boolean = RemoteConfig.getString(KEY_PRICE_TITLE, "0") == "1"
}
