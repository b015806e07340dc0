package app.config

import android.app.Activity
import app.cloud.CloudUtil
import app.reminder.ReminderConfig
import diary.journal.lock.mood.daily.base.App
import java.io.File

/**
 * The home screen's cloud dialog (the banner carousel): its settings as Remote Config gives them, and its
 * images, which are downloaded into the app's files and read from there.
 */
object DialogCloudLoader {

    private const val FOLDER = "cloud_dialog"

    @JvmField
    val config = ReminderConfig()

    /** The settings the banner dialog shows. */
    @JvmStatic
    val dialogUrls: ReminderConfig
        get() = config

    private var dir: File? = null

    /** Fetches the images the parsed settings name that are not downloaded yet. */
    @JvmStatic
    fun apply(activity: Activity) {
        val folder = CloudUtil.getOrCreateDir(activity, FOLDER)
        dir = folder
        val app = activity.application as? App ?: return
        val names = ArrayList<String>(config.tags)
        names.add(config.title)
        names.add(config.message)
        names.add(config.coverImage)
        names.add(config.emojiImage)
        for (name in names) {
            if (name.isEmpty() || isRemote(name) || File(folder, name).exists()) continue
            try {
                CloudUtil.downloadFile(app, FOLDER, name, false, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Where an image of the dialog is read from: the address itself when it is one, else its downloaded file. */
    @JvmStatic
    fun buildDialogUrl(name: String): String {
        if (name.isEmpty() || isRemote(name)) return name
        val folder = dir ?: return name
        return File(folder, name).absolutePath
    }

    private fun isRemote(name: String) = name.startsWith("http://") || name.startsWith("https://")
}
