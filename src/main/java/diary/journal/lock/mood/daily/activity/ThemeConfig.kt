package diary.journal.lock.mood.daily.activity

import app.cloud.DiaryRepository
import app.tracking.AppContextHolder

/** The app theme the user chose, as the screens without a theme of their own read it. */
object ThemeConfig {
    val isDark: Boolean
        get() = DiaryRepository.getInstance().loadTheme(AppContextHolder.appContext).dark
}
