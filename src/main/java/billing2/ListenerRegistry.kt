package billing2

import java.util.ArrayList

class ListenerRegistry {
    @JvmField
    val listeners = ArrayList<ChangeListener>()

    /** Screens that hear when an offer's countdown has run out (the Mine tab reads it as a field). */
    @JvmField
    val queued = ArrayList<ChangeListener>()

    /** The other name the screens use for [queued]. */
    val callbacks: ArrayList<ChangeListener>
        get() = queued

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

    /** The shared registry, for Java callers. */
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
