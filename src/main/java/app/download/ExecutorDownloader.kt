package app.download

import android.content.Context
import app.util3.NetworkUtil

/** Reaching the file server directly over HTTP: possible whenever the device is online. */
class ExecutorDownloader : DownloadTask {
    override fun connect(context: Context, folder: String, fileName: String, result: (Boolean) -> Unit) {
        result(NetworkUtil.isNetworkAvailable(context))
    }
}
