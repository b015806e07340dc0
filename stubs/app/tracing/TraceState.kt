// Stands in for AndroidX tracing's internal state holder (renamed by the shrinker): the platform level that
// decides how sections are traced.
package app.tracing

import android.os.Build

object TraceState {
    @JvmField val version = Build.VERSION.SDK_INT
}
