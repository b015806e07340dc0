package app.passcode

import android.view.View
import app.dialog.MessageDialog2
import lock.LockSettings
import text.StringDecoder
import app.tracking.EventLogger

class ExitDialogListener(val owner: PasscodeSetupFragment) : MessageDialog2.MessageButtonListener {

    override fun onPositiveClick(view: View) {
        EventLogger.logEvent(owner.hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        if (owner.mode != 1) {
            LockSettings.getInstance(owner.hostActivity).pendingPasscode = ""
        }
        owner.hostActivity.finish()
    }

    override fun onNegativeClick(view: View) {
        EventLogger.logEvent(owner.hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
