package app.editor

import diary.journal.lock.mood.daily.activity.iap.IapRetentionActivity

/** Runs once the retention screen's offer panel has its size: its scale animations pivot on its centre. */
class LayoutRunnable(private val activity: IapRetentionActivity, mode: Int) : Runnable {
    override fun run() {
        val panel = activity.binding.panelTwo
        panel.pivotX = panel.width / 2.0f
        panel.pivotY = panel.height / 2.0f
    }
}
