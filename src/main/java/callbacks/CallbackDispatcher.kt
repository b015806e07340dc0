package callbacks

/** A one-method callback a screen hands to a helper: told a result code and its data. */
fun interface CallbackDispatcher {
    fun onCallback(code: Int, data: Any?)
}
