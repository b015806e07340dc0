package profile

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import diary.journal.lock.mood.daily.R

/**
 * Content of the backup banner on the tab screen, built from the banner's values: the signed-in
 * account and the number of backups on Drive, or an invitation to back up when signed out.
 */
object DriveBannerViews {

    @JvmStatic
    fun createSignedInView(activity: Activity, variables: HashMap<String, Any?>): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_drive_banner, null, false)
        val title = view.findViewById<TextView>(R.id.drive_banner_title)!!
        val desc = view.findViewById<TextView>(R.id.drive_banner_desc)!!
        val account = variables.values.filterIsInstance<String>().lastOrNull { it.isNotEmpty() }
        title.text = account ?: activity.getString(R.string.backup)
        val count = variables.values.filterIsInstance<Int>().lastOrNull() ?: 0
        desc.text = activity.resources.getQuantityString(R.plurals.drive_banner_backups, count, count)
        return view
    }

    @JvmStatic
    fun createSignedOutView(activity: Activity, variables: HashMap<String, Any?>): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_drive_banner, null, false)
        view.findViewById<TextView>(R.id.drive_banner_title)!!.setText(R.string.backup)
        view.findViewById<TextView>(R.id.drive_banner_desc)!!.setText(R.string.mine_backup_desc)
        return view
    }
}
