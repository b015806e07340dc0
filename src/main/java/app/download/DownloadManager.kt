package app.download

import android.os.Handler
import java.util.concurrent.ExecutorService

/** The one worker thread that runs downloads, the main-thread handler they report on, and their count. */
class DownloadManager private constructor() {
    @JvmField
    var mPool: ExecutorService? = null

    @JvmField
    var mUiHandler: Handler? = null

    @JvmField
    var totalTasks: Int = 0

    companion object {
        private val INSTANCE = DownloadManager()

        @JvmStatic
        fun getInstance(): DownloadManager = INSTANCE
    }
}
