package app.download

import android.content.Context

/** One way of reaching the file server; tells whether a file can be fetched through it. */
interface DownloadTask {
    fun connect(context: Context, folder: String, fileName: String, result: (Boolean) -> Unit)
}
