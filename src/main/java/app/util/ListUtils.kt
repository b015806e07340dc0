package app.util

/** List helpers. */
object ListUtils {

    /** A copy of [ids] as a read-only list. */
    @JvmStatic
    fun convert(kind: Int, ids: List<Int>): List<Int> = ids.toList()
}
