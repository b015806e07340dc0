package diary.journal.lock.mood.daily.activity.setting

import text.StringDecoder

import Y8.ConfirmDialog
import Y8.MessageDialog
import diary.journal.lock.mood.daily.R
import app.tracking.EventLogger
import q8.StringCipher

class ConfirmCallback(val clickListener: ResetClickListener) : ConfirmDialog.Callback {

    override fun onConfirm() {
        EventLogger.log(
            clickListener.activity,
            StringDecoder.decode("", ""),
            if (clickListener.activity.clearDataChecked) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
        )
        this.clickListener.activity.dialog = MessageDialog(this.clickListener.activity, 1, this.clickListener.activity.getString(
            R.string.app_reset_gongn
        )
            .replace(StringDecoder.decode("", ""), "")
        )
        clickListener.activity.dialog?.show()
        ResetWorker(this).start()
    }

}
