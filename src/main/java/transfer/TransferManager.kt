package transfer

import android.os.Handler
import java.util.concurrent.ExecutorService

/**
 * State of the running file transfers: their worker pool, the number of tasks and the handler
 * that times them out. The tab screen shuts it down when it is destroyed.
 */
class TransferManager {

    @JvmField
    var executor: ExecutorService? = null

    @JvmField
    var taskCount = 0

    @JvmField
    var handler: Handler? = null

    @JvmField
    val timeoutRunnable = Runnable {
        executor?.shutdownNow()
        executor = null
        taskCount = 0
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance: TransferManager by lazy { TransferManager() }

        @JvmStatic
        fun getInstance(): TransferManager = instance
    }
}
