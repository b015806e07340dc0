package ui

import android.graphics.Bitmap

/**
 * Theme images already decoded, by name; cleared when the theme changes.
 */
object ImageCache {

    @JvmField
    var cache: HashMap<String, Bitmap>? = null
}
