package app.util3

import android.app.ActivityManager
import android.content.Context

/** Tells whether the system runs low on memory, when ads are better not loaded. */
class MemoryChecker private constructor() {

    fun isLowMemory(context: Context): Boolean {
        val manager = context.applicationContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.lowMemory
    }

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MemoryChecker() }

        @JvmStatic
        fun getInstance(): MemoryChecker = shared
    }
}
