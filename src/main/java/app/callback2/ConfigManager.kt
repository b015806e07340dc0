package app.callback2

/**
 * The app's install record: when it was installed and how often it has been started. The
 * Application reads it to tell a first launch (install time unknown, or no launch counted yet).
 */
class ConfigManager private constructor() {

    class Config {
        /** Install time in ms; -1 while unknown. */
        @JvmField
        var installTime: Long = -1L

        /** Launches counted so far. */
        @JvmField
        var launchCount: Int = 0
    }

    private val config = Config()

    fun getConfig(): Config = config

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }
}
