package cache

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The background thread that start-up work runs on. */
object CacheState {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
