package app.sticker

/** The sort key of a recent sticker: its id (custom stickers are numbered by the time they were made). */
class OrderKey(mode: Int) {
    fun keyOf(item: Any?): Long = (item as Number).toLong()
}
