package app.dialog

import android.app.Activity
import android.content.DialogInterface

/** Closes the dialog and the screen that asked. */
class CancelListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
