package logcache

import java.io.File

/** The log cache's current configuration and its numbered log files. */
object CacheState {
    @JvmField var config: CacheConfig? = null
    @JvmField val fileManager = FileManager()

    /** Log files are named by their index (0, 1, 2, …) in the configured log folder. */
    class FileManager {
        fun parseIndex(name: String): Int = name.toIntOrNull() ?: -1

        fun createFile(index: Int): File? {
            val dir = config?.logDir ?: return null
            val file = File(dir, index.toString())
            return try {
                file.parentFile?.mkdirs()
                file.createNewFile()
                file
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /** Deletes the oldest (lowest-indexed) files beyond [capacity]. */
        fun prune(capacity: Int?) {
            val dir = config?.logDir ?: return
            val max = capacity ?: return
            val files = File(dir).listFiles()?.filter { parseIndex(it.name) >= 0 } ?: return
            files.sortedBy { parseIndex(it.name) }.dropLast(max).forEach { it.delete() }
        }
    }
}
