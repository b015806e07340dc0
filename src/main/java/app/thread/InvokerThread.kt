/*
 * Runs the given lambda on a new thread once it is started.
 */
package app.thread

class InvokerThread(val action: () -> Unit) : Thread() {
    override fun run() {
        action.invoke()
    }
}
