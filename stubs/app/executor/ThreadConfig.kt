// Stands in for internals of Firebase components (renamed by the shrinker), which the served libraries keep
// private; nothing provides values through them here.
package app.executor

import android.os.StrictMode

class ThreadConfig(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)
