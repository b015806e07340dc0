package security

import app.dispatch.ErrorReporter
import diary.journal.lock.mood.daily.activity.sync.SyncReminderActivity
import timing.TimeMark
import android.content.pm.PackageManager
import text.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Proxy

object AppIntegrity {
    val startTime: TimeMark =
        StringDecoder.fromMillis(System.currentTimeMillis())

    fun haltFailure() {
        throw ErrorReporter.createError(0, "System.exit returned normally, while it was supposed to halt JVM.")
    }

    /**
     * Returns the first signing certificate as chars, or an empty string when the
     * package manager is proxied or the application class extends a "Killer" class.
     */
    fun getAppSignature(activity: SyncReminderActivity): String {
        try {
            val field: Field =
                activity.packageManager.javaClass.getDeclaredField("mPM")
            field.isAccessible = true
            val handler = field.get(activity.packageManager)
            if (Proxy.isProxyClass(handler.javaClass)) return ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val context = activity.applicationContext
            if (context.javaClass.simpleName == "App") {
                var cls: Class<*>? = context.javaClass.superclass
                while (cls != null && cls.name != "android.app.Application") {
                    if (cls.name.contains("Killer", false)) {
                        return ""
                    }
                    cls = cls.superclass
                }
                return activity.packageManager
                    .getPackageInfo(activity.packageName, PackageManager.GET_SIGNATURES)
                    .signatures[0]
                    .toCharsString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: Exception) {
            // ignore other exceptions
        }

        return ""
    }
}
