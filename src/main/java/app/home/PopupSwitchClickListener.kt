package app.home

import android.view.View
import android.widget.PopupWindow
import app.cloud.AppPrefs

/**
 * Sort title and options rows of the home menu popup: switches the entry order between newest first (descending, the
 * default) and oldest first, stores it and re-sorts the lists.
 */
class PopupSwitchClickListener(val fragment: HomeFragment, val descending: Boolean, val popupWindow: PopupWindow) :
    View.OnClickListener {

    override fun onClick(view: View) {
        popupWindow.dismiss()
        val activity = fragment.activity ?: return
        val newDescending = !descending
        AppPrefs.getPrefs(activity).edit().putInt("diary_sort_type", if (newDescending) 0 else 1).apply()
        fragment.sortEntries(newDescending)
        fragment.refreshHeader(false)
    }
}
