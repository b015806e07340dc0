package logs

/** Takes one line of a component's log. */
interface LogSink {
    fun logMessage(message: String)
}
