package monitor

/** A flag the purchase buttons clear before Google Play's sheet opens over the app; nothing reads it. */
class InterfaceMonitor private constructor() {

    @JvmField
    var enabled = true

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InterfaceMonitor() }

        @JvmStatic
        fun getInstance(): InterfaceMonitor = shared
    }
}
