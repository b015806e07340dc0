package app.cloud

import android.os.Handler
import android.os.Looper
import app.download.DownloadManager
import diary.journal.lock.mood.daily.base.App
import java.util.concurrent.Executors

class ConnectedAction(
    val app: App?,
    val folder: String,
    val fileName: String,
    val zip: Boolean,
    val callback: CloudUtil.ZipCallback?,
) : (Any?) -> Any? {


    override fun invoke(p1: Any?): Any?  {
        val connected = p1 as Boolean
        if (!connected) return null
        val mInstance: DownloadManager = DownloadManager.getInstance()
        val downloadRunnable = DownloadRunnable(app, folder, fileName, zip, callback)
        synchronized(mInstance) {
            if (mInstance.mPool == null) mInstance.mPool = Executors.newSingleThreadExecutor()
            if (mInstance.mUiHandler == null) mInstance.mUiHandler = Handler(Looper.getMainLooper())
            mInstance.mPool!!.execute(downloadRunnable)
            ++mInstance.totalTasks
        }
        return null
    }
}
