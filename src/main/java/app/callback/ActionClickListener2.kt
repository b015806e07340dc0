package app.callback

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import app.dialog.MessageDialog
import app.export.ui.ListChoiceDialog
import app.tracking.EventLogger
import click.ClickListener
import diary.journal.lock.mood.daily.activity.setting.PasscodeEditActivity
import diary.journal.lock.mood.daily.activity.setting.PrivacyActivity
import diary.journal.lock.mood.daily.activity.sync.SyncReminderActivity
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity
import app.handlers.AppHandlers
import privacy.PrivacyDialog
import text.StringDecoder

class ActionClickListener2(
    val target: Any,
    val kind: Int
) : ClickListener() {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity: ComponentActivity = target as SyncSettingActivity
                EventLogger.logEvent(
                    activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                activity.startActivityForResult(Intent(activity, SyncReminderActivity::class.java), 0)
            }
            1 -> {
                val dialog = target as MessageDialog
                if (view != null) {
                    val owner = dialog.owner
                    val confirmed = dialog.isConfirm
                    StringDecoder.decode("", "")
                    val outer = owner.outer
                    if (confirmed) {
                        if (outer.mode == 0) {
                            EventLogger.logEvent(
                                outer.activity,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        }
                    } else if (outer.mode == 0) {
                        EventLogger.logEvent(
                            outer.activity,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }

                    if (outer.activity is PasscodeEditActivity) {
                        if (outer.mode == 0) {
                            outer.mode = 2
                        }
                        if (!confirmed && outer.mode == 2) {
                            outer.hideKeyboard()
                            val activity = outer.activity
                            StringDecoder.decode(
                                "",
                                ""
                            )
                            (activity as PasscodeEditActivity).mode = 6
                            activity.fragmentType = 2
                            activity.showFragment(false)
                        }
                    }
                }
                dialog.dismiss()
            }
            2 -> {
                val itemView = view!!
                val clickedIndex = itemView.tag as Int
                val dialog = target as ListChoiceDialog
                val selectedIndex = dialog.selectedIndex
                if (selectedIndex != clickedIndex) {
                    val buttons = dialog.buttonsById
                    buttons.get(selectedIndex)!!.isChecked = false
                    buttons.get(dialog.selectedIndex)!!.jumpDrawablesToCurrentState()
                    buttons.get(clickedIndex)!!.isChecked = true
                    buttons[itemView.tag as Int]!!.jumpDrawablesToCurrentState()
                    dialog.selectedIndex = itemView.tag as Int
                }
            }
            else -> {
                val activity = target as PrivacyActivity
                if (activity.hintItem != null) {
                    AppHandlers.handler
                    PrivacyDialog(activity.prefs.isEnabled, activity).show()
                }
            }
        }
    }
}
