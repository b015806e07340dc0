package app.home

import android.view.View
import android.widget.PopupWindow
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationListActivity

/**
 * Second item of the home menu popup: opens the writing prompts; the picked prompt comes back to
 * the tab screen (request code 23), which starts an entry with it.
 */
class PopupTargetClickListener(val fragment: HomeFragment, val popupWindow: PopupWindow) : View.OnClickListener {

    override fun onClick(view: View) {
        popupWindow.dismiss()
        val activity = fragment.activity ?: return
        InspirationListActivity.start(activity, false, 23)
    }
}
