package listeners

import android.view.View
import diary.journal.lock.mood.daily.activity.iap.IapActivity

/** The paywall's first plan (state 0). */
class OptionClickListener(private val activity: IapActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        PlanSelection.select(activity, 0)
    }
}
