package callbacks

import android.os.Build
import android.view.Window

object NavBarTintHelper {
    /** Stops the system from drawing a contrast scrim behind the navigation bar (API 29+). */
    @JvmStatic
    fun clearTint(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }
}
