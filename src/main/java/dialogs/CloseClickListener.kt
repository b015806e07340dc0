package dialogs

import android.app.Dialog
import android.view.View

/**
 * Closes the dialog it belongs to; kind tells the callers' uses apart.
 */
class CloseClickListener(val dialog: Dialog, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
