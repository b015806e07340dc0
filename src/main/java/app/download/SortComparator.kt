package app.download

/** kind 0: download slots in ascending sort key, the order in which they are tried. */
class SortComparator(private val kind: Int) : Comparator<DownloadSlot> {
    override fun compare(first: DownloadSlot, second: DownloadSlot): Int = first.sortKey.compareTo(second.sortKey)
}
