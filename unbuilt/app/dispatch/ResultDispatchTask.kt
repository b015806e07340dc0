package app.dispatch

import A0.l_2
import android.util.Pair
import androidx.activity.`ComponentActivity$f`
import x0.G_2

// Delivers a stored result or event code to its receiver; the receiver depends on kind.
class ResultDispatchTask(
    val registry: Any?,
    val code: Int,
    val kind: Int,
    val payload: Any?
) : Runnable {

    constructor(target: `ComponentActivity$f`, code: Int, payload: f.a_2.a_3) : this(target, code, 1, payload)

    override fun run() {
        when (kind) {
            0 -> {
                val pending = registry as l_2.a_2
                (payload as l_2).B(pending.a, pending.b, code)
            }
            1 -> {
                val reg = registry as `ComponentActivity$f`
                val result = (payload as f.a_2.a_3).a
                val key = reg.a[code] as String?
                if (key != null) {
                    val capture = reg.e_4[key] as e.e_2.a_2<*>?
                    if (capture?.a == null) {
                        // No callback registered yet: keep the result until one is.
                        reg.g.remove(key)
                        reg.f[key] = result
                    } else {
                        val callback = capture.a as e.b_2<Any?>
                        if (reg.d.remove(key)) {
                            callback.d(result)
                        }
                    }
                }
            }
            else -> {
                val holder = (registry as G_2.a_2).`this$0`.h
                val pair = payload as Pair<*, *>
                holder.B(pair.first as Int, pair.second as G0.o_2.b_2, code)
            }
        }
    }
}
