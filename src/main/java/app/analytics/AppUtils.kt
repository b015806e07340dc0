package app.analytics

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import diary.journal.lock.mood.daily.R
import app.base.BaseActivity
import app.cloud.AppPrefs
import app.cloud.DiaryRepository
import app.reminder.DiaryEntry
import async.CoroutineBase
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import compat.ResourceCompat
import config.ConfigHolder
import control.Resettable
import decoding.ReadFlags
import dispatch.Dispatching
import androidx.core.graphics.ColorUtils
import lifecycle.BufferReader
import lifecycle.StartCallback
import lifecycle.Startable
import locale.LocaleHelper
import media.SampleReader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import parsing.ParsingException
import com.google.common.base.Strings
import reporting.ErrorSource
import storage.Completer
import storage.CompletionError
import storage.DataUpdater
import storage.MigrationTransform
import text.StringDecoder
import app.util.buildRequest
import com.google.android.material.resources.MaterialAttributes
import timing.Clock
import androidx.core.app.AppOpsManagerCompat
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ThreadPoolExecutor
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.reflect.KClass

open class AppUtils : SampleReader, Startable, BufferReader, Resettable, Clock, ErrorSource, Completer {

    /** Keeps the first and the last 512 frames of a trace longer than 1024 frames. */
    fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) return stackTrace
        return stackTrace.copyOfRange(0, 512) + stackTrace.copyOfRange(stackTrace.size - 512, stackTrace.size)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun onListenerAttached(g2: StartCallback?) {
    }

    override fun readEndOfStream(
        e0: ItemQueue?,
        f: ReadFlags,
        it: Int
    ): Int {
        f.status = 4
        return -4
    }

    override fun notifyStart(g2: StartCallback) {
        g2.onStart()
    }

    override fun skipCount(time: Long): Int {
        return 0
    }

    override fun onReset() {}

    override fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun throwCompletion(error: CompletionError): Nothing {
        throw error
    }

    override fun logCrashlyticsEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    companion object {
        // The bare network ids of the ad source lists ("am-i", "vk", …) take the network's default tier "r",
        // as CommonHelper's own matchers do for "vk" and "in-i"; the tiered ids are CommonHelper's.
        @JvmStatic
        fun addAdmobInterstitialRequest(id: String, config: ArrayList<Any?>, out: ArrayList<Any?>) {
            if (id == "am-i") out.add(StringDecoder.buildRequest(admob.AdMobConfig.interstitialAdClassName, "r", config))
        }

        @JvmStatic
        fun addAdmobSplashRequest(id: String, config: ArrayList<Any?>, out: ArrayList<Any?>) {
            if (id == "am-s") out.add(StringDecoder.buildRequest(admob.AdMobConfig.appOpenAdClassName, "r", config))
        }

        @JvmStatic
        fun addAdmobBannerRequest(id: String, config: ArrayList<Any?>, out: ArrayList<Any?>) {
            if (id == "am-b") out.add(StringDecoder.buildRequest(admob.AdMobConfig.bannerAdClassName, "r", config))
            if (id == "am-n") out.add(StringDecoder.buildRequest(admob.AdMobConfig.nativeAdClassName, "r", config))
        }

        @JvmStatic
        fun addAdmobVideoRequest(id: String, config: ArrayList<Any?>, out: ArrayList<Any?>) {
            if (id == "am-v") out.add(StringDecoder.buildRequest(admob.AdMobConfig.splashAdClassName, "r", config))
        }

        @JvmStatic
        fun addVkRequest(id: String, config: ArrayList<Any?>, out: ArrayList<Any?>) {
            if (id == "vk") out.add(StringDecoder.buildRequest(ads.vk.VkAdapterClassNames.nativeBannerAdapterName, "r", config))
        }

        @JvmField
        var measurementService: Any? = null

        @JvmField
        var executor: ThreadPoolExecutor? = null

        @JvmField
        var configHolder: ConfigHolder? = null

        @JvmField
        var pageLimit = 10

        @JvmField
        var itemLimit = 10

        @JvmField
        var historyLimit = 10

        @JvmField
        var retryLimit = 10

        @JvmStatic
        fun getOpenCloseHours(context: Context): Array<String?> {
            val times = arrayOfNulls<String>(2)
            return try {
                val format : DateFormat = SimpleDateFormat(StringDecoder.decode("",""), LocaleHelper.current(context).locale)
                val calendar = Calendar.getInstance()
                calendar.time = Date()

                calendar[Calendar.HOUR_OF_DAY] = 6
                times[0] = format.format(calendar.time)

                calendar[Calendar.HOUR_OF_DAY] = 20
                times[1] = format.format(calendar.time)
                times
            } catch (e: Exception) {
                times[0] = StringDecoder.decode("", "")
                times[1] = StringDecoder.decode("", "")
                times
            }
        }

        @JvmStatic
        fun withAdAppPrefix(str: String): String {
            return if (str.startsWith("ca-app-pub-")) {
                str
            } else {
                "ca-app-pub-" + str
            }
        }

        @JvmStatic
        fun resolveViewColor(i: Int, view: View): Int {
            val context : Context? = view.context
            val value = MaterialAttributes.resolveTypedValueOrThrow(view.context, i, view.javaClass.canonicalName)
            val i2 = value.resourceId
            return if (i2 != 0) ResourceCompat.getColor(context, i2) else value.data
        }

        @JvmStatic
        fun resolveColorOrDefault(context: Context?, i: Int, i2: Int): Int {
            val a = if (context != null) MaterialAttributes.resolve(context, i) else null
            val next : Int? = if (a != null) {
                val i3 = a.resourceId
                if (i3 != 0) ResourceCompat.getColor(context, i3) else a.data
            } else {
                null
            }
            return next ?: i2
        }

        @JvmStatic
        fun toDateKey(timeInMillis: Long): Long {
            val instance = Calendar.getInstance()
            instance.timeInMillis = timeInMillis
            return (instance[Calendar.YEAR].toLong()) * 10000 + ((instance[Calendar.MONTH] + 1).toLong()) * 100 + (instance[Calendar.DATE].toLong())
        }

        /** Whether the two times fall in the same month of the same year. */
        @JvmStatic
        fun isSameMonth(timeInMillis: Long, timeInMillis2: Long): Boolean {
            val first = Calendar.getInstance()
            first.timeInMillis = timeInMillis
            val second = Calendar.getInstance()
            second.timeInMillis = timeInMillis2
            return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.MONTH) == second.get(Calendar.MONTH)
        }

        @JvmStatic
        fun daysBetween(timeInMillis: Long, timeInMillis2: Long): Int {
            return if (timeInMillis2 == 0L) {
                0
            } else try {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timeInMillis
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                val timeInMillis3 = calendar.timeInMillis + calendar[Calendar.DST_OFFSET]
                calendar.timeInMillis = timeInMillis2
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                BigDecimal((calendar.timeInMillis + calendar[Calendar.DST_OFFSET] - timeInMillis3) / 86400000L)
                    .setScale(0, RoundingMode.HALF_UP).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        @JvmStatic
        fun buildShareText(activity: BaseActivity, entry: DiaryEntry): String {
            val sb = StringBuilder()
            try {
                when (AppPrefs.getDiaryDateType(activity)) {
                    0 -> {
                        sb.append(formatDateTimeOnly(activity, entry.date))
                        sb.append("\n\n")
                    }
                    1 -> {
                        sb.append(formatDateWithWeekday(activity, entry.date))
                        sb.append("\n\n")
                    }
                    else -> {
                        sb.append(formatFullDateTime(activity, entry.date))
                        sb.append("\n\n")
                    }
                }
                val a = sb.length
                sb.append(JSONObject(entry.title).optString(StringDecoder.decode("", "")))
                if (sb.length != a) {
                    sb.append("\n\n")
                }
                var i = false
                var a2 = sb.length
                val jSONArray = JSONArray(entry.content)
                var i2 = 0
                while (i2 < jSONArray.length()) {
                    val jSONObject = jSONArray.getJSONObject(i2)
                    if (jSONObject.optInt(StringDecoder.decode("", "")) == 0) {
                        sb.append(jSONObject.optString(StringDecoder.decode("", "")))
                        if (sb.length != a2) {
                            sb.append("\n")
                            i = true
                        }
                        a2 = sb.length
                    }
                    i2++
                }
                if (i) {
                    sb.append("\n")
                }
                val tags = entry.tags
                for (i3 in tags.indices) {
                    sb.append(StringDecoder.decode("", ""))
                    sb.append(tags[i3])
                    if (i3 != tags.size - 1) {
                        sb.append(StringDecoder.decode("", ""))
                    } else {
                        sb.append("\n\n")
                    }
                }
                sb.append(activity.getString(R.string.lbl_share_diary_desc, activity.getString(R.string.save_diaryremind)))
                sb.append("\n")
                sb.append(StringDecoder.decode("",""))
                sb.append(activity.packageName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return sb.toString()
        }

        @JvmStatic
        fun getFirstDayOfWeek2(context: Context?): Int {
            var i = AppPrefs.getPrefs(context).getInt("first_day_of_week", -1)
            if (i == -1) {
                val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
                if (firstDayOfWeek == 2) {
                    i = 1
                } else i = if (firstDayOfWeek == 7) {
                    3
                } else 2
            }
            return i
        }

        @JvmStatic
        fun formatDayOfMonth(context: Context?, j: Long): String {
            val simpleDateFormat = SimpleDateFormat(StringDecoder.decode("",""), LocaleHelper.current(context).locale)
            val date = Date()
            date.time = j
            return simpleDateFormat.format(date)
        }

        @JvmStatic
        fun formatTimeOfDay(activity: BaseActivity, i: Int, i2: Int): String {
            val diaryTimeType = AppPrefs.getDiaryTimeType(activity)
            val locale = LocaleHelper.current(activity).locale
            val weekCalendar = getWeekCalendar(activity)
            weekCalendar[Calendar.HOUR_OF_DAY] = i
            weekCalendar[Calendar.MINUTE] = i2
            return formatTime(activity, weekCalendar.timeInMillis, diaryTimeType, locale)
        }

        @JvmStatic
        fun formatTime(
            context: Context?,
            millis: Long,
            type: Int,
            locale: Locale?
        ): String {
            val str : String
            val androidFormat: DateFormat = if ((type == 0 && android.text.format.DateFormat.is24HourFormat(context)) || type == 2) {
                str = StringDecoder.decode("","")
                SimpleDateFormat(str, locale)
            } else {
                str = StringDecoder.decode("","")
                SimpleDateFormat(str, locale)
            }
            val date = Date()
            date.time = millis
            return androidFormat.format(date)
        }

        @JvmStatic
        fun formatShortDate(context: Context?, j: Long): String {
            val locale = LocaleHelper.current(context).locale
            var x = StringDecoder.decode("","")
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","") || locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) x = if (("" +
                        locale.country) == StringDecoder.decode("","")) StringDecoder.decode("","") else StringDecoder.decode("","")
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","") || locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            val format : DateFormat = SimpleDateFormat(x, locale)
            val date = Date()
            date.time = j
            return format.format(date)
        }

        @JvmStatic
        fun formatDateTimeLocalized(context: Context?, j: Long): String {
            val diaryTimeType = AppPrefs.getDiaryTimeType(context)
            val locale = LocaleHelper.current(context).locale
            var x = StringDecoder.decode("","")
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","") || locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) x = if (("" +
                        locale.country) == StringDecoder.decode("","")) StringDecoder.decode("","") else StringDecoder.decode("","")
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","") || locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            val format : DateFormat = SimpleDateFormat(x, locale)
            val date = Date()
            date.time = j
            return format.format(date) + " " + formatTime(context, j, diaryTimeType, locale)
        }

        @JvmStatic
        fun formatDateOnly(context: Context?, j: Long): String {
            val dateFormat : SimpleDateFormat = getDateFormat(LocaleHelper.current(context).locale)
            val date = Date()
            date.time = j
            return dateFormat.format(date)
        }

        @JvmStatic
        fun formatDateTimeOnly(context: Context?, j: Long): String {
            val dateTimeFormat = getDateTimeFormat(LocaleHelper.current(context).locale)
            val date = Date()
            date.time = j
            return dateTimeFormat.format(date)
        }

        @JvmStatic
        fun formatDateWithWeekday(context: Context, j: Long): String {
            val sb = StringBuilder()
            val dateTimeFormat =
                getDateTimeFormat(LocaleHelper.current(context as Context?).locale)
            val date = Date()
            date.time = j
            sb.append(dateTimeFormat.format(date))
            sb.append(" ")
            sb.append(getWeekdayName(j, context.getResources().getStringArray(R.array.full_week_days)))
            return sb.toString()
        }

        @JvmStatic
        fun formatFullDateTime(context: Context, j: Long): String {
            val diaryTimeType = AppPrefs.getDiaryTimeType(context)
            val locale = LocaleHelper.current(context as Context?).locale
            val dateTimeFormat = getDateTimeFormat(locale)
            val date = Date()
            date.time = j
            val format = dateTimeFormat.format(date)
            return format + " " + getWeekdayName(
                j,
                context.getResources().getStringArray(R.array.full_week_days)
            ) + " " + formatTime(context, j, diaryTimeType, locale)
        }

        @JvmStatic
        fun formatDateTimeLines(context: Context, j: Long): String {
            val dateFormat: SimpleDateFormat =
                getDateFormat(LocaleHelper.current(context as Context?).locale)
            val date = Date()
            date.time = j
            val str = dateFormat.format(date)
            return str + "\n" + getWeekdayName(
                j,
                context.getResources().getStringArray(R.array.full_week_days2)
            )
        }

        @JvmStatic
        fun formatSmartDate(context: Context?, j: Long): String {
            val sb = StringBuilder()
            val diaryTimeType = AppPrefs.getDiaryTimeType(context)
            val locale = LocaleHelper.current(context).locale
            val dateFormat: SimpleDateFormat = getDateFormat(locale)
            val date = Date()
            date.time = j
            sb.append(dateFormat.format(date))
            sb.append("\n")
            sb.append(getWeekdayName(j, context!!.resources.getStringArray(R.array.full_week_days)))
            sb.append(StringDecoder.decode("",""))
            sb.append(formatTime(context, j, diaryTimeType, locale))
            return sb.toString()
        }

        // Dates in the current year use a short per-language pattern, older ones the full date pattern.
        @JvmStatic
        fun formatCompactDate(context: Context?, j: Long): String {
            val calendar = Calendar.getInstance()
            val currentYear = calendar[Calendar.YEAR]
            calendar.timeInMillis = j
            val year = calendar[Calendar.YEAR]
            val locale = LocaleHelper.current(context).locale
            val format: DateFormat
            if (currentYear == year) {
                var x = StringDecoder.decode("","")
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","") || locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) x = if (("" +
                            locale.country) == StringDecoder.decode("","")) StringDecoder.decode("","") else StringDecoder.decode("","")
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","") || locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                if (locale.language == StringDecoder.decode("","")) {
                    x = StringDecoder.decode("","")
                }
                format = SimpleDateFormat(x, locale)
            } else {
                format = getDateFormat(locale)
            }
            val date = Date()
            date.time = j
            return format.format(date)
        }

        @JvmStatic
        fun formatDateEnglish(j: Long): String {
            val simpleDateFormat = SimpleDateFormat(StringDecoder.decode("",""), Locale.ENGLISH)
            val date = Date()
            date.time = j
            return simpleDateFormat.format(date)
        }

        @JvmStatic
        fun getWrapperClass(clazz: KClass<*>): Class<*> {
            val javaClass: Class<*> = clazz.java
            if (!javaClass.isPrimitive) {
                return javaClass
            }
            when (javaClass.name) {
                "byte" -> {
                    return java.lang.Byte::class.java
                }

                "short" -> {
                    return java.lang.Short::class.java
                }

                "int" -> {
                    return Integer::class.java
                }

                "long" -> {
                    return java.lang.Long::class.java
                }

                "float" -> {
                    return java.lang.Float::class.java
                }

                "double" -> {
                    return java.lang.Double::class.java
                }

                "char" -> {
                    return Character::class.java
                }

                "boolean" -> {
                    return java.lang.Boolean::class.java
                }

                "void" -> {
                    return Void::class.java
                }

                else -> return javaClass
            }
        }

        @JvmStatic
        fun getDateFormat(locale: Locale): SimpleDateFormat {
            var x = StringDecoder.decode("","")
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","") || locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) x = if (("" +
                        locale.country) == StringDecoder.decode("","")) StringDecoder.decode("","") else StringDecoder.decode("","")
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","") || locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            return SimpleDateFormat(x, locale)
        }

        @JvmStatic
        fun getDateTimeFormat(locale: Locale): SimpleDateFormat {
            var x = StringDecoder.decode("","")
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","") || locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) x = if (("" +
                        locale.country) == StringDecoder.decode("","")) StringDecoder.decode("","") else StringDecoder.decode("","")
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","") || locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            if (locale.language == StringDecoder.decode("","")) {
                x = StringDecoder.decode("","")
            }
            return SimpleDateFormat(x, locale)
        }

        @JvmStatic
        fun md5Hex(s: String): String {
            var result = ""
            return try {
                val digest = MessageDigest.getInstance("MD5")
                val bytes = s.toByteArray(Charset.defaultCharset())
                val length = s.toByteArray(Charset.defaultCharset()).size
                var i = 0
                digest.update(bytes, 0, length)
                val hash = digest.digest()
                if (hash != null) {
                    val buffer = StringBuffer(hash.size * 2)
                    while (i < hash.size) {
                        val b = hash[i].toInt()
                        buffer.append("0123456789abcdef"[(b shr 4) and 0xf])
                        buffer.append("0123456789abcdef"[b and 0xf])
                        i++
                    }
                    result = buffer.toString()
                }
                result
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                ""
            }
        }

        @JvmStatic
        fun getWeekCalendar(context: Context?): Calendar {
            val instance = Calendar.getInstance()
            val firstDay = getFirstDayOfWeek2(context)
            instance.firstDayOfWeek = if (firstDay != 1) (if (firstDay == 2) 1 else 7) else 2
            instance.minimalDaysInFirstWeek = 7
            return instance
        }

        @JvmStatic
        fun getDataDirPath(context: Context): String {
            val file = File("${context.filesDir}" + StringDecoder.decode("", ""))
            if (!file.exists()) {
                file.mkdir()
            }
            return file.absolutePath
        }

        @JvmStatic
        fun addDays(days: Int, time: Long): Long {
            val instance = Calendar.getInstance()
            instance.timeInMillis = time
            instance.add(Calendar.DATE, days)
            return instance.timeInMillis
        }

        @JvmStatic
        fun todayStart(): Long {
            return startOfDay(System.currentTimeMillis())
        }

        // Other names the calendar screens give todayStart.
        @JvmStatic
        fun todayMillis(): Long = todayStart()

        @JvmStatic
        fun currentDayMillis(): Long = todayStart()

        @JvmStatic
        fun getWeekdayName(time: Long, names: Array<String>): String {
            val instance = Calendar.getInstance()
            instance.timeInMillis = time
            return when (instance[Calendar.DAY_OF_WEEK]) {
                1 -> names[0]
                2 -> names[1]
                3 -> names[2]
                4 -> names[3]
                5 -> names[4]
                6 -> names[5]
                7 -> names[6]
                else -> ""
            }
        }

        @JvmStatic
        fun startOfDay(time: Long): Long {
            val instance = Calendar.getInstance()
            instance.timeInMillis = time
            instance.set(instance[Calendar.YEAR], instance[Calendar.MONTH], instance[Calendar.DATE], 0, 0, 0)
            instance[Calendar.MILLISECOND] = 0
            return instance.timeInMillis
        }

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            return color != 0 && ColorUtils.calculateLuminance(color) > 0.5
        }

        /** The day of [time] as the number yyyyMMdd (e.g. 20241022). */
        @JvmStatic
        fun toDateNumber(time: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            return calendar[Calendar.YEAR] * 10000L + (calendar[Calendar.MONTH] + 1) * 100L + calendar[Calendar.DATE]
        }

        @JvmStatic
        fun isSameDay(time: Long, otherTime: Long): Boolean {
            val instance = Calendar.getInstance()
            instance.timeInMillis = time
            val other = Calendar.getInstance()
            other.timeInMillis = otherTime
            return instance[Calendar.YEAR] == other[Calendar.YEAR] && instance[Calendar.MONTH] == other[Calendar.MONTH] &&
                    instance[Calendar.DATE] == other[Calendar.DATE]
        }

        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        // Runs the migration step, then every collected clean-up; the first failure is rethrown with later ones suppressed.
        @JvmStatic
        suspend fun runMigrations(migrations: List<*>, initializer: DataUpdater) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            initializer.updateData(MigrationTransform(migrations, cleanUps, null))
            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            val failure = cleanUpFailure
            if (failure != null) {
                throw failure
            }
        }

        @JvmStatic
        fun layerColor(ratio: Float, background: Int, foreground: Int): Int {
            return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * ratio)), background)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun appendMatchingIds(json: String, prefix: String, out: JSONArray) {
            if (prefix == "am1-" || prefix == "admob-" || prefix == "vk-" || prefix == "in_m-" || prefix == "ad_m-"
                || prefix == "y_-" || prefix == "ma-" || prefix == "pg-" || prefix == "vg-" || prefix == "fan-") {
                val ids = JSONArray(json)
                for (i in 0 until ids.length()) {
                    val id = ids.getString(i)
                    if (id.startsWith(prefix)) {
                        out.put(id)
                    }
                }
            }
        }

        @JvmStatic
        fun roundToIntChecked(d: Double): Int {
            if (d.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return if (d > 2.147483647E9) Int.MAX_VALUE else if (d < -2.147483648E9) Int.MIN_VALUE else Math.round(d).toInt()
        }

        @JvmStatic
        fun positionIndexMessage(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
            }
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun roundFloatChecked(f: Float): Int {
            if (f.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(f)
        }

        @JvmStatic
        fun checkArgumentMessage(message: Any?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun enableLottieSystemAnimations(view: LottieAnimationView) {
            try {
                val declaredField = view.javaClass.getDeclaredField("lottieDrawable")
                declaredField.isAccessible = true
                val drawable = declaredField.get(view) as LottieDrawable
                val declaredField1 = drawable.javaClass.getDeclaredField("systemAnimationsEnabled")
                declaredField1.isAccessible = true
                declaredField1.set(drawable, java.lang.Boolean.TRUE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun checkArgumentFormat(template: String?, value: Long, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(template, value))
            }
        }

        @JvmStatic
        fun shareFileWithIntent(activity: Activity, file: File) {
            DiaryRepository.getState().isActive = false
            try {
                val intent = Intent(StringDecoder.decode("",""))
                intent.setType(StringDecoder.decode("",""))
                intent.putExtra(
                    StringDecoder.decode("",""),
                    FileProvider.getUriForFile(
                        activity.createDeviceProtectedStorageContext(),
                        activity.getString(R.string.file_provider_authority),
                        file
                    )
                )
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun startCancellable(block: suspend CoroutineBase.() -> Any?, receiver: CoroutineBase, completion: CoroutineBase) {
            try {
                Dispatching.resumeCancellable(block.createCoroutineUnintercepted(receiver, completion).intercepted(), Unit, null)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        @Throws(ParsingException::class)
        fun checkParsing(message: String?, expression: Boolean) {
            if (!expression) {
                throw ParsingException.create(null, message)
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val sizeMessage = StringBuilder(26).append("negative size: ").append(size).toString()
                    throw IllegalArgumentException(sizeMessage)
                }
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkNonNegative(value: Long, name: String) {
            if (value < 0L) {
                val capacity = name.length + 36
                val message = StringBuilder(capacity).append(name).append(" (").append(value).append(") must be >= 0").toString()
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkReference(reference: Any?, message: String?) {
            if (reference == null) {
                throw NullPointerException(message.toString())
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(positionIndexMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size)
                        if (end >= 0 && end <= size)
                            Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                        else positionIndexMessage(end, size, "end index")
                    else positionIndexMessage(start, size, "start index")
                )
            }
        }

        // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is not allowed.
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            val checkPermission = context.checkPermission(permission, myPid, myUid)
            var result = -1
            if (checkPermission != -1) {
                val op = AppOpsManagerCompat.permissionToOp(permission)
                if (op != null) {
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return result
                        }
                        packageName = packagesForUid[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val ownPackageName = context.packageName
                    val mode: Int
                    if (currentUid == myUid && ownPackageName == packageName) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager = context.getSystemService(AppOpsManager::class.java)!!
                            var opMode = manager.unsafeCheckOpNoThrow(op, Binder.getCallingUid(), packageName!!)
                            if (opMode == 0) {
                                opMode = manager.unsafeCheckOpNoThrow(op, myUid, context.opPackageName)
                            }
                            mode = opMode
                        } else {
                            mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName!!)
                        }
                    } else {
                        mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName!!)
                    }
                    if (mode != 0) {
                        return -2
                    }
                }
                result = 0
            }
            return result
        }

        @JvmStatic
        fun checkStateMessage(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun filterAdIds(json: String): String {
            val empty = ""
            val out = JSONArray()
            try {
                val prefixes = JSONArray("")
                for (i in 0 until prefixes.length()) {
                    appendMatchingIds(json, prefixes.getString(i), out)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return if (out.length() > 0) out.toString() else empty
        }

        // The application context, set by the application at start; logging and flags read it.
        @JvmField
        var appContext: Context? = null

        private const val UNLOCK_PREFS = "unlock_records"
        private const val UNLOCK_RECORDS = "records"
        private const val EVENT_LOG_DIR = "event_log"
        private const val EVENT_LOG_MAX_BYTES = 512 * 1024L

        @JvmStatic
        fun log(tag: String?, message: String?) {
            Log.i(tag ?: "AppUtils", message ?: "")
        }

        @JvmStatic
        fun logCommon(tag: String?, message: String?) {
            Log.i(tag ?: "AppUtils", message ?: "")
        }

        @JvmStatic
        fun addLog(message: String?) {
            saveEvent(message ?: "", "log", true)
        }

        @JvmStatic
        fun logWithCategory(category: String?, tag: String?, message: String?) {
            Log.i("${category ?: ""}/${tag ?: ""}", message ?: "")
        }

        @JvmStatic
        fun logIap(message: String?) {
            saveEvent(message ?: "", "IAP", true)
        }

        // Keeps the message in the local event log of its category (a text file per category in the
        // app's files), with the time in front when withTime is set.
        @JvmStatic
        fun saveEvent(message: String, category: String, withTime: Boolean) {
            Log.i(category, message)
            val context = appContext ?: return
            try {
                val dir = File(context.filesDir, EVENT_LOG_DIR)
                if (!dir.exists() && !dir.mkdirs()) return
                val file = File(dir, "$category.log")
                if (file.length() > EVENT_LOG_MAX_BYTES) file.delete()
                val line = if (withTime) {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date()) + " " + message
                } else {
                    message
                }
                file.appendText(line + "\n")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Whether the purchase screens show the discount offer: the developer switch for it.
        @JvmStatic
        fun isDiscountEnabled(): Boolean {
            val context = appContext ?: return false
            return context.getSharedPreferences("Debug", Context.MODE_PRIVATE).getBoolean("debug_show_iap_discount", false)
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val sb = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                sb.append("0123456789abcdef"[(b.toInt() shr 4) and 0xf]).append("0123456789abcdef"[b.toInt() and 0xf])
            }
            return sb.toString()
        }

        // The offsets in text where a user-perceived character (grapheme) starts or ends, each mapped
        // to the number of graphemes before it.
        @JvmStatic
        fun getCharacterBreaks(text: String): HashMap<Int, Int> {
            val breaks = HashMap<Int, Int>()
            val iterator = java.text.BreakIterator.getCharacterInstance()
            iterator.setText(text)
            var count = 0
            var offset = iterator.first()
            while (offset != java.text.BreakIterator.DONE) {
                breaks[offset] = count
                count++
                offset = iterator.next()
            }
            return breaks
        }

        // The match boundaries the list highlights: the same grapheme breaks the search matches on.
        @JvmStatic
        fun wordBoundaries(text: String): HashMap<Int, Int> = getCharacterBreaks(text)

        @JvmStatic
        fun countGraphemes(text: String): Int {
            val iterator = java.text.BreakIterator.getCharacterInstance()
            iterator.setText(text)
            var count = 0
            while (iterator.next() != java.text.BreakIterator.DONE) {
                count++
            }
            return count
        }

        // The char offset at which text must be cut to keep at most max graphemes.
        @JvmStatic
        fun truncateGraphemes(max: Int, text: String): Int {
            val iterator = java.text.BreakIterator.getCharacterInstance()
            iterator.setText(text)
            var count = 0
            var end = iterator.first()
            while (count < max) {
                val next = iterator.next()
                if (next == java.text.BreakIterator.DONE) break
                end = next
                count++
            }
            return end
        }

        // The currency sign of a formatted price ("$4.99" -> "$", "4,99 €" -> "€").
        @JvmStatic
        fun extractCurrencySymbol(price: String): String {
            return price.replace(Regex("[\\d.,\\s\u00a0\u202f']"), "")
        }

        // The user's country: the SIM's, else the network's, else the locale's; upper case.
        @JvmStatic
        fun getCountryCode(context: Context): String {
            try {
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager?
                if (manager != null) {
                    val sim = manager.simCountryIso
                    if (!sim.isNullOrEmpty()) return sim.uppercase(Locale.ENGLISH)
                    val network = manager.networkCountryIso
                    if (!network.isNullOrEmpty()) return network.uppercase(Locale.ENGLISH)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return Locale.getDefault().country.uppercase(Locale.ENGLISH)
        }

        private fun readUnlockRecords(context: Context): JSONArray {
            val json = context.getSharedPreferences(UNLOCK_PREFS, Context.MODE_PRIVATE).getString(UNLOCK_RECORDS, "[]")
            return try {
                JSONArray(json)
            } catch (e: JSONException) {
                JSONArray()
            }
        }

        /** The rewarded-video request list of a placement: AdMob (two units), Ad Manager, VK, Pangle, InMobi. */
        @JvmStatic
        fun buildRewardAdList(
            context: Context, placement: cache.entries.CacheKey, admob: cache.entries.CacheKey?, admobBackup: cache.entries.CacheKey?,
            adManager: cache.entries.CacheKey?, vk: cache.entries.CacheKey?, pangle: cache.entries.CacheKey?, inmobi: cache.entries.CacheKey?,
        ): ArrayList<app.crash.OrderedRequest> = loader.AdLists.rewardList(placement, admob, admobBackup, adManager, vk, pangle, inmobi)

        /** The editor's interstitial request list, for a new or a returning user; the app names no ad units for it. */
        @JvmStatic
        fun getAdListForCountry(isNewUser: Boolean, context: Context): ArrayList<app.crash.OrderedRequest> =
            loader.AdLists.interstitialList(cache.entries.CacheKey(if (isNewUser) "I_EditNewUser" else "I_Edit"), null, null, null, null, null)

        /** The banner request list of a placement: AdMob (two units), Ad Manager, VK; the app-id and partner units have no banner adapter here. */
        @JvmStatic
        fun buildNativeAdList(
            context: Context, placement: cache.entries.CacheKey, admob: cache.entries.CacheKey?, admobBackup: cache.entries.CacheKey?,
            adManager: cache.entries.CacheKey?, vk: cache.entries.CacheKey?, appId: cache.entries.CacheKey?, partner: Any?,
        ): ArrayList<app.crash.OrderedRequest> = loader.AdLists.bannerList(placement, admob, admobBackup, adManager, vk)

        /** The interstitial request list of a placement: AdMob (three units), Ad Manager, VK; Pangle and InMobi have no interstitial adapter here. */
        @JvmStatic
        fun buildInterstitialAdList(
            context: Context, placement: cache.entries.CacheKey, admob: cache.entries.CacheKey?, admobBackup: cache.entries.CacheKey?,
            admobThird: cache.entries.CacheKey?, adManager: cache.entries.CacheKey?, vk: cache.entries.CacheKey?,
            pangle: cache.entries.CacheKey?, inmobi: cache.entries.CacheKey?,
        ): ArrayList<app.crash.OrderedRequest> = loader.AdLists.interstitialList(placement, admob, admobBackup, admobThird, adManager, vk)

        // Keeps a reward unlock (item, expiry time, category); a newer record of the same item replaces the old one.
        @JvmStatic
        fun saveUnlockRecord(context: Context, record: app.reminder.RecordState) {
            val records = readUnlockRecords(context)
            val kept = JSONArray()
            for (i in 0 until records.length()) {
                val old = app.reminder.RecordState()
                old.fromJson(records.optJSONObject(i))
                if (old != record) kept.put(old.toJson())
            }
            kept.put(record.toJson())
            context.getSharedPreferences(UNLOCK_PREFS, Context.MODE_PRIVATE).edit().putString(UNLOCK_RECORDS, kept.toString()).apply()
        }

        // Whether a rewarded unlock of this item in this category is saved and not yet expired.
        @JvmStatic
        fun isUnlocked(context: Context, item: app.reminder.ExtendedJsonSource, category: String): Boolean {
            val records = readUnlockRecords(context)
            val now = System.currentTimeMillis()
            for (i in 0 until records.length()) {
                val record = app.reminder.RecordState()
                record.fromJson(records.optJSONObject(i))
                if (record.name == category && record.count == item.getDuration() && record.timestamp > now) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun shareFile(activity: Activity, file: File) = shareFileWithIntent(activity, file)

        private fun aspect(context: Context): Float {
            val metrics = context.resources.displayMetrics
            val width = Math.min(metrics.widthPixels, metrics.heightPixels).toFloat()
            val height = Math.max(metrics.widthPixels, metrics.heightPixels).toFloat()
            return if (height <= 0f) 0f else width / height
        }

        // Screen classes by shape (short side / long side): long phones (2:1 and longer), wide
        // screens (5:8 and squatter) and large, tablet-like ones (3:4 and squatter).
        @JvmStatic
        fun isLongScreen(context: Context): Boolean = aspect(context) <= 0.5f

        @JvmStatic
        fun isWideScreen(context: Context): Boolean = aspect(context) >= 0.62f

        @JvmStatic
        fun isMediumScreen(context: Context): Boolean = aspect(context) >= 0.62f

        @JvmStatic
        fun isSmallScreen(context: Context): Boolean = aspect(context) >= 0.74f

        @JvmStatic
        fun isLargeScreen(context: Context): Boolean = aspect(context) >= 0.74f

        @JvmStatic
        fun loadUrlImage(context: Context, url: String): com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> =
            com.bumptech.glide.Glide.with(context).load(url)

        @JvmStatic
        fun loadDataImage(context: Context, url: String): com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> =
            loadUrlImage(context, url)

        // Loads a downloaded resource image of an item; the key changes when the file does.
        @JvmStatic
        fun loadImage(context: Context?, path: String, category: String, item: app.reminder.ExtendedJsonSource?):
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> =
            loadImageWithSuffix(context, path, category, item, "")

        @JvmStatic
        fun loadImageWithSuffix(context: Context?, path: String, category: String, item: app.reminder.ExtendedJsonSource?, suffix: String):
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> {
            val file = File(path)
            val key = category + "_" + (item?.getPosition() ?: 0) + "_" + suffix + "_" + file.lastModified()
            return com.bumptech.glide.Glide.with(context!!).load(file).signature(com.bumptech.glide.signature.ObjectKey(key))
        }

        // The column's index, also under the back-quoted name some queries give; -1 when absent.
        @JvmStatic
        fun getColumnIndexSafe(cursor: android.database.Cursor, name: String): Int {
            val index = cursor.getColumnIndex(name)
            return if (index >= 0) index else cursor.getColumnIndex("`$name`")
        }

        // Opens the system settings of the app's notifications.
        @JvmStatic
        fun handleNotificationClick(activity: Activity) {
            try {
                val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.packageName)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The end-of-guide events: the guide is done, with the lock and theme the user chose.
        @JvmStatic
        fun logGuideEvents(context: Context) {
            val prefs = AppPrefs.getPrefs(context)
            app.tracking.EventLogger.logEvent(context, "guide", "finish")
            app.tracking.EventLogger.logEvent(context, "guide", "theme_" + prefs.getInt("theme_id", 1))
        }

        // Drops what was read of the stored entries, so the data restored from a backup is read afresh.
        @JvmStatic
        fun reset(context: Context) {
            DiaryRepository.getInstance().reset(context)
        }

        // The day of a time as the number the big-day settings keep (the day's start in milliseconds).
        @JvmStatic
        fun formatDate(time: Long): String = startOfDay(time).toString()

        @JvmStatic
        fun getCurrentCalendarDate(): Long = startOfDay(System.currentTimeMillis())

        // The month and year of a time, for the calendar's title.
        @JvmStatic
        fun getCalendarDate(context: Context, time: Long): String {
            val format = SimpleDateFormat("LLLL yyyy", LocaleHelper.current(context).locale)
            return format.format(Date(time))
        }

        @JvmStatic
        fun setupLottie(view: LottieAnimationView) {
            enableLottieSystemAnimations(view)
        }
            // Other names callers give the date helpers above.
        @JvmStatic
        fun formatDate(context: Context?, time: Long): String = formatDateOnly(context, time)

        @JvmStatic
        fun addDaysToMillis(days: Int, time: Long): Long = addDays(days, time)

        @JvmStatic
        fun startOfDayMillis(time: Long): Long = startOfDay(time)

        @JvmStatic
        fun getCalendar(context: Context?): Calendar = getWeekCalendar(context)

        @JvmStatic
        fun getAmPmStrings(context: Context): Array<String> =
            java.text.DateFormatSymbols(LocaleHelper.current(context).locale).amPmStrings

        /** The folder the PDF export writes its files into (emptied when the app starts). */
        @JvmStatic
        fun getCacheDirectory(context: Context): String {
            val dir = File(context.cacheDir, "pdf")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir.absolutePath
        }

        @JvmStatic
        fun formatDateTime(context: Context?, time: Long): String = formatDateTimeOnly(context, time)

        @JvmStatic
        fun formatDay(context: Context?, time: Long): String = formatDayOfMonth(context, time)

        @JvmStatic
        fun formatDateFull(context: Context, time: Long): String = formatFullDateTime(context, time)

        @JvmStatic
        fun formatDateNumeric(context: Context?, time: Long): String = formatShortDate(context, time)

        @JvmStatic
        fun formatDateCompact(context: Context?, time: Long): String = formatCompactDate(context, time)

        @JvmStatic
        fun getFirstDayOfWeekSetting(context: Context?): Int = getFirstDayOfWeek2(context)

        @JvmStatic
        fun today(): Long = todayStart()

        // A length of time as days and hours, or hours and minutes when under a day.
        @JvmStatic
        fun formatDuration(context: Context?, millis: Long): String {
            val minutes = millis / 60000L
            val hours = minutes / 60L
            val days = hours / 24L
            return if (days > 0) "${days}d ${hours % 24}h" else "${hours}h ${minutes % 60}m"
        }

        @JvmStatic
        fun findChildViewById(root: View, id: Int): View? = StringDecoder.findChildViewById(id, root)
    }
}
