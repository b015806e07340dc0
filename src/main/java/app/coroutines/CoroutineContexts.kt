package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object CoroutineContexts {
    /** The context background work (file reads, decoding) runs in. */
    @JvmField
    val io: CoroutineContext = Dispatchers.IO
}
