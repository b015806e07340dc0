/*
 * Abstract base for request handlers: process checks that a request's byte buffer is array-backed
 * with position and offset 0, then hands it to handleRequest, which subclasses implement along
 * with initialize and fetchTopics. The companion holds shared static helpers for stack-trace text,
 * tolerant float comparison, nullable JSON string reads, HTTPS socket setup and loader
 * configuration. sslHolder is shared static state that applySslSocketFactory reads; while it is
 * null, connections are left unchanged.
 */
package app.topics

import app.analytics.CertData
import app.dispatch.ErrorReporter
import app.sdk.LoaderHolder
import app.sdk.SdkConfig
import app.input.ByteRequest
import android.content.Context
import android.text.TextUtils
import diary.journal.lock.mood.daily.base.App
import app.log.DebugLog
import app.analytics.AppUtils
import app.model.ImageSpec
import org.json.JSONObject
import java.net.HttpURLConnection
import java.nio.ByteBuffer
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLPeerUnverifiedException
import app.download.DownloadRetry
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Base for buffer request handlers, with shared static helpers. */
abstract class CertManager() {
    constructor(value: Int) : this()

    abstract fun initialize(app: App, appPackageName: String, sdkPackageName: String, adServicesCallback: DownloadRetry)

    open fun process(request: ByteRequest): ImageSpec {
        val data = request.data

        // The buffer must be array-backed and start at its beginning.
        AppUtils.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)

        // handleRequest gets the same buffer as request.data, already checked, so subclasses can
        // index its backing array from 0.
        return handleRequest(request, data)
    }

    abstract fun handleRequest(request: ByteRequest, buffer: ByteBuffer): ImageSpec

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun fetchTopics(
        topicsParam: String,
        excludedTopicsParam: List<*>
    ): List<*>

    companion object {

        @JvmStatic
        fun stackTraceToString(e: Throwable): String {
            try {
                // Both streams are closed by use before the collected text is returned.
                ByteArrayOutputStream().use { baos ->
                    PrintStream(baos).use { ps ->
                        e.printStackTrace(ps)
                        return baos.toString()
                    }
                }
            } catch (ioEx: Throwable) {
                // Any failure while writing is logged and replaced by fixed text, so callers never
                // receive an exception from this helper.
                DebugLog.log(null, ioEx.toString())
                return "cannot get stacktrace"
            }
        }

        @JvmStatic
        fun compareFloats(f: Float, g: Float): Int {
            // Example: 1.0000005f minus 1.0f is about 5e-7, inside ±1e-6, giving 0; 1.00001f minus
            // 1.0f exceeds it, giving 1. A NaN difference fails both tests and also gives 0.
            val min = f - g
            val epsilon = 1e-6.toFloat()
            return if (min > epsilon) {
                1
            } else if (min < -epsilon) {
                -1
            } else {
                // sign will be 0 if they're close enough to equality.
                0
            }
        }

        @JvmStatic
        fun optStringOrNull(obj: JSONObject, key: String): String? {
            // isNull is true for a missing key and for JSON null, so both yield null instead of
            // optString's fallback.
            return if (obj.isNull(key)) null else obj.optString(key)
        }

        /** Holds the SSLContext used for HTTPS connections, if one was set. */
        @JvmField
        var sslHolder: CertData? = null

        @JvmField
        var initialized: Boolean = false

        @JvmStatic
        fun applySslSocketFactory(connection: HttpURLConnection) {
            val sslHolder = sslHolder ?: return
            if (connection is HttpsURLConnection) {
                // Success returns at once, so only a thrown error, including a failed cast of
                // first to SSLContext, reaches the report; non-HTTPS connections are skipped.
                val result = try {
                    connection.sslSocketFactory = (sslHolder.first as SSLContext).socketFactory
                    return
                } catch (t: Throwable) {
                    t
                }
                ErrorReporter.report(
                    result,
                    StringBuilder("DigitalGovCertsUtils: can't setSSLSocketFactory to httpsURLConnection"), null
                )
            }
        }

        /** Passes the config and context to the shared loader and starts its task. */
        @JvmStatic
        fun configureSdk(
            application: Context,
            deviceId: String,
            advertisingID: String,
        ) {
            val sdkConfig = SdkConfig(deviceId, advertisingID)
            val loader = LoaderHolder.instance
            loader.config = sdkConfig
            loader.context = application
            val packageName = sdkConfig.packageName
            // && binds tighter than ||, so the emptiness check guards only the prefix test; the
            // two exact names match on their own.
            if (!TextUtils.isEmpty(packageName) && packageName.startsWith("com.my.targetdemo5.") || "ru.mail.mailapp" == packageName
                || "com.vkontakte.android" == packageName
            ) {
                // The flag is only ever set to true here, never reset.
                loader.isTrustedApp = true
            }
            val task = loader.task
            // The task runs after config and context are stored on the loader.
            loader.executor.execute(task)
        }
    }
}
