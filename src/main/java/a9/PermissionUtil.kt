package a9

import android.content.Context
import app.frame.FrameHelper

/** Whether the app may work with the shared storage (always so from Android 10). */
object PermissionUtil {

    @JvmStatic
    fun hasPermission(context: Context): Boolean = FrameHelper.hasStoragePermission(context)
}
