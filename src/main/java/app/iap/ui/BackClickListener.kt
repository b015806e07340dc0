package app.iap.ui

import android.view.View
import diary.journal.lock.mood.daily.activity.iap.IapDiscountActivity

/** The discount screen's close button. */
class BackClickListener(private val activity: IapDiscountActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
