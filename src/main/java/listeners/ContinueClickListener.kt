package listeners

import android.view.View
import diary.journal.lock.mood.daily.activity.iap.IapActivity

/** The paywall's third plan (state 2). */
class ContinueClickListener(private val activity: IapActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        PlanSelection.select(activity, 2)
    }
}
