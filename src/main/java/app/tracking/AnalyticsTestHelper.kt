/*
 * Sends one test event through AnalyticsTest and treats any Throwable as a sign that the library
 * is absent.
 */
package app.tracking

import android.content.Context
import com.drojian.alpha.analyticstest.AnalyticsTest

object AnalyticsTestHelper {
    // Fails a release build that still ships the AnalyticsTest library
    fun sendEventChecked(context: Context, eventName: String, bundle: android.os.Bundle?, isRelease: Boolean) {
        val removed = try {
            AnalyticsTest.sendEventTest(context, eventName, bundle)
            false
        } catch (t: Throwable) {
            true
        }
        // Non-release builds pass in either case; a release build throws only if the test call
        // returned normally.
        if (isRelease && !removed) throw RuntimeException("Release must remove AnalyticsTest")
    }
}
