package app.scheduling

import app.context.ExecutionContext
import app.dispatch.Dispatcher

class DefaultDispatcher : Dispatcher() {

    override fun dispatch(context: ExecutionContext, runnable: Runnable) {
        DispatcherHolder.bridge.scheduler.schedule(runnable, Priorities.SECONDARY, false)
    }

    companion object {
        @JvmField
        val instance = DefaultDispatcher()
    }
}
