package monitor

/**
 * Whether the app's own screens may come up when it returns to the foreground; a purchase clears it
 * before Google Play's sheet opens over the app.
 */
class InterfaceMonitor private constructor() {

    @JvmField
    var enabled = true

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InterfaceMonitor() }

        @JvmStatic
        fun getInstance(): InterfaceMonitor = shared
    }
}
