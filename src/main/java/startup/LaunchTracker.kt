package startup

import android.app.Activity
import app.util5.PrefsHelper

/**
 * Records an opening of the tab screen: the time of today's opening, which the tab screen reads
 * to count consecutive days, and the number of openings.
 */
object LaunchTracker {

    @JvmStatic
    fun onLaunch(activity: Activity) {
        val prefs = PrefsHelper.get(activity)
        prefs.edit()
            .putLong("today_open_app_time", System.currentTimeMillis())
            .putInt("open_app_times", prefs.getInt("open_app_times", 0) + 1)
            .apply()
    }
}
