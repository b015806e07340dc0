package billing2

import java.util.ArrayList

class ListenerRegistry {
    private val listeners = ArrayList<ChangeListener>()
    private val queued = ArrayList<Any>()

    fun addListener(listener: ChangeListener) {
        if (listener !in listeners) {
            listeners.add(listener)
        }
    }

    fun notifyListeners(value: Boolean) {
        for (listener in listeners) {
            listener.onChanged(value)
        }
    }

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ListenerRegistry()
        }

        val instance: ListenerRegistry by lazyInstance
    }
}
