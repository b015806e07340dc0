package async

import kotlin.coroutines.Continuation

/** A coroutine step that code starts by hand (see AppUtils.startCancellable). */
abstract class CoroutineBase : Continuation<Any?>
