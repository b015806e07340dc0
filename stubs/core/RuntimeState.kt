// Stand-in for a shrunk library internal that CommonHelper.rethrowAsRuntime reads before it rethrows: the state
// of the running thread (the thread itself); nothing else is kept.
package core

object RuntimeState {
    @JvmStatic
    val current: Thread
        get() = Thread.currentThread()
}
