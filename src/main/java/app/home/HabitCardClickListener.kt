package app.home

import android.view.View
import app.base.BaseActivity
import app.util5.ChallengeManager
import diary.journal.lock.mood.daily.activity.setting.habit.HabitChallengeActivity

/**
 * Opens the habit challenge from its card in the home list.
 */
class HabitCardClickListener(val adapter: DiaryAdapter, val activity: BaseActivity, val source: String) :
    View.OnClickListener {

    override fun onClick(view: View) {
        HabitChallengeActivity.start(activity, ArrayList(ChallengeManager.get(activity).rewards), source)
    }
}
