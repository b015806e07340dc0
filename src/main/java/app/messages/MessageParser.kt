/*
 * Parses a JSON array of strings and appends one OrderedRequest for each element that starts with
 * one of five fixed prefixes, with the prefix choosing the AccountSource. Each request holds the
 * whole element text and a CrashReportTask built from the text after the prefix, whose extra
 * Bundle also gets an account_id entry. Elements with no known prefix, or with nothing after it,
 * are skipped. A JSON error ends parsing early but keeps what was already appended.
 */
package app.messages

import ads.inmobi.AccountSource
import app.crash.CrashReportTask
import app.crash.OrderedRequest
import org.json.JSONArray
import org.json.JSONException
import strings.StringUtils

object MessageParser {
    // Turns the prefixed ids of a JSON array into requests; the prefix picks the source.
    @JvmStatic
    fun parseMessages(message: String?, list: java.util.ArrayList<OrderedRequest?>) {
        // Only JSONException is caught. If element i fails, the requests already appended for
        // elements 0 to i-1 stay in the caller's list.
        try {
            val jSONArray = JSONArray(message)
            for (i in 0 until jSONArray.length()) {
                val string = jSONArray.getString(i)
                // Matching is case-sensitive, so "IN_M-B-1" is skipped. The prefixes never
                // overlap: "in_m-nb-7" fails the "in_m-n-" test because the character after "n" is
                // "b", not "-".
                if (StringUtils.startsWith(string, "in_m-b-", false)) {

                    // For "in_m-b-123" the key is "123", which is the text left once the prefix is
                    // replaced with an empty string.
                    val key:String = StringUtils.replace(string, "in_m-b-", "")
                    // A bare prefix such as "in_m-b-" leaves an empty key, so no request is added
                    // for that element.
                    if (key.length==0) continue
                    val crashReportTask: CrashReportTask = CrashReportTask(key)
                    (crashReportTask.extra as android.os.Bundle).putString("account_id", "YOUR_ACCOUNT_ID")
                    // The request gets the full original text with its prefix, while the task
                    // holds only the key. Requests are appended in array order.
                    list.add(
                        OrderedRequest(AccountSource.BANNER, string, crashReportTask)
                    )
                } else if (StringUtils.startsWith(string, "in_m-i-", false)) {

                    val key:String = StringUtils.replace(string, "in_m-i-", "")
                    if (key.length==0) continue

                    val crashReportTask2: CrashReportTask = CrashReportTask(key)
                    (crashReportTask2.extra as android.os.Bundle).putString("account_id", "YOUR_ACCOUNT_ID")
                    list.add(
                        OrderedRequest(AccountSource.INTERSTITIAL, string, crashReportTask2)
                    )
                } else if (StringUtils.startsWith(string, "in_m-v-", false)) {


                    val key:String = StringUtils.replace(string, "in_m-v-", "")
                    if (key.length==0) continue
                    val crashReportTask3: CrashReportTask = CrashReportTask(key)
                    (crashReportTask3.extra as android.os.Bundle).putString("account_id", "YOUR_ACCOUNT_ID")
                    list.add(
                        OrderedRequest(AccountSource.VIDEO, string, crashReportTask3)
                    )
                } else if (StringUtils.startsWith(string, "in_m-n-", false)) {


                    val key:String = StringUtils.replace(string, "in_m-n-", "")
                    if (key.length==0) continue
                    val crashReportTask4: CrashReportTask = CrashReportTask(key)
                    (crashReportTask4.extra as android.os.Bundle).putString("account_id", "YOUR_ACCOUNT_ID")
                    list.add(
                        OrderedRequest(AccountSource.NATIVE, string, crashReportTask4)
                    )
                } else if (StringUtils.startsWith(string, "in_m-nb-", false)) {


                    val key:String = StringUtils.replace(string, "in_m-nb-", "")
                    if (key.length==0) continue
                    val crashReportTask5: CrashReportTask = CrashReportTask(key)
                    (crashReportTask5.extra as android.os.Bundle).putString("account_id", "YOUR_ACCOUNT_ID")
                    list.add(OrderedRequest(AccountSource.NATIVE_BANNER, string, crashReportTask5))
                }
            }
        } catch (e: JSONException) {
            // The error is printed and swallowed, so the caller's only sign of it is a shorter
            // list.
            e.printStackTrace()
        }
    }


}
