package device

import android.content.Context
import android.content.res.Configuration

/** The kind of screen the app runs on. */
object DeviceHelper {

    /** A tablet: the smallest screen width is at least 600dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    /** A large screen by Android's size classes (large or extra large). */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean {
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
