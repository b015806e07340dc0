package app.callback

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.base2.GuideBaseActivity
import app.diary.timeline.PhotoItemView
import app.dialog.ListDialog
import app.dialog.MoodDialog
import app.export.ui.TwoOptionDialog
import calendar.MonthYearPickerDialog
import diary.journal.lock.mood.daily.activity.guide.GuideSecurityActivity
import diary.journal.lock.mood.daily.activity.iap.IapSubscriberActivity
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayDetailActivity

/**
 * Click handler shared by several screens; kind picks the work and target must be the matching
 * object (a dialog's confirm button, a guide screen's skip, a toggle row, ...).
 */
class SwitchClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The second mood of the mood dialog.
            2 -> {
                val dialog = target as MoodDialog
                dialog.pickMood(2)
            }
            // The tip's only button closes it.
            3 -> (target as ListDialog).dismiss()
            // The month picker's "go" button hands over the chosen year and month.
            4 -> {
                val dialog = target as MonthYearPickerDialog
                dialog.callback.onMonthSelected(dialog.yearPicker.getValue(), dialog.monthPicker.getValue())
                dialog.dismiss()
            }
            // The two-option dialog's confirm button hands over the checked option.
            11 -> {
                val dialog = target as TwoOptionDialog
                dialog.callback.onOptionSelected(dialog.selectedIndex)
                dialog.dismiss()
            }
            // A sticker's bottom-left button puts it back upright at its first size.
            15 -> {
                val sticker = target as PhotoItemView
                sticker.rotation = 0.0f
                sticker.setViewSize(sticker.baseSize)
            }
            // The guide's skip button; each guide screen says where skipping leads.
            17 -> (target as GuideBaseActivity).onLayoutReady()
            // "Later" on the security guide screen skips setting a passcode.
            18 -> (target as GuideSecurityActivity).onLayoutReady()
            // The subscriber page's close icon closes it.
            20 -> (target as IapSubscriberActivity).finish()
            // The repeat row of a big day toggles its switch.
            22 -> {
                val activity = target as BigDayDetailActivity
                val repeatSwitch = activity.binding.switchRepeat as SwitchCompat
                repeatSwitch.isChecked = !repeatSwitch.isChecked
                activity.item.repeating = repeatSwitch.isChecked
            }
            else -> throw IllegalArgumentException("SwitchClickListener kind $kind")
        }
    }
}
