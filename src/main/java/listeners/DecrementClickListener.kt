package listeners

import android.view.View
import diary.journal.lock.mood.daily.activity.iap.IapActivity

/** The paywall's second plan (state 1). */
class DecrementClickListener(private val activity: IapActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        PlanSelection.select(activity, 1)
    }
}
