package app.download

/** One entry of the download order read from the remote settings: its kind, its place and its task. */
class DownloadSlot {
    @JvmField
    var order: Int = 0

    @JvmField
    var sortKey: Int = 0

    @JvmField
    var task: DownloadTask? = null
}
