package diary.journal.lock.mood.daily.activity

import androidx.appcompat.app.AppCompatDelegate

/** Whether screens draw their dark variant (the app runs in night mode). */
object ThemeFlags {
    @JvmStatic
    val isDark: Boolean
        get() = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
}
