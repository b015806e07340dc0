package app.dispatch

import A0.l_2
import android.util.Pair
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import x0.G_2

// Delivers a stored result or event code to its receiver; the receiver depends on kind.
class ResultDispatchTask(
    val registry: Any?,
    val code: Int,
    val kind: Int,
    val payload: Any?
) : Runnable {

    constructor(target: ActivityResultRegistry, code: Int, payload: ActivityResultContract.SynchronousResult<*>) : this(target, code, 1, payload)

    override fun run() {
        when (kind) {
            0 -> {
                val pending = registry as l_2.a_2
                (payload as l_2).B(pending.a, pending.b, code)
            }
            1 -> {
                val reg = registry as ActivityResultRegistry
                val result = (payload as ActivityResultContract.SynchronousResult<*>).value
                // Without a registered callback the registry keeps the result until one is.
                reg.dispatchResult(code, result)
            }
            else -> {
                val holder = (registry as G_2.a_2).`this$0`.h
                val pair = payload as Pair<*, *>
                holder.B(pair.first as Int, pair.second as G0.o_2.b_2, code)
            }
        }
    }
}
