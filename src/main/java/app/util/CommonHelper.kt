/*
 * Collects static helpers used across the app: ad-source list builders, Crashlytics logging, byte
 * and stream utilities, ASCII case helpers and calendar math, plus a shared instance that serves
 * as log sink and Task continuation. The ad builders share one pattern. A JSON array of short
 * source codes is walked in order, and each code is offered to several matchers that may append an
 * OrderedRequest built by StringDecoder.buildRequest from the current list. Only after every code
 * is processed is the caller's list replaced by the new one. The byte helpers pair up: readFully
 * feeds readLittleEndianLong, and writeLittleEndianBytes backs writeUnsignedShort, so a value
 * written by one side reads back the same through the other. Companion members are @JvmStatic or
 * @JvmField, so Java callers reach them as plain statics.
 */
package app.util

import app.analytics.AppUtils as AdAppUtils
import admob.AdMobConfig
import app.analytics.AppUtils as AnalyticsAppUtils
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.savedstate.SavedStateRegistryOwner
import billing2.BillingHelper
import cache.entries.CacheKey
import cache.CoreCacheEntry
import cache.ExtraCacheEntry
import cache.PositionedCacheEntry
import com.google.android.gms.common.internal.zas
import com.google.android.gms.stats.zzd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.obrobex.admob.AdType
import config.ConfigSource
import core.RuntimeState
import app.crash.CrashReportTask
import app.crash.OrderedRequest
import feature.Feature
import feature.FeatureRegistry
import feature.FeatureSet
import app.ads2.MultiTypeHelper
import ads.inmobi.AccountSource
import logs.LogSink
import app.config.DefaultPrefs
import app.util5.PrefsHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import sources.SourceNames
import text.StringDecoder
import app.analytics.AppUtils as UtilsAppUtils
import ads.vk.VkAdapterClassNames
import java.io.ByteArrayOutputStream
import java.io.CharConversionException
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import org.json.JSONArray

/**
 * Implements several callback interfaces at once, so the one object from getInstance can be handed
 * out as a LogSink, a ConfigSource or a Task continuation; the overrides written in this class are
 * logMessage and then.
 */
