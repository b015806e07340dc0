package app.cloud

import app.download.DownloadManager
import app.remote.RemoteConfig
import diary.journal.lock.mood.daily.base.App
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches folder/fileName from the file server named in the remote settings into the app's folder
 * of that name; a zip is unpacked there. The callback is told on the main thread once the file is
 * in place. Without a server address nothing is fetched.
 */
class DownloadRunnable(
    val app: App?,
    val folder: String,
    val fileName: String,
    val zip: Boolean,
    val callback: CloudUtil.ZipCallback?,
) : Runnable {

    override fun run() {
        val context = app ?: return
        val base = RemoteConfig.getString(SERVER_KEY, "")
        if (base.isEmpty()) return
        val target = File(CloudUtil.getOrCreateDir(context, folder), if (zip) "$fileName.zip" else fileName)
        try {
            val connection = URL("${base.trimEnd('/')}/$folder/$fileName${if (zip) ".zip" else ""}").openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) return
                connection.inputStream.use { input -> FileOutputStream(target).use { output -> input.copyTo(output) } }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            target.delete()
            return
        }
        val report = callback ?: return
        if (report is CloudUtil.DownloadCallback) {
            report.key = fileName
            report.context = context
            report.file = if (zip) target.parentFile else target
        }
        if (zip) {
            CloudUtil.zipFolder(context, target, folder, fileName, true, MainThreadCallback(report))
        } else {
            MainThreadCallback(report).onSuccess()
        }
    }

    private class MainThreadCallback(private val callback: CloudUtil.ZipCallback) : CloudUtil.ZipCallback {
        override fun onSuccess() {
            val handler = DownloadManager.getInstance().mUiHandler
            if (handler == null) callback.onSuccess() else handler.post { callback.onSuccess() }
        }
    }

    companion object {
        /** The remote setting that holds the file server's address. */
        const val SERVER_KEY = "download_server_url"
    }
}
