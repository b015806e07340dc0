package view

/** Text helpers of the ad adapters' tags. */
object ViewStyler {
    /** [builder] with [text] appended, as a string ("AdmobVideo@" and an ad unit id). */
    @JvmStatic
    fun appendAndBuild(text: String?, builder: StringBuilder): String = builder.append(text).toString()

    @JvmStatic
    fun appendAndToString(text: String?, builder: StringBuilder): String = appendAndBuild(text, builder)
}
