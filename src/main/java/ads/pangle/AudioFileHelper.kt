package ads.pangle

/** Hears whether the Pangle SDK started. */
interface AudioFileHelper {
    fun onInitResult(initResult: Boolean)
}
