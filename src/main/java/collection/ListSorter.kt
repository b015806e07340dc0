package collection

import java.util.Collections

/** Sorts a list in place; lists of fewer than two items stay as they are. */
object ListSorter {
    @JvmStatic
    fun <T> sort(list: MutableList<T>, comparator: Comparator<in T>) {
        if (list.size > 1) Collections.sort(list, comparator)
    }

    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = sort(list, comparator)
}
