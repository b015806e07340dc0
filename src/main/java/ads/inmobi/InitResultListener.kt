package ads.inmobi

/** Told whether the InMobi SDK could be started. */
interface InitResultListener {
    fun onInitResult(success: Boolean)
}
