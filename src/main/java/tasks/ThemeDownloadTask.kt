package tasks

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.cloud.CloudUtil
import app.settings.ProfileConfig
import app.util5.ThemeUtils
import java.io.File

/**
 * Shows a downloaded theme's picture [name] as the view's background (read off the main thread,
 * set on it); when the theme's files are not on disk yet it starts their download instead.
 */
class ThemeDownloadTask(
    val activity: Activity,
    val theme: ProfileConfig,
    val name: String?,
    val view: View,
    val kind: Int
) : Runnable {
    override fun run() {
        val file = File(CloudUtil.getOrCreateDir(activity, "theme"), "/" + theme.id + "/" + name)
        if (!file.exists()) {
            ThemeUtils.saveTheme(activity, theme)
            return
        }
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
        activity.runOnUiThread {
            if (!activity.isFinishing) {
                view.background = BitmapDrawable(activity.resources, bitmap)
            }
        }
    }
}
