package app.diary.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.File

/** Resource and file lookups of the inspiration and photo-frame screens. */
object ColorUtils {

    /** The string resource named [key], or [key] itself when there is none. */
    @JvmStatic
    fun resolveString(key: String?, context: Context): String {
        if (key.isNullOrEmpty()) return ""
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }

    /** Tags of a built-in inspiration: the string array "inspiration_tags_<id>", if the app has it. */
    @JvmStatic
    fun getDefaultTags(context: Context, itemId: Int): ArrayList<String> {
        val id = context.resources.getIdentifier("inspiration_tags_$itemId", "array", context.packageName)
        return if (id != 0) ArrayList(context.resources.getStringArray(id).asList()) else ArrayList()
    }

    /** The text of a caption file (a path, or a name in the app's files folder); null when it is missing. */
    @JvmStatic
    fun readFileText(context: Context, name: String): String? {
        val file = File(name).takeIf { it.isAbsolute } ?: File(context.filesDir, name)
        return if (file.isFile) file.readText() else null
    }

    /** The average colour of a picture as "#RRGGBB" (white when it cannot be read). */
    @JvmStatic
    fun getImageColor(context: Context, path: String): String {
        val options = BitmapFactory.Options().apply { inSampleSize = 16 }
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return "#FFFFFF"
        val pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true)
        val color = pixel.getPixel(0, 0)
        if (pixel !== bitmap) pixel.recycle()
        bitmap.recycle()
        return String.format("#%06X", 0xFFFFFF and Color.rgb(Color.red(color), Color.green(color), Color.blue(color)))
    }
}
