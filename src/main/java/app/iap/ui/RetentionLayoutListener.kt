package app.iap.ui

import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

import app.editor.LayoutRunnable

import diary.journal.lock.mood.daily.activity.iap.IapRetentionActivity

class RetentionLayoutListener(private val activity: IapRetentionActivity) : ViewTreeObserver.OnGlobalLayoutListener
{
    override fun onGlobalLayout()
    {
        with(activity.binding) {
            (panelTwo as ConstraintLayout).post(LayoutRunnable(activity,6 ))
            (panelTwo as ConstraintLayout).viewTreeObserver.removeOnGlobalLayoutListener(this@RetentionLayoutListener)
        }
    }
}
