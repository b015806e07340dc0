package runnables

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Asks each widget provider to redraw its placed widgets; kind tells the callers' uses apart.
 */
class WidgetUpdateRunnable(val kind: Int, val context: Context, val widgets: HashMap<String, IntArray>) : Runnable {

    override fun run() {
        for ((className, ids) in widgets) {
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            intent.component = ComponentName(context, className)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }
    }
}
