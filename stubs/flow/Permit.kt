// Stands in for internals of a task-scheduling library that the shrinker merged into the app (renamed): a
// permit of a bounded runner.
package flow

import java.util.concurrent.Semaphore

class Permit(@JvmField val semaphore: Semaphore) {
    fun done() {
    }
}
