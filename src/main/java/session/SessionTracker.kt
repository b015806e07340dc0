package session

/** Whether this process has gone through the Application start. */
class SessionTracker private constructor() {
    @JvmField
    @Volatile
    var initialized = false

    companion object {
        private val instance = SessionTracker()

        @JvmStatic
        fun getInstance(): SessionTracker = instance
    }
}
