// Stands in for ComponentActivity's private ReportFullyDrawnExecutorImpl (the executor that runs the pending
// "fully drawn" work on the next frame); the library keeps it private, so nothing here posts this one.
package androidx.activity

class ReportFullyDrawnExecutorImpl {
    @JvmField var currentRunnable: Runnable? = null
}
