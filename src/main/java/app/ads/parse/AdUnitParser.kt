/*
 * Turns a JSON array of prefixed ad unit strings into OrderedRequest entries and appends them to a
 * list the caller owns. For each element, parseAdUnits picks an AdMobConfig ad class by the
 * element's prefix. It wraps the value that replacePrefix gives in a CrashReportTask, and for
 * rewarded and native kinds it puts extra Bundle settings in that task, depending on whether key
 * or utils is non-null. Entries are appended in array order, and existing list contents are never
 * cleared.
 */
package app.ads.parse

import admob.AdMobConfig
import app.analytics.AppUtils
import app.crash.CrashReportTask
import app.crash.OrderedRequest
import cache.entries.CacheKey
import strings.StringUtils
import android.content.Context
import android.text.TextUtils
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException

object AdUnitParser {

    fun parseAdUnits(
        context: Context,
        adUnits: ArrayList<OrderedRequest>,
        units: String,
        utils: AppUtils?,
        key: CacheKey?
    ) {
        // Any JSONException, from malformed text or an element getString cannot read, ends the
        // loop early. Requests added before it stay in adUnits, and the error is only printed.
        try {
            val jsonArray = JSONArray(units)
            for (index in 0 until jsonArray.length()) {
                val adUnitId = jsonArray.getString(index)
                // Prefixes are tested in this order and the first match wins. An element that
                // matches none, such as "ad_x-b-1", is skipped silently. "ad_m-nb-" never matches
                // the "ad_m-n-" test, because the character after "n" differs.
                if (StringUtils.hasPrefix(adUnitId, "ad_m-b-", false)) {
                    val unitId = StringUtils.replacePrefix(adUnitId, "ad_m-b-", "")
                    // An element that is only the prefix yields an empty id and adds nothing.
                    if (!TextUtils.isEmpty(unitId)) {
                        val task = CrashReportTask(unitId)
                        // The request carries the full prefixed string, while the task holds the
                        // id that replacePrefix returned.
                        adUnits.add(OrderedRequest(AdMobConfig.bannerAdClassName, adUnitId, task))
                    }
                } else if (StringUtils.hasPrefix(adUnitId, "ad_m-i-", false)) {
                    val unitId = StringUtils.replacePrefix(adUnitId, "ad_m-i-", "")
                    if (!TextUtils.isEmpty(unitId)) {
                        val task = CrashReportTask(unitId)
                        // Only rewarded units get the position key, and only when key is non-null.
                        // task.extra must be a Bundle, or the cast throws ClassCastException.
                        if (key != null) {
                            (task.extra as android.os.Bundle).putString("ad_position_key", key.key)
                        }
                        adUnits.add(
                            OrderedRequest(
                                AdMobConfig.rewardedAdClassName, adUnitId, task
                            )
                        )
                    }
                } else if (StringUtils.hasPrefix(adUnitId, "ad_m-v-", false)) {
                    val unitId = StringUtils.replacePrefix(adUnitId, "ad_m-v-", "")
                    if (!TextUtils.isEmpty(unitId)) {
                        val task = CrashReportTask(unitId)
                        adUnits.add(
                            OrderedRequest(
                                AdMobConfig.splashAdClassName, adUnitId, task
                            )
                        )
                    }
                } else if (StringUtils.hasPrefix(adUnitId, "ad_m-o-", false)) {
                    val unitId = StringUtils.replacePrefix(adUnitId, "ad_m-o-", "")
                    if (!TextUtils.isEmpty(unitId)) {
                        val task = CrashReportTask(unitId)
                        adUnits.add(
                            OrderedRequest(
                                AdMobConfig.appOpenAdClassName, adUnitId, task
                            )
                        )
                    }
                } else if (StringUtils.hasPrefix(adUnitId, "ad_m-n-", false)) {
                    val unitId = StringUtils.replacePrefix(adUnitId, "ad_m-n-", "")
                    if (!TextUtils.isEmpty(unitId)) {
                        val task = CrashReportTask(unitId)
                        // With utils non-null, native units get ban_video false and
                        // ad_choices_position 1. With null utils, the Bundle is left as
                        // CrashReportTask built it.
                        if (utils != null) {
                            (task.extra as android.os.Bundle).putBoolean("ban_video", false)
                            (task.extra as android.os.Bundle).putInt(
                                "ad_choices_position", 1
                            )
                        }
                        adUnits.add(OrderedRequest(AdMobConfig.nativeAdClassName, adUnitId, task))
                    }
                } else if (StringUtils.hasPrefix(adUnitId, "ad_m-nb-", false)) {
                    val unitId = StringUtils.replacePrefix(adUnitId, "ad_m-nb-", "")
                    if (!TextUtils.isEmpty(unitId)) {
                        val task = CrashReportTask(unitId)
                        // The "nb" variant sets only the choices position, not ban_video, yet maps
                        // to the same native ad class as "n".
                        if (utils != null) {
                            (task.extra as android.os.Bundle).putInt(
                                "ad_choices_position", 1
                            )
                        }
                        adUnits.add(OrderedRequest(AdMobConfig.nativeAdClassName, adUnitId, task))
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
