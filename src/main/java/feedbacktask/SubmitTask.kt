package feedbacktask

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.util5.FeedbackLauncher
import callback.SubmitCallback

/**
 * Sends a feedback by e-mail: the chosen reasons and the text, with the device information and the
 * pictures attached; the feedback then no longer counts as pending.
 */
class SubmitTask(
    val debugInfo: String,
    val key: String,
    val activity: FeedbackActivity,
    val uris: ArrayList<Uri?>,
    val listener: FeedbackLauncher.FeedbackCloseListener,
    val subject: String,
    val content: String,
    val reasons: String,
    val extra: String,
    val callback: SubmitCallback?
) : Runnable {

    override fun run() {
        val pictures = ArrayList<Uri>(uris.filterNotNull())
        val mail = if (pictures.isEmpty()) {
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).setType("message/rfc822")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, pictures)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        mail.putExtra(Intent.EXTRA_SUBJECT, subject)
        mail.putExtra(Intent.EXTRA_TEXT, "$content\n\n$reasons $extra\n$debugInfo")
        activity.runOnUiThread {
            try {
                activity.startActivity(Intent.createChooser(mail, subject))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            listener.clearFlag()
        }
    }
}
