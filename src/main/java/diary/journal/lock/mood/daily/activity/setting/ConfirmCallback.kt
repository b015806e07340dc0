package diary.journal.lock.mood.daily.activity.setting

import text.StringDecoder

import app.dialog.ConfirmDialog
import app.dialog.ProgressDialog2
import diary.journal.lock.mood.daily.R
import app.tracking.EventLogger
import strings.StringUtils as StringCipher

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
        this.clickListener.activity.dialog = ProgressDialog2(this.clickListener.activity, 1, this.clickListener.activity.getString(
            R.string.app_reset_gongn
        )
            .replace(StringDecoder.decode("", ""), "")
        )
        clickListener.activity.dialog?.show()
        ResetWorker(this).start()
    }

}
