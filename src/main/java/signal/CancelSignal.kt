package signal

import androidx.core.os.CancellationSignal

/** Cancels a running fingerprint check. */
class CancelSignal {
    @JvmField
    val signal = CancellationSignal()

    fun cancel() {
        signal.cancel()
    }

    val isCanceled: Boolean
        get() = signal.isCanceled
}
