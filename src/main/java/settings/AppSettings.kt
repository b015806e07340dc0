package settings

/** App-wide flags kept while the process lives. */
class AppSettings private constructor() {
    @JvmField var pending: Any? = null
    @JvmField var isReady = false
    @JvmField var enabled = false

    companion object {
        private val INSTANCE = AppSettings()

        @JvmStatic
        fun instance(): AppSettings = INSTANCE

        @JvmStatic
        fun isEnabled(): Boolean = INSTANCE.enabled
    }
}
