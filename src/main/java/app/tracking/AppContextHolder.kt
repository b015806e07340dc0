/*
 * Shares the app Context, which must be assigned before it is first read, and a coroutine scope
 * that runs on the IO dispatcher.
 */
package app.tracking

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppContextHolder {
    lateinit var appContext: Context
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
