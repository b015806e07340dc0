package listeners

import android.app.Activity
import android.view.View

/** The purchase screens' close button (the paywall's and the discount offer's). */
class BackClickListener(private val activity: Activity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
