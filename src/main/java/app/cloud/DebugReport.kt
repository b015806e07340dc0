package app.cloud

/** The last report of the Drive account and its backup files, made for the developer options. */
object DebugReport {
    @JvmField
    var DEFAULT_STRING: String = ""
}
