package reporting

import android.os.Bundle

/** Where crash reporting sends its analytics events. */
interface ErrorSource {
    fun logCrashlyticsEvent(bundle: Bundle)
}
