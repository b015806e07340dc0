package app.callback2

import android.content.Context
import app.cloud.CloudUtil
import app.config.DefaultPrefs
import java.io.File
import model.JsonItem

/** Records a mood item whose file finished downloading, so the next update does not fetch it again. */
class DownloadCallback(
    val config: DefaultPrefs,
    val app: Context?,
    val item: JsonItem
) : CloudUtil.DownloadCallback(config) {
    override fun onDownloadCallback(key: String, context: Context, file: File?) {
        if (file != null) {
            config.persist(item.id, item.version)
        }
    }
}
