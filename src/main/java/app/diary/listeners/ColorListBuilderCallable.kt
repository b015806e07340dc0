package app.diary.listeners

import android.graphics.BitmapFactory
import android.os.Handler
import app.reminder.MediaFileInfo

/** Measures a picked picture off the main thread and hands it back to the editor (message 12). */
class ColorListBuilderCallable(private val handler: Handler, private val info: MediaFileInfo) : () -> Unit {
    override fun invoke() {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(info.path, bounds)
        val measured = if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            MediaFileInfo(info.isVideo, info.path, bounds.outWidth, bounds.outHeight, info.hidden, info.size)
        } else {
            info
        }
        handler.obtainMessage(12, measured).sendToTarget()
    }
}
