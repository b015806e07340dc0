package uihelpers

import android.view.View
import click.ClickListener
import diary.journal.lock.mood.daily.activity.guide.PasscodeFinishActivity

/** A tap on a guide screen's button; kind 15 is "OK" on the passcode-set step. */
class ClickHandler(
    val target: Any,
    val kind: Int
) : ClickListener() {

    override fun onSingleClick(view: View) {
        when (kind) {
            15 -> (target as PasscodeFinishActivity).onContinue()
            else -> throw IllegalArgumentException("ClickHandler kind $kind")
        }
    }
}
