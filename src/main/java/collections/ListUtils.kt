package collections

object ListUtils {
    /** Joins [items] with [separator]; [transform], when given, turns each item into its text. */
    @JvmStatic
    fun <T> joinToString(
        items: Iterable<T>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> Any?)?,
        defaults: Int,
    ): String = items.joinToString(separator, prefix ?: "", postfix ?: "") {
        if (transform != null) transform(it).toString() else it.toString()
    }
}
