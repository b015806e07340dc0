package dispatch

import kotlin.coroutines.Continuation

object Dispatching {
    /** Resumes the (already intercepted) continuation with value; onCancellation is not needed here. */
    @JvmStatic
    fun <T> resumeCancellable(continuation: Continuation<T>, value: T, onCancellation: ((Throwable) -> Unit)?) {
        continuation.resumeWith(Result.success(value))
    }
}
