package callbacks

import android.os.Build
import android.view.Window

object StatusBarTintHelper {
    /** Stops the system from drawing a contrast scrim behind the status bar (API 29+). */
    @JvmStatic
    fun clearTint(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
        }
    }
}
