package app.scheduling

import app.dispatch.DebugStrings

class RunnableTask(runnable: Runnable, time: Long, priority: Priority) : QueuedTask(time, priority) {
    val runnable = runnable

    override fun run() {
        try {
            runnable.run()
        } finally {
            priority.javaClass
        }
    }

    public override fun toString(): String {
        return "Task[" + runnable.javaClass.simpleName + "@" + DebugStrings.address(runnable) + ", " + time + ", " + priority + "]"
    }
}
