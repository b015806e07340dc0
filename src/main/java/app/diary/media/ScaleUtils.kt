/*
 * Converts between px and dp using the app context's display density, and shrinks dp values
 * proportionally on devices whose smallest width is under 360. It also snaps a width-to-height
 * ratio to the nearest of 16:9, 4:3, 1:1, 3:4 or 9:16. aspectScale returns the snapped ratio and
 * aspectLabel returns the matching label string. Both use the same zero guard and the same
 * nearest-ratio choice through pickCloser.
 */
package app.diary.media

import app.ads.ImageLoaderHelper
import text.StringDecoder
import app.tracking.AppContextHolder
import app.util.LazyFactory
import kotlin.math.abs

object ScaleUtils {
    val wide16x9Label =
        StringDecoder.decode("XDZ2OQ==", "t3mLsomH")
    val wide4x3Label =
        StringDecoder.decode("cToz", "WeOaJmJO")
    val defaultLabel =
        StringDecoder.decode("fTox", "yABmdiG4")
    val tall3x4Label =
        StringDecoder.decode("fzo0", "gB8onvcK")
    val tall9x16Label =
        StringDecoder.decode("bzoGNg==", "ueV7yMJi")
    val smallestWidthLazy = LazyFactory.create(ImageLoaderHelper(2))

    /**
     * The added 0.5 makes the value round to nearest when callers truncate the result to Int.
     */
    fun pxToDp(pix: Float): Float {
        return pix / AppContextHolder.appContext.resources.displayMetrics.density + 0.5f
    }

    fun dpToPx(dip: Float): Float {
        return dip * AppContextHolder.appContext.resources.displayMetrics.density + 0.5f
    }

    /**
     * With smallestWidth 320, 18 dp becomes 16 dp before density is applied.
     */
    fun scaledDpToPx(dip: Float): Float {
        var dip = dip
        if (smallestWidth < 360) {
            dip = dip * smallestWidth / 360
        }
        return dpToPx(dip)
    }
    /**
     * Integer math truncates here: with smallestWidth 320, 10 becomes 3200 / 360 = 8.
     */
    fun scaledDpToPxInt(dip: Int): Int {
        var dip = dip
        if (smallestWidth < 360) {
            dip = dip * smallestWidth / 360
        }
        return dpToPx(dip.toFloat()).toInt()
    }

    /**
     * Converts px to dp, scaled by 360 / smallestWidth when smallestWidth is below 360.
     */
    fun scaledPxToDp(px: Int): Int {
        var dp = pxToDp(px.toFloat()).toInt()

        if (smallestWidth < 360) {
            // Reverses the shrink in scaledDpToPx, so small screens report a larger dp value.
            dp = dp * 360 / smallestWidth
        }
        return dp
    }

    /**
     * Returns 320 divided by the given scale, or 320 when the scale is zero.
     */
    fun maxSizeForScale(scale: Float): Int {
        if (scale == 0f) {
            // avoid division by zero
            return 320
        }
        // A scale of 1.6 gives 200.
        return (320 / scale).toInt()
    }

    fun sizeForAspect(aspect: Float): Int {
        return if (aspect > 1.0f) 320 else if (aspect == 1.0f) 300 else 154
    }

    @JvmStatic
    fun pickCloser(value: Float, first: Float, second: Float): Float {
        // A tie goes to second.
        return if (abs(value - first) < abs(value - second)) first else second
    }

    fun aspectScale(width: Int, height: Int): Float {
        if (height == 0 || width == 0) {
            return 1.0f
        }
        // 1920x1080 gives about 1.78, which snaps to 16/9; 1.5 lies 0.17 from 4/3 and 0.28 from
        // 16/9, so it snaps to 4/3.
        val aspect = width.toFloat() / height.toFloat()
        // close to one of 16/9, 4/3
        return if (aspect > 1.0f) pickCloser(aspect, 16.0f / 9.0f, 4.0f / 3.0f) else if (aspect == 1.0f) 1.0f else pickCloser(
            aspect,
            3.0f / 4.0f,
            9.0f / 16.0f
        ) // close to one of 3/4, 9/16.
    }

    fun aspectLabel(width: Int, height: Int): String {
        if (height == 0 || width == 0) {
            return defaultLabel
        }
        // Only an exactly square ratio takes defaultLabel; other ratios follow the same snapping
        // as aspectScale.
        val aspect = width.toFloat() / height.toFloat()
        // close to one of 16/9, 4/3
        return if (aspect > 1.0f) if (pickCloser(
                aspect,
                16.0f / 9.0f,
                4.0f / 3.0f
            ) == 16.0f / 9.0f
        ) wide16x9Label else wide4x3Label else if (aspect == 1.0f) defaultLabel else if (pickCloser(
                aspect,
                3.0f / 4.0f,
                9.0f / 16.0f
            ) == 3.0f / 4.0f
        ) tall3x4Label else tall9x16Label
    }

    /**
     * Read from the lazy value on every access, and that value must be a Number.
     */
    val smallestWidth: Int
        get() = (smallestWidthLazy.value as Number).toInt()
}