open class CommonHelper : zzd, LogSink, ConfigSource, Continuation<Any?, Any?>, zas {
    companion object {

        /**
         * Backs getInstance; it is public and mutable, so whatever is assigned here is what
         * getInstance returns from then on.
         */
        @JvmField
        var instance: CommonHelper? = null

        @JvmField
        var settings: DefaultPrefs? = null

        @JvmField
        var logger: PrefsHelper? = null

        /**
         * Creates the object on the first call when the field is still null and returns that same
         * object on later calls.
         */
        @JvmStatic
        fun getInstance(): CommonHelper {
            if (instance == null) {
                instance = CommonHelper()
            }
            return instance!!
        }

        @JvmField
        var executor: Executor? = null

        /**
         * Finds every registered feature whose name equals the argument and answers true if at
         * least one of them is enabled. A name that no feature has throws RuntimeException instead
         * of returning false, so callers must pass registered names only. Example: two features
         * named "x", one disabled and one enabled, give true.
         */
        @JvmStatic
        fun isFeatureEnabled(feature: String): Boolean {
            val enabledFeatures = FeatureSet.entry
            val allFeatures: Collection<Feature> = Collections.unmodifiableSet(FeatureRegistry.features)
            val matchingFeatures = HashSet<Feature>()
            for (features in allFeatures) {
                if (features.name() == feature) {
                    matchingFeatures.add(features)
                }
            }
            if (matchingFeatures.isEmpty()) {
                throw java.lang.RuntimeException("Unknown feature $feature")
            }
            for (features3 in matchingFeatures) {
                if (features3.isEnabled()) {
                    return true
                }
            }
            return false
        }

        /**
         * Prints the stack trace and records the throwable as a non-fatal in Crashlytics; a
         * Throwable raised while recording is caught and printed, so a failure in reporting does
         * not propagate to the caller.
         */
        @JvmStatic
        fun logException(th: Throwable) {
            try {
                th.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(th)
            } catch (th2: Throwable) {
                th2.printStackTrace()
            }
        }

        /** The ad adapters' name for [logAnalyticsEvent]. */
        @JvmStatic
        fun log(message: String) = logAnalyticsEvent(message)

        /** Appends [first] and [second] to [builder] and logs the whole text. */
        @JvmStatic
        fun appendAndLog(builder: StringBuilder, first: String, second: String, logger: CommonHelper) {
            builder.append(first).append(second)
            log(builder.toString())
        }

        /**
         * Sends a breadcrumb line to Crashlytics. Empty text is skipped by TextUtils.isEmpty, and
         * any exception from Crashlytics is printed rather than thrown.
         */
        @JvmStatic
        fun logAnalyticsEvent(str: String) {
            try {
                if (!TextUtils.isEmpty(str)) {
                    // Crashlytics logs the time relative to its own start, not wall-clock time.
                    FirebaseCrashlytics.getInstance().log(str)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Wraps a cache entry's string value in a CrashReportTask and appends a core-adapter
         * OrderedRequest tagged with source. Nothing is added when the entry is null or its value
         * is null or empty; a value that is not a String fails the cast with ClassCastException.
         */
        @JvmStatic
        fun addCoreAdSource(
            requestsList: ArrayList<Any?>,
            entry: CoreCacheEntry?,
            source: String
        ) {
            entry?.let {
                val value = it.value as String?
                if (value != null && !TextUtils.isEmpty(value)) {
                    val params = CrashReportTask(value)
                    requestsList.add(OrderedRequest(AdType.coreAdapter, source, params))
                }
            }
        }

        /**
         * Same steps as addCoreAdSource, but the request is tagged AdType.extraAdapter.
         */
        @JvmStatic
        fun addExtraAdSource(requestsList: ArrayList<Any?>, entry: ExtraCacheEntry?, source: String) {
            entry?.let {
                val value = it.value as String?
                if (value != null && !TextUtils.isEmpty(value)) {
                    val params = CrashReportTask(value)
                    requestsList.add(OrderedRequest(AdType.extraAdapter, source, params))
                }
            }
        }

        /**
         * Like addCoreAdSource, tagged AdType.positionedAdapter, and it also writes
         * positionKey.key under "ad_position_key" into the task's extra before the request is
         * queued.
         */
        @JvmStatic
        fun addPositionedAdSource(
            requestsList: ArrayList<Any?>,
            entry: PositionedCacheEntry?,
            source: String,
            positionKey: CacheKey
        ) {
            entry?.let {
                val value = it.value as String?
                if (value != null && !TextUtils.isEmpty(value)) {
                    val params = CrashReportTask(value)
                    // The cast throws ClassCastException if the task's extra is not a Bundle.
                    val extras = params.extra as Bundle
                    extras.putString("ad_position_key", positionKey.key)
                    requestsList.add(OrderedRequest(AdType.positionedAdapter, source, params))
                }
            }
        }

        /**
         * Maps one source code to at most one banner or native request and appends it to
         * arrayList; arrayList1 is only handed to buildRequest. The plain codes "in-b" and "in-n"
         * pass the fixed variant "r", and prefixed codes pass the whole code as the variant.
         * Example: "in_m-nb-7" gives a native request built with "in_m-nb-7", and "xyz" adds
         * nothing.
         */
        @JvmStatic
        fun addInBannerSources(str: String, arrayList1: ArrayList<Any?>, arrayList: java.util.ArrayList<Any?>) {
            val orderedRequest = if (str == "in-b") {
                StringDecoder.buildRequest(AccountSource.bannerName, "r", arrayList1)
            } else if (str == "in-n") {
                StringDecoder.buildRequest(AccountSource.nativeName, "r", arrayList1)
            } else if (str.startsWith("in_m-nb-")) {
                StringDecoder.buildRequest(AccountSource.nativeName, str, arrayList1)
            } else {
                if (!str.startsWith("in_m-b-")) {
                    null
                } else StringDecoder.buildRequest(AccountSource.bannerName, str, arrayList1)
            }
            if (orderedRequest != null) {
                arrayList.add(orderedRequest)
            }
        }

        /**
         * Parses str as a JSON array of source codes and rebuilds arrayList1 from them in array
         * order. Each code is offered to every matcher below, so one code can yield several
         * requests and an unmatched code yields none. A null or empty str leaves the list
         * untouched, and "[]" empties it.
         */
        @JvmStatic
        fun addInterstitialSources(str: String?, arrayList1: ArrayList<Any?>) {
            if (str != null && str != "") {
                try {
                    val jSONArray = JSONArray(str)
                    // Results collect in a separate list because every matcher call still receives
                    // arrayList1; replacing it only after the loop keeps that input the same for
                    // all codes.
                    val arrayList = java.util.ArrayList<Any?>()
                    for (i in 0 until jSONArray.length()) {
                        val string = jSONArray.getString(i)
                        AdAppUtils.addAdmobInterstitialRequest(string, arrayList1, arrayList)
                        AdAppUtils.addAdmobSplashRequest(string, arrayList1, arrayList)
                        addAdMobInterstitialSources(string, arrayList1, arrayList)
                        addAdMobSplashSources(string, arrayList1, arrayList)
                        // For VK, the bare code "vk" uses variant "r", and a code starting "vk-i-"
                        // passes itself as the variant. Example: "vk-i-2" builds with "vk-i-2".
                        val buildRequest = if ("vk" == string) {
                            StringDecoder.buildRequest(VkAdapterClassNames.interstitialAdapterName, "r", arrayList1)
                        } else {
                            if (!string.startsWith("vk-i-")) {
                                null
                            } else StringDecoder.buildRequest(VkAdapterClassNames.interstitialAdapterName, string, arrayList1)
                        }
                        if (buildRequest != null) {
                            arrayList.add(buildRequest)
                        }
                        // Same rule for the in codes: "in-i" maps to variant "r", and the prefix
                        // "in_m-i-" passes the full code.
                        val buildRequest2 = if ("in-i" == string) {
                            StringDecoder.buildRequest(AccountSource.interstitialName, "r", arrayList1)
                        } else {
                            if (!string.startsWith("in_m-i-")) {
                                null
                            } else StringDecoder.buildRequest(AccountSource.interstitialName, string, arrayList1)
                        }
                        if (buildRequest2 != null) {
                            arrayList.add(buildRequest2)
                        }
                    }
                    // This point is reached only when every element was read and matched without
                    // error; a JSONException or a matcher failure jumps to the catch and leaves
                    // arrayList1 as it was.
                    arrayList1.clear()
                    arrayList1.addAll(arrayList)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Rebuilds arrayList1 the same way as addInterstitialSources, for banner and native codes.
         * It uses the AdMob and VK matchers, maps "s" to the SourceNames native adapter with
         * variant "n", and sends the in codes through addInBannerSources. A null or empty str
         * changes nothing, and a parse failure is printed and keeps the old list.
         */
        @JvmStatic
        fun addNativeSources(str: String?, arrayList1: ArrayList<Any?>) {
            if (str != null && str != "") {
                try {
                    val jSONArray = JSONArray(str)
                    val arrayList = java.util.ArrayList<Any?>()
                    for (i in 0 until jSONArray.length()) {
                        val string = jSONArray.getString(i)
                        AdAppUtils.addAdmobBannerRequest(string, arrayList1, arrayList)
                        addAdMobBannerSources(string, arrayList1, arrayList)
                        AdAppUtils.addVkRequest(string, arrayList1, arrayList)
                        val buildRequest: OrderedRequest? = if ("s" == string) {
                            StringDecoder.buildRequest(SourceNames.nativeName, "n", arrayList1)
                        } else {
                            null
                        }
                        buildRequest?.let { arrayList.add(it) }
                        addInBannerSources(string, arrayList1, arrayList)
                    }
                    arrayList1.clear()
                    arrayList1.addAll(arrayList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Matches the AdMob interstitial codes against AdMobConfig.rewardedAdClassName. The codes
         * "am-i-h", "am-i-m" and "am-i-r" pass their last letter as the variant, and any code
         * starting "ad_m-i-" passes the full code. Unmatched codes add nothing.
         */
        @JvmStatic
        fun addAdMobInterstitialSources(
            str: String,
            jsonList: ArrayList<Any?>,
            newList: ArrayList<Any?>
        ) {
            val orderedRequest = when {
                str == "am-i-h" -> StringDecoder.buildRequest(
                    AdMobConfig.rewardedAdClassName,
                    "h",
                    jsonList
                )

                str == "am-i-m" -> StringDecoder.buildRequest(
                    AdMobConfig.rewardedAdClassName,
                    "m",
                    jsonList
                )

                str == "am-i-r" -> StringDecoder.buildRequest(
                    AdMobConfig.rewardedAdClassName,
                    "r",
                    jsonList
                )

                str.startsWith("ad_m-i-", false) -> StringDecoder.buildRequest(
                    AdMobConfig.rewardedAdClassName,
                    str,
                    jsonList
                )

                else -> null
            }

            orderedRequest?.let { newList.add(it) }
        }

        /**
         * Covers two AdMob families in one table: "am-b-" codes and the "ad_m-b-" prefix go to the
         * banner class, while "am-n-" codes and the "ad_m-nb-" prefix go to the native class.
         * Exact codes use their suffix letter h, m or r as the variant, and prefixed codes use the
         * whole code. Example: "am-n-m" gives a native request with variant "m".
         */
        @JvmStatic
        fun addAdMobBannerSources(str: String, arrayList1: ArrayList<Any?>, arrayList: ArrayList<Any?>) {
            val orderedRequest = when {
                str == "am-b-h" -> StringDecoder.buildRequest(AdMobConfig.bannerAdClassName, "h", arrayList1)
                str == "am-b-m" -> StringDecoder.buildRequest(AdMobConfig.bannerAdClassName, "m", arrayList1)
                str == "am-b-r" -> StringDecoder.buildRequest(AdMobConfig.bannerAdClassName, "r", arrayList1)
                str == "am-n-h" -> StringDecoder.buildRequest(AdMobConfig.nativeAdClassName, "h", arrayList1)
                str == "am-n-m" -> StringDecoder.buildRequest(AdMobConfig.nativeAdClassName, "m", arrayList1)
                str == "am-n-r" -> StringDecoder.buildRequest(AdMobConfig.nativeAdClassName, "r", arrayList1)
                str.startsWith("ad_m-b-", false) -> StringDecoder.buildRequest(AdMobConfig.bannerAdClassName, str, arrayList1)
                str.startsWith("ad_m-nb-", false) -> StringDecoder.buildRequest(AdMobConfig.nativeAdClassName, str, arrayList1)
                else -> null
            }

            orderedRequest?.let {
                arrayList.add(it)
            }
        }

        /**
         * Matches the "am-v-" codes and the "ad_m-v-" prefix, building with
         * AdMobConfig.splashAdClassName; in this class it is called from addVideoSources.
         */
        @JvmStatic
        fun addAdMobRewardedSources(
            str: String,
            arrayList1: ArrayList<Any?>,
            arrayList: ArrayList<Any?>
        ) {
            val orderedRequest = when {
                str == "am-v-h" -> StringDecoder.buildRequest(AdMobConfig.splashAdClassName, "h", arrayList1)
                str == "am-v-m" -> StringDecoder.buildRequest(AdMobConfig.splashAdClassName, "m", arrayList1)
                str == "am-v-r" -> StringDecoder.buildRequest(AdMobConfig.splashAdClassName, "r", arrayList1)
                str.startsWith("ad_m-v-", false) -> StringDecoder.buildRequest(
                    AdMobConfig.splashAdClassName,
                    str,
                    arrayList1
                )

                else -> null
            }

            orderedRequest?.let { arrayList.add(it) }
        }

        /**
         * Matches "am-s-h", "am-s-m", "am-s-r" and the "ad_m-o-" prefix against
         * AdMobConfig.appOpenAdClassName, with the same variant rule as the other AdMob matchers.
         */
        @JvmStatic
        fun addAdMobSplashSources(
            str: String,
            arrayList1: ArrayList<Any?>,
            arrayList: ArrayList<Any?>,
        ) {
            val orderedRequest = when (str) {
                "am-s-h" -> {
                    StringDecoder.buildRequest(AdMobConfig.appOpenAdClassName, "h", arrayList1)
                }

                "am-s-m" -> {
                    StringDecoder.buildRequest(AdMobConfig.appOpenAdClassName, "m", arrayList1)
                }

                "am-s-r" -> {
                    StringDecoder.buildRequest(AdMobConfig.appOpenAdClassName, "r", arrayList1)
                }

                else -> {
                    if (str.startsWith("ad_m-o-", false)) {
                        StringDecoder.buildRequest(AdMobConfig.appOpenAdClassName, str, arrayList1)
                    } else null
                }
            }
            orderedRequest?.let(arrayList::add)
        }

        /**
         * Rebuilds arrayList1 from a JSON array of video codes, the same way as
         * addInterstitialSources. VK matches "vk" or the "vk-v-" prefix on
         * VkAdapterClassNames.otherAdapterName, and in matches "in-v" or the "in_m-v-" prefix on
         * AccountSource.videoName.
         */
        @JvmStatic
        fun addVideoSources(str: String?, arrayList1: ArrayList<Any?>) {
            if (str != null && str != "") {
                try {
                    val jSONArray = JSONArray(str)
                    val arrayList = java.util.ArrayList<Any?>()
                    for (i in 0 until jSONArray.length()) {
                        val string = jSONArray.getString(i)
                        AdAppUtils.addAdmobVideoRequest(string, arrayList1, arrayList)
                        addAdMobRewardedSources(string, arrayList1, arrayList)
                        val buildRequest = if ("vk" == string) {
                            StringDecoder.buildRequest(VkAdapterClassNames.otherAdapterName, "r", arrayList1)
                        } else {
                            if (!string.startsWith("vk-v-")) {
                                null
                            } else StringDecoder.buildRequest(VkAdapterClassNames.otherAdapterName, string, arrayList1)
                        }
                        if (buildRequest != null) {
                            arrayList.add(buildRequest)
                        }
                        val buildRequest2 = if ("in-v" == string) {
                            StringDecoder.buildRequest(AccountSource.videoName, "r", arrayList1)
                        } else {
                            if (!string.startsWith("in_m-v-")) {
                                null
                            } else StringDecoder.buildRequest(AccountSource.videoName, string, arrayList1)
                        }
                        if (buildRequest2 != null) {
                            arrayList.add(buildRequest2)
                        }
                    }
                    arrayList1.clear()
                    arrayList1.addAll(arrayList)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Unlike the standard library function of the same name, this throws NullPointerException
         * rather than IllegalArgumentException and returns nothing, so no smart cast follows a
         * call.
         */
        @JvmStatic
        fun requireNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Always throws, with the IOException as the cause of a RuntimeException; it never returns
         * normally.
         */
        @JvmStatic
        fun rethrowAsRuntime(ioException: IOException) {
            val state = RuntimeState.current
            throw RuntimeException(ioException)
        }

        /**
         * Multiplies, rotates left 15 bits and multiplies again, all in wrapping 32-bit
         * arithmetic. Both multipliers are odd, so each step is a bijection on Int and distinct
         * inputs stay distinct; input 0 maps to 0.
         */
        @JvmStatic
        fun scrambleHash(hashCode: Int): Int {
            return Integer.rotateLeft(-0x3361D2AF * hashCode, 15) * 0x1B873593
        }

        /**
         * A null object hashes like an object whose hashCode is 0, so both give 0.
         */
        @JvmStatic
        fun hashObject(obj: Any?): Int {
            return scrambleHash(obj?.hashCode() ?: 0)
        }

        /**
         * Decompresses exactly originalLength compressed bytes from stream into a new array of
         * bufferSize bytes. Input is read in chunks of up to 2048 bytes, and each chunk is given
         * to the Inflater and inflated at the current output offset. Example: with exactly 5000
         * bytes left in the stream, the reads are 2048, 2048 and 904. The returned array is always
         * bufferSize long, and bytes past the inflated output stay zero.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun inflateStream(stream: FileInputStream, originalLength: Int, bufferSize: Int): ByteArray {
            val inflater = Inflater()

            try {
                val byteArray = ByteArray(bufferSize)
                val buffer = ByteArray(2048)
                var totalBytesRead = 0
                var bytesCopied = 0

                // Stops when the inflater reports the end of the deflate stream, asks for a
                // dictionary it was never given, or all expected input has been consumed.
                while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < originalLength) {
                    val bytesRead = stream.read(buffer)
                    // Running out of input early surfaces as IllegalStateException from check, not
                    // as IOException.
                    if (bytesRead < 0) {
                        check(false) {"Invalid zip data. Stream ended after \$totalBytesRead bytes. Expected $originalLength bytes"}
                    }

                    inflater.setInput(buffer, 0, bytesRead)

                    try {
                        val resultCnt = inflater.inflate(byteArray, bytesCopied, bufferSize - bytesCopied)
                        bytesCopied += resultCnt
                        totalBytesRead += bytesRead
                    } catch (formatEx: DataFormatException) {
                        throw IllegalStateException(formatEx.message)
                    }
                }

                // After the loop the consumed input must equal originalLength and the inflater
                // must have finished; either mismatch throws IllegalStateException.
                val bytesRead = totalBytesRead
                check(totalBytesRead == originalLength) {
                    "Didn't read enough bytes during decompression. expected=$originalLength actual=$bytesRead"
                }

                check(inflater.finished())  {"Inflater did not finish"}

                return byteArray
            } finally {
                // Releases the inflater's native memory whether decompression succeeded or threw.
                inflater.end()
            }
        }

        /**
         * Reads a table directory from a duplicate of the buffer, so the caller's position and
         * byte order stay untouched. It locates one table by tag, scans that table's data maps for
         * the emoji payload and parses the payload as a MetadataList flatbuffer. A missing table
         * or map ends in IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readEmojiMetadata(emojiMetadataBuffer: MappedByteBuffer): MetadataList {
            val byteBuffer = emojiMetadataBuffer.duplicate()
            byteBuffer.order(ByteOrder.BIG_ENDIAN)
            // Skip major and minor version
            byteBuffer.position(byteBuffer.position() + 4)
            // The table count is unsigned 16-bit; a header claiming more than 100 tables is
            // rejected.
            val numTables: Int = byteBuffer.getShort().toInt() and 0xFFFF
            if (numTables <= 100) {
                // Skip other header fields
                byteBuffer.position(byteBuffer.position() + 6)
                var metaPos: Long = -1
                // Each directory record is 16 bytes (tag, checksum, offset, length), and only tag
                // and offset are kept; the offset is widened as unsigned, so values of 2^31 and
                // above stay positive.
                for (i in 0 until numTables) {
                    val tag = byteBuffer.getInt()
                    // Ignore checksum
                    byteBuffer.position(byteBuffer.position() + 4)
                    val offset: Long = byteBuffer.int.toLong() and 0xFFFFFFFFL

                    // Ignore length
                    byteBuffer.position(byteBuffer.position() + 4)
                    // The first record carrying this tag wins, and later records are not read.
                    if (0x6d657461 == tag) {
                        metaPos = offset
                        break
                    }
                }
                // The two position moves below amount to an absolute seek to metaPos followed by
                // 12 more bytes, so metaPos counts from position 0 of the duplicate.
                if (metaPos != -1L) {
                    // Skip missing bytes (which contain other subtables) to reach metadata table
                    byteBuffer.position(byteBuffer.position() + (metaPos - byteBuffer.position()).toInt())
                    // Skip version and flags
                    byteBuffer.position(byteBuffer.position() + 12)
                    val numDataMaps: Long = byteBuffer.getInt().toLong() and 0xFFFFFFFFL
                    // Each data map record is 12 bytes (tag, offset, length), and its offset is
                    // relative to the table start, hence metaPos + dataOffset.
                    for (j in 0 until numDataMaps) {
                        val tag = byteBuffer.int
                        val dataOffset: Long = byteBuffer.int.toLong() and 0xFFFFFFFFL
                        val dataLength = byteBuffer.int
                        if (0x456d6a69 == tag || 0x656d6a69 == tag) {
                            byteBuffer.position((metaPos + dataOffset).toInt())
                            // The emoji payload is little-endian, unlike the big-endian table
                            // headers read above; the flatbuffer root switches the byte order and
                            // finds its root through the relative offset at the payload's start.
                            return MetadataList.getRootAsMetadataList(byteBuffer)
                        }
                    }
                }
                // Reached when no record carried the table tag or no data map matched.
                throw IOException("Cannot read metadata.")
            } else {
                // Reached when the header claims more than 100 tables.
                throw IOException("Cannot read metadata.");
            }
        }

        /**
         * Deflates bArr at level 1 (Deflater.BEST_SPEED) into a new array. Closing the
         * DeflaterOutputStream in use finishes the compressed stream into the byte buffer before
         * toByteArray reads it. The stream does not end a Deflater it was given, so the finally
         * block does that.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun compressBytes(bArr: ByteArray): ByteArray {
            val deflater = Deflater(1)
            val stream = ByteArrayOutputStream()
            try {
                DeflaterOutputStream(stream, deflater).use { d ->
                    d.write(bArr)
                }
            } finally {
                deflater.end()
            }
            return stream.toByteArray()
        }

        /**
         * Loops because InputStream.read may return fewer bytes than asked; each call fills the
         * rest of the array from offset read. End of stream before size bytes throws
         * IllegalStateException. A size of 0 returns an empty array without reading, and a
         * negative size fails at allocation.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(inputStream: InputStream, size: Int): ByteArray {
            val tmpBuff = ByteArray(size)
            var read = 0
            while (read < size) {
                val readNow = inputStream.read(tmpBuff, read, size - read)
                check(readNow >= 0) { "Not enough bytes to read: $size" }
                read += readNow
            }
            return tmpBuff
        }

        /**
         * Copies 8192 bytes at a time until read returns -1. Neither stream is closed here, so the
         * caller keeps ownership of both.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(inputStream: FileInputStream, out: OutputStream) {
            val buffer = ByteArray(8192)
            var count = inputStream.read(buffer)
            while (count >= 0) {
                out.write(buffer, 0, count)
                count = inputStream.read(buffer)
            }
        }

        /**
         * Reads i bytes and assembles them least significant first, each byte masked to 0..255 so
         * its sign bit does not spread. Example: bytes 0x34, 0x12 with i = 2 give 0x1234 = 4660.
         * Up to 8 bytes fit a Long.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianLong(inputStream: InputStream, i: Int): Long {
            val bytes = readFully(inputStream, i)
            var j = 0L
            for (index in (0 until i)) {
                j += ((bytes[index]).toLong() and 255) shl (index * 8)
            }
            return j
        }

        /**
         * Inverse of readLittleEndianLong: writes the low numBytes bytes of value, least
         * significant first. Since 8 * i binds tighter than shr, byte i is value shifted right by
         * 8*i bits and masked. Example: value 4660 with numBytes 2 writes 0x34, 0x12, and higher
         * bytes are dropped.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndianBytes(
            stream: ByteArrayOutputStream,
            value: Long,
            numBytes: Int
        ) {
            val buffer = ByteArray(numBytes)
            for (i in 0 until numBytes) {
                buffer[i] = (value shr 8 * i and 0xffL).toByte()
            }
            stream.write(buffer)
        }

        /**
         * Always throws CharConversionException, whose message MultiTypeHelper.concatThree builds
         * from the fixed text with str in the middle.
         */
        @JvmStatic
        @Throws(CharConversionException::class)
        fun throwUnsupportedEndianness(str: String) {
            throw CharConversionException(
                MultiTypeHelper.concatThree(
                    "Unsupported UCS-4 endianness (",
                    str,
                    ") detected"
                )
            )
        }

        /**
         * Stores owner as a tag on the view under a fixed resource id; reading it back needs that
         * same id, and passing null clears it.
         */
        @JvmStatic
        fun View.setViewTreeOwner(owner: SavedStateRegistryOwner?) {
            setTag(2131363962, owner)
        }

        /**
         * Same as setViewTreeOwner for a back-press dispatcher owner, under its own tag id.
         */
        @JvmStatic
        fun View.setActivityOwner(owner: OnBackPressedDispatcherOwner?) {
            setTag(2131363961, owner)
        }

        /**
         * Writes the low 16 bits little-endian, so larger values wrap: 65537 is written as 0x01,
         * 0x00.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeUnsignedShort(stream: ByteArrayOutputStream, `val`: Int) {
            writeLittleEndianBytes(stream, `val`.toLong(), 2)
        }

        /**
         * Treats an integer resource, scaled by 10000, as a millisecond timestamp and answers true
         * while the clock is still before it. If the resource cannot be read, the fallback
         * compares 0 with the clock, which is false whenever the clock is positive.
         */
        @JvmStatic
        fun isWithinValidPeriod(context: Context): Boolean {
            return try {
                val getInt =  context.resources.getInteger(2131427332).toLong() * 10000L
                getInt > System.currentTimeMillis()
            } catch (e: Exception) {
                e.printStackTrace()
                0L > System.currentTimeMillis()
            }
        }

        /**
         * Stores lanSel under "languageSel" in the private "language_sp" preferences. commit
         * writes synchronously and reports success, and a false result is logged. If the
         * preferences could not be opened, the null-safe chain yields null rather than false, so
         * nothing is saved and nothing is logged.
         */
        @JvmStatic
        fun saveLanguageSelection(context: Context, lanSel: String) {
            val loadAds: SharedPreferences? = try {
                context.getSharedPreferences("language_sp", 0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            try {
                val saved = loadAds?.edit()?.putString("languageSel", lanSel)?.commit()
                if (saved != null && !saved) {
                    Log.e("LanguageSp", "languageSel save fail\u3002lanSel = " + lanSel)
                }
            } catch (th: Exception) {
                th.printStackTrace()
            }
        }

        /**
         * Scans for the first a–z character and returns the same String object, without copying,
         * when there is none. Otherwise it copies once and flips bit 0x20 on each a–z from that
         * point on, which turns it into A–Z. All other characters, including non-ASCII letters,
         * stay as they are. Example: "x1y" gives "X1Y".
         */
        @JvmStatic
        fun toAsciiUpperCase(str: String): String {
            val lastPosition = str.length - 1
            var position = 0
            while (true) {
                if (position > lastPosition) {
                    return str
                }
                val char = str[position]
                if (char < 'a' || char > 'z') {
                    position++
                } else {
                    val charArray = str.toCharArray()
                    while (position <= lastPosition) {
                        var char = charArray[position]
                        if (char in 'a'..'z') {
                            charArray[position] = (char.code xor 32).toChar()
                        }
                        position++
                    }
                    return String(charArray)
                }
            }
        }

        /**
         * Mirror of toAsciiUpperCase for A–Z: input without uppercase ASCII returns the same
         * instance, and otherwise flipping starts at the first uppercase letter. Example: "abC"
         * gives "abc", with flipping starting at index 2.
         */
        @JvmStatic
        fun toAsciiLowerCase(str: String): String {
            val lastPosition = str.length - 1
            var position = 0
            while (true) {
                if (position > lastPosition) {
                    return str
                }
                val char = str[position]
                if (char < 'A' || char > 'Z') {
                    position++
                } else {
                    val charArray = str.toCharArray()
                    while (position <= lastPosition) {
                        val upper = charArray[position]
                        if (upper in 'A'..'Z') {
                            charArray[position] = (upper.code xor 32).toChar()
                        }
                        position++
                    }
                    return String(charArray)
                }
            }
        }

        // Letters are compared case-insensitively, every other character must match exactly
        @JvmStatic
        fun equalsIgnoreCaseAscii(str1: String, str2: String): Boolean {
            val str1Length = str1.length
            // The identity check comes first; after that, only equal-length strings are compared
            // char by char.
            if (str1 === str2) {
                return true
            }
            return if (str1Length != str2.length) {
                false
            } else {
                var i = 0
                while (i < str1Length) {
                    val charAt = str1[i]
                    val charAt2 = str2[i]
                    if (charAt != charAt2) {
                        // OR-ing 0x20 folds A–Z onto a–z, and subtracting 'a' maps letters to
                        // 0..25. As an unsigned Char, anything below 'a' wraps to a large value,
                        // so the single test ch >= 26 rejects every non-letter. Example: 'Q' and
                        // 'q' both give 16, while '[' gives 26 and is rejected even against '{'.
                        val ch = ((charAt.code or 0x20) - 'a'.code).toChar()
                        if (ch >= '\u001a' || ch != ((charAt2.code or 0x20) - 'a'.code).toChar()) {
                            return false
                        }
                    }
                    i++
                }
                true
            }
        }

        /**
         * month is zero-based as in Calendar, so 1 means February, which follows the Gregorian
         * leap rule (divisible by 4 and not by 100, or divisible by 400). Example: year 100 gives
         * 28 and year 400 gives 29. A month outside 0..11 returns -1.
         */
        @JvmStatic
        fun getDaysInMonth(year: Int, month: Int): Int {
            val monthNumber = month + 1
            return if (monthNumber == 1 || monthNumber == 3 || monthNumber == 5 || monthNumber == 7 || monthNumber == 8 || monthNumber == 10 || monthNumber == 12) {
                31
            } else {
                if (monthNumber != 2) {
                    if (monthNumber != 4 && monthNumber != 6 && monthNumber != 9 && monthNumber != 11) {
                        return -1
                    }
                } else {
                    if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                        return 29
                    }
                    return 28
                }
                return 30
            }
        }

        /** As getMonthStartDay, with the week-start setting given: the column (1 to 7) of the month's first day. */
        @JvmStatic
        fun getFirstDayOffset(weekStartDay: Int, year: Int, month: Int): Int {
            val instance = Calendar.getInstance()
            instance.set(year, month, 1)
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. weekStartDay 1 puts Monday in
            // column 1 and Sunday in 7, 2 keeps Calendar's numbering with Sunday first, and any
            // other value shifts by one so Saturday is column 1. Example: a month starting on
            // Wednesday (4) gives 3, 4 and 5 for those three cases.
            val dayOfWeek = instance.get(Calendar.DAY_OF_WEEK)
            return if (weekStartDay != 1) {
                if (weekStartDay != 2) {
                    if (dayOfWeek != 7) dayOfWeek + 1 else 1
                } else dayOfWeek
            } else if (dayOfWeek == 1) {
                7
            } else {
                dayOfWeek - 1
            }
        }

        /**
         * Same mapping as getFirstDayOffset, with the week start read from
         * AnalyticsAppUtils.getFirstDayOfWeek2; field 7 is Calendar.DAY_OF_WEEK.
         */
        @JvmStatic
        fun getMonthStartDay(applicationContext: Context, year: Int, month: Int): Int {
            val instance = Calendar.getInstance()
            instance.set(year, month, 1)
            val dayOfWeek = instance.get(7)
            val firstDayOfWeek2 = AnalyticsAppUtils.getFirstDayOfWeek2(applicationContext)
            return if (firstDayOfWeek2 != 1) {
                if (firstDayOfWeek2 != 2) {
                    if (dayOfWeek != 7) dayOfWeek + 1 else 1
                } else dayOfWeek
            } else if (dayOfWeek == 1) {
                7
            } else {
                dayOfWeek - 1
            }
        }

        /**
         * Throws IllegalArgumentException without a message for a negative i; zero passes.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun requireNonNegative(i: Int) {
            if (i < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Throws IllegalArgumentException with str as its message when condition is false; the
         * message comes first in the parameter list.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun requireTrue(str: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(str)
            }
        }
    }

    /**
     * Writes the message, after a decoded prefix, through UtilsAppUtils.addLog, then sets
     * BillingHelper.active to false, so every logged message carries that side effect.
     */
    override fun logMessage(message: String) {
        UtilsAppUtils.addLog(StringDecoder.decode("Jm45dA1hBWwsZDo=", "TqOPKl8W") + message)
        BillingHelper.active = false
    }

    /**
     * Logs the task's exception when the task failed and returns null in both cases, so the
     * continuation's result carries no data.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    constructor()
}
