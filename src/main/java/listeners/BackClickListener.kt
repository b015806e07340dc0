package listeners

import android.view.View
import diary.journal.lock.mood.daily.activity.iap.IapActivity

/** The paywall's close button. */
class BackClickListener(private val activity: IapActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
