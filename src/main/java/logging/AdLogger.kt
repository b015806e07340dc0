package logging

/** The ad adapters' log. */
object AdLogger {
    @JvmStatic
    fun getInstance(): AdLogger = this

    @JvmStatic
    fun log(message: String?) {
        Logger.log("AdLogger", message)
    }
}
