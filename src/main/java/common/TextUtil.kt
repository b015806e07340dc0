package common

/** Text helpers. */
object TextUtil {

    /** [text] followed by [suffix], e.g. "45" and "%" give "45%". */
    @JvmStatic
    fun withSuffix(text: String, suffix: String): String = text + suffix
}
