package diary.journal.lock.mood.daily.activity.setting

import text.StringDecoder

import app.dialog.ConfirmDialog
import android.app.Activity
import app.tracking.EventLogger
import strings.StringUtils as StringCipher

class ExitCallback(private val clickListener: ResetClickListener) : ConfirmDialog.Callback {

    override fun onConfirm() {
        EventLogger.log(
            clickListener.activity,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        this.clickListener.activity.setResult(Activity.RESULT_OK)
        this.clickListener.activity.finish()
    }

}
