package runnables

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShareActivity
import java.io.File
import java.io.FileInputStream

/** Saves the achievement card image to the device's pictures and says whether it worked. */
class RestartRunnable(private val activity: AchievementShareActivity, private val kind: Int) : Runnable {

    override fun run() {
        val saved = try {
            val file = activity.createShareFile()
            file != null && save(file)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        activity.runOnUiThread {
            Toast.makeText(
                activity,
                activity.getString(if (saved) R.string.achievement_saved else R.string.have_no_permission_storage),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun save(file: File): Boolean {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            dir.mkdirs()
            @Suppress("DEPRECATION")
            values.put(MediaStore.Images.Media.DATA, File(dir, file.name).absolutePath)
        }
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        activity.contentResolver.openOutputStream(uri)?.use { out ->
            FileInputStream(file).use { it.copyTo(out) }
        } ?: return false
        return true
    }
}
