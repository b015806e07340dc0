package app.diary.listeners

/** An interstitial manager's result: whether its ad went on screen (false when it was refused or had none). */
fun interface ExitOnDeclineCallback {
    fun invoke(shown: Boolean)
}
