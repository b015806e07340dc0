package app.jobs

import app.worker.WorkerTask

/** kind 8: runs a worker task's work (on the executor it was handed to). */
class JobRunnable(val job: WorkerTask, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 8) job.work.run()
    }
}
