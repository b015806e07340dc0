package app.settings

import android.content.Context
import android.content.SharedPreferences

object SettingsPrefs {
    /** The preferences file of the settings screens. */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("setting_sp", Context.MODE_PRIVATE)
}
