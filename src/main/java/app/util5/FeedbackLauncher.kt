/*
 * Opens the feedback screen with five preset reasons, two of which the caller can preselect, and
 * routes its close event back to the diary repository. start builds the list, installs a static
 * close listener on FeedbackActivity and starts the activity for a result; launch just calls
 * start.
 */
package app.util5

import android.content.Intent
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.base.BaseActivity
import app.cloud.DiaryRepository
import app.feedback.ReasonType as FeedbackItem
import java.io.Serializable

object FeedbackLauncher {

    @JvmStatic
    fun start(activity: BaseActivity, firstSelected: Boolean, fourthSelected: Boolean) {
        val arrayList = ArrayList<FeedbackItem>()
        // Only the first and fourth reasons take a selection flag; the other three use the
        // one-argument constructor.
        arrayList.add(FeedbackItem(activity.getString(2131886529), firstSelected))
        arrayList.add(FeedbackItem(activity.getString(2131886406)))
        arrayList.add(FeedbackItem(activity.getString(2131886186)))
        arrayList.add(FeedbackItem(activity.getString(2131887021), fourthSelected))
        arrayList.add(FeedbackItem(activity.getString(2131887048)))
        val isDark = activity.theme.dark
        // The listener sits in a static field, so it must be set before the activity starts, and
        // each launch replaces the previous one.
        FeedbackActivity.p = FeedbackCloseListener()
        val intent = Intent(activity, FeedbackActivity::class.java)
        intent.putExtra("isDark", isDark)
        intent.putExtra("reasonList", arrayList)
        intent.putExtra("adapter", FeedbackSubmitter::class.java)
        intent.putExtra("picUriList", null as Serializable?)
        // The caller's onActivityResult sees this screen's result under request code 601.
        activity.startActivityForResult(intent, 601)
    }

    @JvmStatic
    fun launch(activity: BaseActivity, firstSelected: Boolean, fourthSelected: Boolean) {
        start(activity, firstSelected, fourthSelected)
    }

    class FeedbackCloseListener : FeedbackActivity.Listener {
        override fun clearFlag() {
            DiaryRepository.getInstance().feedbackPending = false
        }
    }

}
