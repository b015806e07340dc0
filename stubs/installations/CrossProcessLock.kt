// Stands in for Firebase Installations' cross-process file lock (renamed by the shrinker); there is one process
// and no stored installation here, so the lock guards nothing.
package installations

import android.content.Context

class CrossProcessLock {
    fun release() {
    }

    companion object {
        @JvmStatic
        fun acquire(context: Context): CrossProcessLock = CrossProcessLock()
    }
}
