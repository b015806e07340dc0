package app.dialog

import android.app.Dialog
import android.view.View
import app.base.BaseActivity
import app.diary.media.MediaFrameView
import app.diary.timeline.PhotoItemView
import app.export.ui.ListChoiceDialog
import app.passcode.PasscodeEmailFragment
import app.passcode.PinPadFragment
import diary.journal.lock.mood.daily.view.faq.FaqExpandableView

/**
 * Click handler shared by several screens; kind picks the work and target must be the matching
 * object.
 * Where two screens share a kind, the target's type tells them apart.
 */
class ActionClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as MoodInfoDialog).dismiss()
            2 -> (target as DetailDialog).dismiss()
            // The arrow next to the e-mail field submits it like the submit button.
            4 -> (target as PasscodeEmailFragment).submitButton.performClick()
            5 -> (target as PinPadFragment).addDigit(4)
            // Back arrows and close images of full screens.
            9, 19 -> (target as BaseActivity).onBackAction()
            10 -> (target as ListChoiceDialog).dismiss()
            11 -> toggle(target as FaqExpandableView)
            12 -> (target as MediaFrameView).mScaleLayoutListener?.onPlayRequested()
            15 -> when (target) {
                // A sticker's delete button takes it off the page.
                is PhotoItemView -> {
                    (target.parent as? android.view.ViewGroup)?.removeView(target)
                    (target.listener as? diary.journal.lock.mood.daily.activity.diary.DiaryPickerCallback)?.onTouchEnd()
                }
                else -> (target as Dialog).dismiss()
            }
            else -> throw IllegalArgumentException("ActionClickListener kind $kind")
        }
    }

    /** Opens a collapsed FAQ entry (growing from 0 to its height) or closes an open one. */
    private fun toggle(faq: FaqExpandableView) {
        val content = faq.contentContainer
        if (content.visibility == View.GONE) {
            content.visibility = View.VISIBLE
            faq.arrowIcon.animate().rotation(180.0f).setDuration(200L).start()
            faq.animator?.start()
            faq.expandListener?.onExpand()
        } else {
            faq.arrowIcon.animate().rotation(0.0f).setDuration(200L).start()
            content.visibility = View.GONE
        }
    }
}
