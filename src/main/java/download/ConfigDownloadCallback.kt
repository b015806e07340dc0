package download

import android.content.Context
import app.cloud.CloudUtil
import app.config.DefaultPrefs
import app.sticker.StickerState
import java.io.File

/** Records a sticker pack whose file finished downloading, so the next update does not fetch it again. */
class ConfigDownloadCallback(
    val config: DefaultPrefs,
    val app: Context?,
    val sticker: StickerState
) : CloudUtil.DownloadCallback(config) {
    override fun onDownloadCallback(key: String, context: Context, file: File?) {
        if (file != null) {
            config.persist(sticker.id, sticker.count)
        }
    }
}
