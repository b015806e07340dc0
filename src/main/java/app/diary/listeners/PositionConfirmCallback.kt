package app.diary.listeners

/** The reloading interstitial manager's result: whether its ad went on screen. */
fun interface PositionConfirmCallback {
    fun invoke(shown: Boolean)
}
