package app.util3

import android.content.Context
import app.tracking.EventLogger

/**
 * Logs the funnel events (guide, share, retention, first launch) through [EventLogger].
 */
object AnalyticsLogger {

    private const val EVENT_FIRST_LAUNCH = "app_first_launch"

    @JvmStatic
    fun log(context: Context?, event: String?) = EventLogger.logEvent(context, event, null)

    @JvmStatic
    fun logEvent(context: Context?, event: String?) = EventLogger.logEvent(context, event, null)

    @JvmStatic
    fun logEvent(context: Context?, event: String?, value: String?) = EventLogger.logEvent(context, event, value)

    @JvmStatic
    fun logFirstLaunch(context: Context?) = EventLogger.logEvent(context, EVENT_FIRST_LAUNCH, null)
}
