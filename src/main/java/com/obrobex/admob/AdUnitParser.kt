package com.obrobex.admob

import app.crash.CrashReportTask
import app.crash.OrderedRequest
import cache.entries.CacheKey
import android.os.Bundle
import android.text.TextUtils
import app.analytics.AppUtils as AdIdUtils
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList

object AdUnitParser {

    @JvmStatic
    fun parseAdList(
        adUnits: ArrayList<OrderedRequest>,
        json: String,
        utils: AdIdUtils,
        cacheKey: CacheKey?
    ){
        try {
            val jSONArray = JSONArray(json)
            val length = jSONArray.length()
            for (i2 in 0 until length) {
                val string = jSONArray.getString(i2)
                // Only entries that carry this publisher id are taken
                if (string.contains("pub-0000000000000000".replace("pub", ""), false)) {
                    if (string.startsWith("admob-n-", false)) {
                        val replace2: String = string.replace("admob-n-", "")
                        if (!TextUtils.isEmpty(replace2)) {
                            val crashReportTask = CrashReportTask(replace2)
                            (crashReportTask.extras as Bundle).putInt("ad_choices_position", 1)
                            (crashReportTask.extras as Bundle).putBoolean("ban_video", false)
                            adUnits.add(
                                OrderedRequest(
                                    AdType.NATIVE,
                                    string,
                                    crashReportTask
                                )
                            )
                        }
                    } else if (string.startsWith("admob-nb-", false)) {
                        val replace3: String = string.replace("admob-nb-", "")
                        if (!TextUtils.isEmpty(replace3)) {
                            val crashReportTask2 = CrashReportTask(replace3)
                            (crashReportTask2.extras as Bundle).putInt("ad_choices_position", 1)
                            adUnits.add(
                                OrderedRequest(
                                    AdType.NATIVE_BANNER,
                                    string,
                                    crashReportTask2
                                )
                            )
                        }
                    } else if (string.startsWith("admob-b-", false)) {
                        val replace4: String = string.replace("admob-b-", "")
                        if (!TextUtils.isEmpty(replace4)) {
                            adUnits.add(
                                OrderedRequest(
                                    AdType.BANNER,
                                    string,
                                    CrashReportTask(replace4)
                                )
                            )
                        }
                    } else if (string.startsWith("admob-i-", false)) {
                        val replace5: String = string.replace("admob-i-", "")
                        if (!TextUtils.isEmpty(replace5)) {
                            val crashReportTask3 = CrashReportTask(replace5)
                            if (cacheKey != null) {
                                (crashReportTask3.extras as Bundle).putString(
                                    "ad_position_key",
                                    cacheKey.key
                                )
                            }
                            adUnits.add(OrderedRequest(AdType.INTERSTITIAL, string, crashReportTask3))
                        }
                    } else if (string.startsWith("admob-v-", false)) {
                        val replace6: String = string.replace("admob-v-", "")
                        if (!TextUtils.isEmpty(replace6)) {
                            adUnits.add(
                                OrderedRequest(
                                    AdType.VIDEO,
                                    string,
                                    CrashReportTask(replace6)
                                )
                            )
                        }
                    } else if (string.startsWith("admob-o-", false)) {
                        val replace7: String = string.replace("admob-o-", "")
                        if (!TextUtils.isEmpty(replace7)) {
                            adUnits.add(
                                OrderedRequest(
                                    AdType.OTHER,
                                    string,
                                    CrashReportTask(replace7)
                                )
                            )
                        }
                    } else if (string.startsWith("am1-n-", false)) {
                        val replace8: String? = AdIdUtils.withAdAppPrefix(string.replace("am1-n-", ""))
                        if (!TextUtils.isEmpty(replace8)) {
                            val crashReportTask4 = CrashReportTask(replace8)
                            (crashReportTask4.extras as Bundle).putInt("ad_choices_position", 1)
                            (crashReportTask4.extras as Bundle).putBoolean("ban_video", false)
                            adUnits.add(
                                OrderedRequest(
                                    AdType.NATIVE,
                                    string,
                                    crashReportTask4
                                )
                            )
                        }
                    } else if (string.startsWith("am1-nb-", false)) {
                        val replace9: String? = AdIdUtils.withAdAppPrefix(string.replace("am1-nb-", ""))
                        if (!TextUtils.isEmpty(replace9)) {
                            val crashReportTask5 = CrashReportTask(replace9)
                            (crashReportTask5.extras as Bundle).putInt("ad_choices_position", 1)
                            adUnits.add(
                                OrderedRequest(
                                    AdType.NATIVE_BANNER,
                                    string,
                                    crashReportTask5
                                )
                            )
                        }
                    } else if (string.startsWith("am1-b-", false)) {
                        val replace10: String? = AdIdUtils.withAdAppPrefix(string.replace("am1-b-", ""))
                        if (!TextUtils.isEmpty(replace10)) {
                            adUnits.add(
                                OrderedRequest(
                                    AdType.BANNER,
                                    string,
                                    CrashReportTask(replace10)
                                )
                            )
                        }
                    } else if (string.startsWith("am1-i-", false)) {
                        val replace11: String? = AdIdUtils.withAdAppPrefix(string.replace("am1-i-", ""))
                        if (!TextUtils.isEmpty(replace11)) {
                            val crashReportTask6 = CrashReportTask(replace11)
                            if (cacheKey != null) {
                                (crashReportTask6.extras as Bundle).putString(
                                    "ad_position_key",
                                    cacheKey.key
                                )
                            }
                            adUnits.add(OrderedRequest(AdType.INTERSTITIAL, string, crashReportTask6))
                        }
                    } else if (string.startsWith("am1-v-", false)) {
                        val replace12: String? = AdIdUtils.withAdAppPrefix(string.replace("am1-v-", ""))
                        if (!TextUtils.isEmpty(replace12)) {
                            adUnits.add(
                                OrderedRequest(
                                    AdType.VIDEO,
                                    string,
                                    CrashReportTask(replace12)
                                )
                            )
                        }
                    } else if (string.startsWith("am1-o-", false)) {
                        val replace13: String? = AdIdUtils.withAdAppPrefix(string.replace("am1-o-", ""))
                        if (!TextUtils.isEmpty(replace13)) {
                            adUnits.add(
                                OrderedRequest(
                                    AdType.OTHER,
                                    string,
                                    CrashReportTask(replace13)
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
