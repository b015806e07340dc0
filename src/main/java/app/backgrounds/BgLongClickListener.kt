/*
 * Handles a long press on a background row. For a custom item (type 3 with a non-empty label) it
 * shows a popup on the row, and clicking the popup passes the label, parsed as a Long, to
 * PopupDeleteAllClickListener. The row is found through the position tag set in
 * BgAdapter.onBindViewHolder and looked up in the ItemCallback's list. Each return is true, so the
 * press is consumed.
 */
package app.backgrounds

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import app.analytics.AnalyticsTracker
import app.backdrop.model.BaseItem
import app.binding.ItemTag
import app.binding.SimpleItemBinding
import app.diary.listeners.PopupDeleteAllClickListener
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity

class BgLongClickListener(
    val adapter: BgAdapter,
    val binding: ItemTag,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // Stops the parent RecyclerView from taking over the gesture as a scroll while the popup
        // opens.
        view.parent.requestDisallowInterceptTouchEvent(true)
        val tracker = AnalyticsTracker.getInstance()
        tracker.track(adapter.activity)
        val callback = adapter.itemCallback
        if (callback != null) {
            val anchor = binding.anchor
            val tag = binding.root.tag
            // This is the adapter position stored at bind time.
            val intValue = tag as Int
            val item: BaseItem = callback.items[intValue]
            if (item.type == 3 && item.label.isNotEmpty()) {
                val popupHelper = callback.panel.popupHelper
                // A label that is not a decimal long throws NumberFormatException here, before the
                // try block.
                val parseLong = item.label.toLong()
                val activityTag = DiaryActivity.TAG
                val activity = popupHelper.activity
                try {
                    val popupBinding = SimpleItemBinding.inflateIconLabel(activity.layoutInflater)
                    val popupRoot = popupBinding.rootView
                    // -2 is WRAP_CONTENT for both width and height.
                    val window = PopupWindow(popupRoot, -2, -2)
                    window.setFocusable(true)
                    window.setBackgroundDrawable(ColorDrawable(0))
                    window.setAnimationStyle(2131952004)
                    // The negative offsets move the popup left by one dimension and up by the
                    // anchor's height plus another, so it sits over the row instead of below it.
                    window.showAsDropDown(
                        anchor,
                        -activity.resources.getDimensionPixelSize(2131165865),
                        -anchor.measuredHeight - activity.resources.getDimensionPixelSize(2131165856),
                    )
                    popupBinding.containerLayout.setBackgroundTintList(
                        ColorStateList.valueOf(activity.appTheme.accentColor())
                    )
                    popupBinding.labelText
                        .setTextColor(
                            Color.parseColor(activity.appTheme.getAccentColor())
                        )
                    popupBinding.iconView
                        .setColorFilter(
                            Color.parseColor(activity.appTheme.getAccentColor())
                        )
                    popupRoot
                        .setOnClickListener(PopupDeleteAllClickListener(activity, window, parseLong))
                    return true
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        return true
    }
}
