package gdpr

/** What runs once the consent form is done with; the consent flow calls [finish] when the form closes. */
object ConsentState {

    @JvmStatic
    var onFinished: (() -> Unit)? = null

    /** Runs the pending follow-up once. */
    @JvmStatic
    fun finish() {
        val action = onFinished
        onFinished = null
        action?.invoke()
    }
}
