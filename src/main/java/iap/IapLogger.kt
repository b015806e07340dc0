/*
 * Sends each IAP message to two sinks: a saved event tagged IAP and a logged IAP_IapManager event.
 */
package iap

import app.tracking.AppContextHolder
import app.tracking.EventLogger
import app.analytics.AppUtils

object IapLogger {
    fun logMessage(s: String) {
        AppUtils.saveEvent(
            "IapManager=$s",
            "IAP",
            true
        )
        EventLogger.logEvent(
            AppContextHolder.appContext, "IAP_IapManager", s
        )
    }
}
