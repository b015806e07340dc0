package data

/**
 * Whether the start-up work of the tab screen (the start-up interstitial) already ran in this
 * process; the first call answers false, later calls true.
 */
object AppState {

    private var launchHandled = false

    @JvmStatic
    fun isLaunchHandled(): Boolean {
        val handled = launchHandled
        launchHandled = true
        return handled
    }
}
