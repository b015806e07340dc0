package listeners

import diary.journal.lock.mood.daily.activity.iap.IapActivity

internal object PlanSelection {
    fun select(activity: IapActivity, state: Int) {
        if (activity.state == state) return
        activity.state = state
        activity.updateSelectedState()
    }
}
