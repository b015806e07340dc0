package concurrent

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The coroutine contexts work is sent to. */
object CoroutineContexts {
    @JvmField
    val background: CoroutineContext = Dispatchers.IO
}
