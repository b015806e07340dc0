package app.scheduling

import app.context.ExecutionContext
import app.dispatch.ExecutorDispatcher

open class DispatcherBridge : ExecutorDispatcher() {

    lateinit var scheduler: Scheduler

    final override fun dispatch(context: ExecutionContext, runnable: Runnable) {
        scheduler.schedule(runnable, Priorities.DEFAULT, false)
    }
}
