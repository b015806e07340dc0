/*
 * Turns a loader and a callback into a coroutine block: the loader runs on whatever dispatcher
 * launches the block, and only the callback call switches context.
 */
package app.util5

import app.diary.timeline.StickerBitmapLoader
import app.dialog.ValueCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun BackgroundJob(loader: StickerBitmapLoader, callback: ValueCallback): suspend CoroutineScope.() -> Unit = {
    val result = loader.invoke()
    // Deliver the result on the main thread
    withContext(Dispatchers.Main) {
        callback.invoke(result)
    }
}
