package app.callback

import android.view.View
import app.base2.GuideBaseActivity
import app.diary.timeline.PhotoItemView
import app.dialog.DetailDialog
import app.dialog.MoodTipDialog
import app.export.ui.ListChoiceDialog
import app.export.ui.TwoOptionDialog
import calendar.MonthYearPickerDialog
import diary.journal.lock.mood.daily.activity.diary.export.ExportActivity
import diary.journal.lock.mood.daily.activity.guide.GuidePwdSetActivity
import diary.journal.lock.mood.daily.activity.guide.GuideSecurityActivity

/**
 * Click handler shared by several screens; kind picks the work and target must be the matching
 * object (a dialog's close button, a guide screen's back button, a sticker's flip button, ...).
 */
class ClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Close buttons of dialogs.
            2 -> (target as MoodTipDialog).dismiss()
            3 -> (target as DetailDialog).dismiss()
            5 -> (target as MonthYearPickerDialog).dismiss()
            10 -> (target as TwoOptionDialog).dismiss()
            // The list choice's confirm button hands the chosen row to the screen that opened it.
            11 -> {
                val dialog = target as ListChoiceDialog
                val host = dialog.itemCallback.target
                if (host is ExportActivity) {
                    host.refreshRange(dialog.selectedIndex)
                }
                dialog.dismiss()
            }
            // A sticker's flip button mirrors its picture.
            16 -> {
                val sticker = target as PhotoItemView
                sticker.setFlip(sticker.mainView.rotationY != -180.0f)
            }
            // The guide's back button.
            18 -> (target as GuideBaseActivity).close()
            // "Set a passcode" on the security guide screen; its result comes back as request 40023.
            19 -> {
                val activity = target as GuideSecurityActivity
                val intent = android.content.Intent(activity, GuidePwdSetActivity::class.java)
                intent.putExtra(GuidePwdSetActivity.EXTRA_CHANGE_MODE, true)
                activity.startActivityForResult(intent, 40023)
            }
            else -> throw IllegalArgumentException("ClickListener kind $kind")
        }
    }
}
