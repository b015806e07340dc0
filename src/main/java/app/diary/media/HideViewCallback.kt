package app.diary.media

import android.os.Handler
import android.os.Message
import android.view.View
import java.lang.ref.WeakReference

/**
 * Hides the view held by a weak reference in [Message.obj] when [Message.what] is 0.
 */
class HideViewCallback : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        var result = false
        if (msg.what == 0) {
            try {
                // The view is held weakly, so it may already be collected; a null view is skipped.
                val view = (msg.obj as WeakReference<*>).get() as View?
                view?.visibility = View.GONE
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            // A what of 0 counts as handled even if hiding threw.
            result = true
        }
        return result
    }
}
