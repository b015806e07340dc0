package app.backdrop.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import text.StringDecoder
import app.util5.BackdropLoader
import java.io.File
import org.json.JSONObject

class ImageItem : BaseItem {

    constructor() {
        minLevel = -1
        type = 3
    }

    constructor(context: Context, label: String) {
        minLevel = -1
        type = 3
        this.label = label

        val path = File(BackdropLoader.getCustomDir(context) + StringDecoder.decode("", "") + fileName).absolutePath

        var bitmap: Bitmap? = null
        var isDark = true
        try {
            val options = BitmapFactory.Options()
            options.inSampleSize = 4
            bitmap = BitmapFactory.decodeFile(path, options)

            if (bitmap != null && !bitmap.isRecycled) {
                val width = bitmap.width
                val height = bitmap.height
                if (width > 0 && height > 0) {
                    val stepSize = Math.max(1, Math.min(width, height) / 20)
                    var totalLuminance = 0L
                    var sampleCount = 0

                    for (y in 0 until height step stepSize) {
                        for (x in 0 until width step stepSize) {
                            val pixel = bitmap.getPixel(x, y)
                            val r = Color.red(pixel)
                            val g = Color.green(pixel)
                            val blue = Color.blue(pixel)
                            val luminance = (0.299 * r + 0.587 * g + 0.114 * blue).toInt()
                            totalLuminance += luminance
                            sampleCount++
                        }
                    }

                    if (sampleCount != 0) {
                        isDark = totalLuminance.toDouble() / sampleCount < 128.0
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        dark = isDark
    }

    val fileName: String
        get() = "$label${StringDecoder.decode("WWJn", "RnwdH4qA")}"

    override fun toJson(): JSONObject? {
        try {
            val json = JSONObject()
            json.put(StringDecoder.decode("", ""), minLevel)
            json.put(StringDecoder.decode("", ""), label)
            json.put(StringDecoder.decode("", ""), dark)
            json.put(StringDecoder.decode("", ""), type)
            return json
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /** The name DiaryEntry reads a saved custom background by. */
    fun parseJson(json: JSONObject) = loadFromJson(json)

    fun loadFromJson(json: JSONObject) {
        label = json.optString(StringDecoder.decode("", ""))
        dark = json.optBoolean(StringDecoder.decode("", ""))
    }
}
