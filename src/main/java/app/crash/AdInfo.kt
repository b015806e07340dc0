package app.crash

/**
 * The ad an event is about: network code ("AM", "VK", "PG", …), format code ("RV", "O", …) and
 * the ad unit or placement id ("" when the caller has none yet).
 */
class AdInfo(val network: String, val format: String, adId: String?) {
    val adId: String = adId ?: ""
}
