package billing2

import java.util.ArrayList

class ListenerRegistry {
    @JvmField
    val listeners = ArrayList<ChangeListener>()

    /** Screens that hear when an offer's countdown has run out. */
    @JvmField
    val queued = ArrayList<ChangeListener>()

    @JvmField
    val callbacks = ArrayList<Any>()

    fun addListener(listener: ChangeListener) {
        if (listener !in listeners) {
            listeners.add(listener)
        }
    }

    fun notifyListeners(value: Boolean) {
        for (listener in ArrayList(listeners)) {
            listener.onChanged(value)
        }
    }

    /** The one registry, as the screens reach it. */
    object InstanceHolder {
        @JvmStatic
        fun getInstance(): ListenerRegistry = lazyInstance.value
    }

    companion object {
        @JvmField
        val lazyInstance: Lazy<ListenerRegistry> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ListenerRegistry()
        }

        @JvmStatic
        fun getInstance(): ListenerRegistry = lazyInstance.value
    }
}
