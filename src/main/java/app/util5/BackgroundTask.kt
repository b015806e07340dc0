/*
 * Wraps a callable in a coroutine block that simply runs it.
 */
package app.util5

import app.diary.listeners.ColorListBuilderCallable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

fun BackgroundTask(task: ColorListBuilderCallable, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    task()
}
