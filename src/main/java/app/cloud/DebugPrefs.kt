package app.cloud

import android.content.Context
import android.content.SharedPreferences

object DebugPrefs {
    private const val PREFS_NAME = "Debug"

    private const val KEY_FAKE_PURCHASE_SUCCESS = "fake_purchase_success"
    private const val KEY_DEBUG_IAP_SWITCH = "debug_iap_switch"
    private const val KEY_DEBUG_SPLASH_AD_FAIL = "debug_splash_ad_fail"
    private const val KEY_DEBUG_SHOW_IAP_DISCOUNT = "debug_show_iap_discount"
    private const val KEY_DIARY_FULL_TYPE = "diary_full_type"


    @Synchronized
    fun Context.getPreferences(): SharedPreferences? {
        return try {
            this.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        } catch (npe: NullPointerException) {
            this.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
    }

    fun getPrefs(context: Context): SharedPreferences? = context.getPreferences()
    fun sharedPreferences(context: Context): SharedPreferences? = context.getPreferences()

    // --- fake purchase success ---
    fun isFakePurchaseSuccess(context: Context): Boolean {
        return context.getPreferences()?.getBoolean(KEY_FAKE_PURCHASE_SUCCESS, false) ?: false
    }

    fun isDebugIapSwitchOn(context: Context): Boolean {
        return context.getPreferences()?.getBoolean(KEY_DEBUG_IAP_SWITCH, false) ?: false
    }

    fun setDiaryFullType(context: Context, type: String?) {
        context.getPreferences()?.edit()?.putString(KEY_DIARY_FULL_TYPE, type)?.apply()
    }

    fun setDebugIapSwitch(context: Context, enabled: Boolean) {
        context.getPreferences()?.edit()?.putBoolean(KEY_DEBUG_IAP_SWITCH, enabled)?.apply()
    }

    fun setDebugShowIapDiscount(context: Context, enabled: Boolean) {
        context.getPreferences()?.edit()?.putBoolean(KEY_DEBUG_SHOW_IAP_DISCOUNT, enabled)?.apply()
    }

    /** The reward screen's name for the developer switch that makes it show an interstitial first. */
    fun isAllowed(context: Context): Boolean = isSplashAdFail(context)

    fun isSplashAdFail(context: Context): Boolean {
        return context.getPreferences()?.getBoolean(KEY_DEBUG_SPLASH_AD_FAIL, false) ?: false
    }
}
