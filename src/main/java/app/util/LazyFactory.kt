package app.util

import java.util.concurrent.Executor

/** A value computed on first use and kept (thread-safe). */
object LazyFactory {

    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** Runs a task on the given executor, or on a thread of its own. */
    @JvmStatic
    fun runTask(executor: Executor?, task: Runnable, kind: Int) {
        if (executor != null) executor.execute(task) else Thread(task).start()
    }
}
