package databinding

import android.view.View
import android.widget.TextView
import diary.journal.lock.mood.daily.R

/** The info pop-up inside the achievement detail screen: the achievement's name, a label and its description. */
class IncludeBinding(
    @JvmField val root: View,
    @JvmField val nameText: TextView,
    @JvmField val labelView: TextView,
    @JvmField val descriptionText: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): IncludeBinding = IncludeBinding(
            view,
            find(view, R.id.achievement_popup_name),
            find(view, R.id.achievement_popup_label),
            find(view, R.id.achievement_popup_desc)
        )

        private fun find(view: View, id: Int): TextView = view.findViewById<TextView>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
