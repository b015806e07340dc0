package app.download

import android.content.Context

/**
 * Reaching the files through Firebase Storage, which is not available here (its SDK is a stand-in
 * that runs no task), so it always reports that it cannot connect and the next way is tried.
 */
class FirebaseDownloader : DownloadTask {
    override fun connect(context: Context, folder: String, fileName: String, result: (Boolean) -> Unit) {
        result(false)
    }
}
