package ui.window

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Runtime permissions of the screens that save to the gallery or record. */
object PermissionHelper {

    @JvmStatic
    fun isGranted(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** Whether the system would explain the permission before asking again (it was refused once). */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    /** Same as [shouldShowRationale]: the permission was asked for before and refused. */
    @JvmStatic
    fun hasPermission(activity: Activity, permission: String): Boolean = shouldShowRationale(activity, permission)

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    @JvmStatic
    fun request(activity: Activity, permissions: Array<String>, requestCode: Int) =
        requestPermissions(activity, permissions, requestCode)
}
