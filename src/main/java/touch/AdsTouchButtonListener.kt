package touch

import diary.journal.lock.mood.daily.activity.iap.IapSubscriberActivity

/** While the user's finger is on the subscriber page's pager it does not turn by itself; 3 s after, it turns again. */
class AdsTouchButtonListener(private val activity: IapSubscriberActivity, private val mode: Int) : (Boolean) -> Unit {
    override fun invoke(touching: Boolean) {
        activity.autoScrollPaused = touching
        val handler = activity.handler ?: return
        handler.removeCallbacks(activity.autoScrollTask)
        if (!touching) {
            handler.postDelayed(activity.autoScrollTask, 3000L)
        }
    }
}
