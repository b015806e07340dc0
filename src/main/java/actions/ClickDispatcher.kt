package actions

import android.view.View
import click.ClickListener
import diary.journal.lock.mood.daily.activity.guide.GuideFunctionActivity

/** Taps on the feature tour; kind 19 is its "next" button (on the last page: set a passcode). */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : ClickListener() {

    override fun onSingleClick(view: View) {
        when (kind) {
            19 -> (target as GuideFunctionActivity).goToNextPage(false)
            else -> throw IllegalArgumentException("ClickDispatcher kind $kind")
        }
    }
}
