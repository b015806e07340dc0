package app.analytics

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * A short vibration that answers a touch: a key of the passcode pad, a wrong passcode, a long
 * press, a sticker snapping upright, a zoom reaching its limit.
 */
object AnalyticsTracker {
    private const val DURATION_MS = 30L

    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    @JvmStatic
    fun track(context: Context?) {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        try {
            if (!vibrator.hasVibrator()) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(DURATION_MS)
            }
        } catch (e: SecurityException) {
            // The app may not hold the vibrate permission; the touch then goes without it.
        }
    }

    @JvmStatic
    fun logBackspace(context: Context?) = track(context)

    @JvmStatic
    fun onKeyPressed(context: Context?) = track(context)

    @JvmStatic
    fun trackLongPress(context: Context?) = track(context)

    @JvmStatic
    fun onFullZoom(context: Context?) = track(context)
}
