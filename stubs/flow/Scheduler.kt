// Stands in for internals of a task-scheduling library that the shrinker merged into the app (renamed); nothing
// schedules work through them here.
package flow

class Scheduler {
    class Worker(@JvmField val outer: Child)

    interface Child {
        fun onSuccess(value: Any?)

        fun onError(e: Exception)
    }
}
