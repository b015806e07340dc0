/*
 * Shows a two-button prompt whose host, title, message, listener and button string resources must
 * be assigned before onCreate runs. onCreate looks up the views and styles them from the host's
 * theme. It then wires each button to call the listener and dismiss, and the companion functions
 * do the same work for callers outside the dialog.
 */
package app.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity
import app.base.BaseDialog
import app.diary.listeners.IapEntryClickListener
import style.ViewStyler
import app.util5.ColorTints
import diary.journal.lock.mood.daily.R

class PromptDialog(activity: BaseActivity): BaseDialog(activity) {

    /**
     * Theme and color source for every styled view, kept apart from the constructor's activity.
     */
    lateinit var host: BaseActivity
    lateinit var title: String
    lateinit var message: String
    /**
     * Must hold valid string resource IDs before onCreate, because getString resolves them there.
     */
    var positiveTextRes = 0
    var negativeTextRes = 0
    lateinit var listener: IapEntryClickListener
    
    /**
     * Null until onCreate, and the companion functions pass them to the listener as they are.
     */
    var titleView: TextView? = null
    var messageView: TextView? = null
    var positiveView: TextView? = null
    var negativeView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.prompt_dialog)

        val headerImage = findViewById<ImageView>(R.id.img)
        titleView = findViewById(R.id.titleView)
        messageView = findViewById(R.id.messageView)
        positiveView = findViewById(R.id.positiveView)
        negativeView = findViewById(R.id.negativeView)

        val divider = findViewById<ImageView>(R.id.divider)

        // If any of these views is missing, the dialog shows the bare layout with no text, styling
        // or click handling.
        if (titleView == null || messageView == null || positiveView == null || negativeView == null || divider == null) return

        ColorTints.tintNeutral(host.theme,divider)

        titleView?.text = title
        titleView?.setTextColor(ColorTints.resolveIconColor(host, host.theme ))
        findViewById<TextView>(R.id.bodyView)!!.setTextColor(ColorTints.resolveIconColor(host, host.theme))

        messageView?.text = message
        messageView?.setTextColor(host.theme.getPrimaryColorInt())

        // Only the positive button gets the style and accent tint; the negative button gets just
        // its label.
        positiveView!!.apply {
            text = context.getString(positiveTextRes)
            ViewStyler.applyStyle(host.theme, this)
            ColorTints.tintAccent(host.theme, this)
        }
        negativeView!!.text = context.getString(negativeTextRes)

        // The listener runs before dismiss, so it still sees the dialog showing.
        positiveView!!.setOnClickListener {
            listener.onPositiveClick(positiveView)
            this@PromptDialog.dismiss()
        }
        negativeView!!.setOnClickListener {
            listener.onNegativeClick(negativeView)
            this@PromptDialog.dismiss()
        }

    }

    companion object {
        /** The positive button's work, for click handlers outside the dialog. */
        @JvmStatic
        fun onPositiveClick(dialog: PromptDialog) {
            dialog.listener.onPositiveClick(dialog.positiveView)
            dialog.dismiss()
        }

        /** The negative button's work, for click handlers outside the dialog. */
        @JvmStatic
        fun onNegativeClick(dialog: PromptDialog) {
            dialog.listener.onNegativeClick(dialog.negativeView)
            dialog.dismiss()
        }
    }

}
