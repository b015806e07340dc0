package app.feedback

import android.content.Context
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.core.content.ContextCompat
import app.util5.FeedbackLauncher
import appconfig.CacheState
import com.bumptech.glide.Glide
import app.util.LazyFactory
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity
import callback.SubmitCallback
import feedbacktask.SubmitTask
import org.json.JSONArray
import text.StringDecoder

open class FeedbackHelper() {
    open fun getThemeStyle(activity: FeedbackActivity?, isDarkTheme: Boolean): Int {
        return if (isDarkTheme) R.style.DarkTheme else R.style.LightTheme
    }

    open fun clearState(activity: FeedbackActivity?) {
    }

    /** The colour of the page's buttons and chosen reasons. */
    open fun getThemeColor(activity: FeedbackActivity?, isDark: Boolean): Int {
        return ContextCompat.getColor(activity!!, R.color.colorPrimary)
    }

    open fun loadImage(context: Context, uri: Uri?, imageView: ImageView) {
        Glide.with(context).load(uri).placeholder(R.drawable.shape_rectangle_grid1).into(imageView)
    }

    open fun submitFeedback(
        feedbackActivity: FeedbackActivity,
        reasonList: ArrayList<ReasonType>,
        uriList: ArrayList<Uri?>,
        contactInput: EditText?,
        feedbackListener: FeedbackLauncher.FeedbackCloseListener,
        callback: SubmitCallback?
    ) {
        val jsonArray = JSONArray()
        val iterator = reasonList.iterator()

        while (iterator.hasNext()) {
            jsonArray.put(if (iterator.next().selected) 1 else 0)
        }

        val feedbackContent = contactInput!!.text.toString()
        val reasonString = jsonArray.toString()
        // The first two decoded values are not used
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        val decodedText = StringDecoder.decode("", "")

        val feedbackReason = feedbackActivity.getString(R.string.feedback_reason)
        val debugInfo = StringBuffer().append(DeveloperOptionsActivity.buildDebugInfo(feedbackActivity, true)).toString()

        val payload = SubmitTask(
            debugInfo,
            CacheState.config?.key.orEmpty(),
            feedbackActivity,
            ArrayList(uriList),
            feedbackListener,
            feedbackReason,
            feedbackContent,
            reasonString,
            decodedText,
            callback
        )

        LazyFactory.runTask(null, payload, 31)
    }
}
