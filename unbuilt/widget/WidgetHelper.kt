package widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

/**
 * Home screen widgets of this app that should be redrawn after entries change.
 */
object WidgetHelper {

    /**
     * Ids of the placed widgets, by provider class name.
     */
    @JvmStatic
    fun getPendingUpdates(context: Context): HashMap<String, IntArray> {
        val result = HashMap<String, IntArray>()
        val manager = AppWidgetManager.getInstance(context) ?: return result
        for (info in manager.installedProviders) {
            val provider = info.provider
            if (provider.packageName != context.packageName) {
                continue
            }
            val ids = manager.getAppWidgetIds(ComponentName(context, provider.className))
            if (ids.isNotEmpty()) {
                result[provider.className] = ids
            }
        }
        return result
    }
}
