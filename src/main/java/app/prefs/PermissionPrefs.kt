package app.prefs

import android.content.Context

/**
 * Whether the storage permission may still be asked for directly: true until it was asked once; after that a
 * refusal that Android no longer explains leads to the app's settings instead.
 */
object PermissionPrefs {
    private const val PREFS = "App"
    private const val KEY_FIRST_STORAGE_REQUEST = "first_request_storage_permission"

    @JvmStatic
    fun isFlagEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_FIRST_STORAGE_REQUEST, true)

    @JvmStatic
    fun disableFlag(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_FIRST_STORAGE_REQUEST, false).apply()
    }
}
