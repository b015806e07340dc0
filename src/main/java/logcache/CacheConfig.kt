package logcache

import android.content.Context
import java.io.File

/** Where and how much the file log of this process keeps. */
class CacheConfig {
    @JvmField var appContext: Context? = null
    @JvmField var processSuffix: String? = null
    @JvmField var capacity: Int = 0
    @JvmField var logRoot: String? = null
    @JvmField var logDir: String? = null
    @JvmField var currentFile: File? = null
}
