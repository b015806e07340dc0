package app.cloud

import android.content.Context
import android.content.SharedPreferences
import app.util5.PrefsHelper

/** The preferences file of older versions, read once to move values out of it. */
object LegacyPrefsHelper {

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = PrefsHelper.getLegacyPrefs(context)
}
