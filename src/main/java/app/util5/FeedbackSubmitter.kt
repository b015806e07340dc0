/*
 * Gives the feedback screen its theme color, image loading and submit behaviour. getThemeColor
 * fills in the repository's current theme from the saved theme id when it is missing.
 * submitFeedback adds a marker to the message for one reason, hands off to the parent, then logs
 * an event that names every selected reason.
 */
package app.util5

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.tracking.EventLogger
import app.cloud.AppPrefs
import app.cloud.DiaryRepository
import callback.SubmitCallback
import app.feedback.FeedbackHelper as FeedbackAdapter
import com.bumptech.glide.Glide
import app.feedback.ReasonType as FeedbackItem
import text.StringDecoder

class FeedbackSubmitter : FeedbackAdapter() {

    override fun clearState(activity: FeedbackActivity?) {}

    override fun getThemeColor(activity: FeedbackActivity?, isDark: Boolean): Int {
        // The theme is loaded from the saved id only when the repository holds none, so later
        // calls reuse it.
        if (DiaryRepository.getInstance().getCurrentTheme(activity) == null) {
            DiaryRepository.getInstance().currentTheme = ThemeUtils.getThemeById(
                AppPrefs.getThemeId(activity), activity
            )
        }
        // The lookup can still return null, and then the parent's default color is used.
        return if (DiaryRepository.getInstance().getCurrentTheme(activity) != null) {
            DiaryRepository.getInstance().getCurrentTheme(activity).getPrimaryColorInt()
        } else {
            super.getThemeColor(activity, isDark)
        }
    }

    override fun loadImage(context: Context, uri: Uri?, view: ImageView) {
        (Glide.with(context) as GlideRequests).load(uri).centerCrop().into(view)
    }

    override fun submitFeedback(
        feedbackActivity: FeedbackActivity,
        reasonList: ArrayList<FeedbackItem>,
        uriList: ArrayList<Uri?>,
        editText: EditText?,
        feedbackListener: FeedbackLauncher.FeedbackCloseListener,
        callback: SubmitCallback?
    ) {
        // Only a selected reason whose text equals the launcher's first preset string counts. The
        // loop stops at the first match, and editText must then be non-null.
        for (item in reasonList) {
            if (!item.selected) {
                continue
            }
            if (item.text == feedbackActivity.getString(2131886529)) {
                editText!!.setText(editText.text.toString() + "\n\n\n\nTicket #efQ9k4M3")
                break
            }
        }
        // The suffix is added before the parent submits, so it goes out with the sent text.
        super.submitFeedback(feedbackActivity, reasonList, uriList, editText, feedbackListener, callback)
        val builder = StringBuilder()
        for (item in reasonList) {
            if (item.selected) {
                builder.append(item.text)
                builder.append(StringDecoder.decode("Lw==", "N0NbAF7d"))
            }
        }
        // For selected reasons A and B the text is A, separator, B, separator, and the trailing
        // separator is then cut off.
        var s = builder.toString()
        // Drop the trailing separator
        if (!TextUtils.isEmpty(builder.toString())
            && s.endsWith(StringDecoder.decode("Lw==", "wpER3N4E"))
        ) {
            s = s.substring(0, s.length - 1)
        }
        // The event name ends with the joined reasons, so each combination of reasons is logged as
        // its own event.
        EventLogger.logEvent(
            feedbackActivity, StringDecoder.decode("BWUjdFhuDV85YVRlFkYCZV1iOGNr", "NXvW1j6q"),
            "submit_button_click_$s"
        )
    }
}
