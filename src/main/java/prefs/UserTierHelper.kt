package prefs

import app.remote.RemoteConfig

/** The paywall variant that Remote Config assigns to the user; the default variant while nothing was fetched. */
object UserTierHelper {
    private const val KEY_TIER = "iap_tier"
    private const val KEY_PRICE_ON_BUTTON = "iap_price_on_button"

    @JvmStatic
    fun tier(): String = RemoteConfig.getString(KEY_TIER, "")

    /** Whether the paywall's button must name the price of the chosen plan. */
    @JvmStatic
    fun isRestricted(): Boolean = RemoteConfig.getString(KEY_PRICE_ON_BUTTON, "0") == "1"
}
