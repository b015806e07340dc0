package app.util

/** The adapters call the log helpers on CommonHelper's instance, as Java may; they are the companion's. */
fun CommonHelper.logAnalyticsEvent(str: String) = CommonHelper.logAnalyticsEvent(str)

fun CommonHelper.logException(th: Throwable) = CommonHelper.logException(th)
