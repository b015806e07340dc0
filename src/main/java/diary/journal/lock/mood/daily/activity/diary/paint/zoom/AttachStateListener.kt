package diary.journal.lock.mood.daily.activity.diary.paint.zoom

import android.view.View

class AttachStateListener(val zoomController: ZoomController) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        val observer = v.viewTreeObserver
        observer.addOnGlobalLayoutListener(zoomController.layoutListener)
    }

    override fun onViewDetachedFromWindow(v: View) {
        val observer = v.viewTreeObserver
        observer.removeOnGlobalLayoutListener(zoomController.layoutListener)
    }
}
