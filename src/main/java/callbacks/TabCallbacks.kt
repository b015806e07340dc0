package callbacks

import androidx.activity.result.ActivityResultCallback
import app.reminder2.ReminderScheduler
import diary.journal.lock.mood.daily.activity.TabActivity

/**
 * Answer to the notification permission request of the tab screen (kind 9): once granted, the
 * reminders are scheduled again so they can be shown.
 */
class TabCallbacks(val activity: TabActivity, val kind: Int) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (kind == 9 && result) {
            ReminderScheduler.schedule(activity)
        }
    }
}
