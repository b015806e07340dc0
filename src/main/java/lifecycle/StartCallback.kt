package lifecycle

interface StartCallback {
    fun onStart()
}
