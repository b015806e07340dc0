package app.callback2

/** Holds the task to run once remote settings are ready (the launcher screen's loader). */
class CallbackRegistry private constructor() {
    @JvmField
    var listener: Runnable? = null

    companion object {
        private val instance = CallbackRegistry()

        @JvmStatic
        fun getInstance(): CallbackRegistry = instance
    }
}
