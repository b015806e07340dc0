package strings

/** Text searches in the argument order the screens call them (start index and default flags first). */
object StringPredicates {
    @JvmStatic
    fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

    @JvmStatic
    fun indexOf(startIndex: Int, defaults: Int, text: CharSequence, other: String, ignoreCase: Boolean): Int =
        text.indexOf(other, startIndex, ignoreCase)
}
