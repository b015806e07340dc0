package holder

import android.os.Build

/** Facts about the device the sync and sharing helpers check. */
object EditTextHolder {
    /** The Android API level the app runs on. */
    @JvmField
    val apiLevel: Int = Build.VERSION.SDK_INT
}
