package listeners

import android.app.Activity
import android.view.View

/** The close button of the paywall and of the discount screen. */
class BackClickListener(private val activity: Activity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
