package app.sticker

/** Orders recent stickers by their key, highest first. */
class OrderComparator(private val key: OrderKey, kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = key.keyOf(second).compareTo(key.keyOf(first))
}
