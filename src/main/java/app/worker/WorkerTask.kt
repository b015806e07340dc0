package app.worker

import java.util.concurrent.Executor

/** A piece of background work and the executor it runs on. */
open class WorkerTask(@JvmField val executor: Executor, @JvmField val work: Runnable)
