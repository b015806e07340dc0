package app.dispatch

import A0.l_2
import U6.H0_2
import U6.I1_2
import U6.i0_2
import android.content.Context
import android.util.Pair
import androidx.emoji2.text.BackgroundDefaultLoader
import app.cache.CacheWriter
import app.utils.AnalyticsTask
import app.callback2.CallbackDispatcher
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.Ab
import com.inmobi.media.D8_2
import com.inmobi.media.J8_2
import com.inmobi.media.Pd
import com.inmobi.media.S0_2
import com.inmobi.media.Td
import com.inmobi.media.a7_2
import com.inmobi.media.ec
import com.inmobi.media.l2_2
import com.inmobi.media.r2_2
import com.inmobi.media.v6_2
import com.my.target.X_2
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import org.json.JSONObject
import x0.G_2

// Runs one of several deferred three-value tasks, selected by kind.
class JobRunnable(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val pending = target as l_2.a_2
                (argument as l_2)
                    .L(pending.a, pending.b, extra as Exception)
            }
            1 -> CacheWriter.writeCacheEntry(
                target as String,
                argument as String,
                extra as String
            )
            2 -> Ab.a(target as Ab, argument as a7_2, extra as JSONObject)
            3 -> D8_2.a(target as D8_2, argument as J8_2, extra as android.view.ViewGroup)
            4 -> Pd.c(target as String, argument as Map<*, *>, extra as Td)
            5 -> S0_2.a(target as S0_2, argument as Ca.a_2, extra as Ca.l_2)
            6 -> r2_2.a(target as l2_2, argument as r2_2, extra as android.os.Handler)
            7 -> v6_2.a(target as ec, argument as v6_2, extra as String)
            8 -> {
                val args = argument as c7.a_2
                val context = extra as Context
                val callback = i0_2.a(target as String, args.a, args.b, args.f,
                    args.g, args.l, args.k, args.i, args.j, args.h,
                    args.c, args.d, false, context)
                i0_2.b(context, callback)
            }
            9 -> {
                val parser = target as X_2
                val listener = parser.d
                if (listener != null) {
                    listener.o(argument as I1_2, extra as H0_2)
                    parser.d = null
                }
            }
            10 -> {
                val request = target as BackgroundDefaultLoader
                val callback = argument as androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
                val executor = extra as ThreadPoolExecutor
                try {
                    val provider = androidx.emoji2.text.c_2.a(request.a)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val config = provider.a as androidx.emoji2.text.l_2.b_2
                    synchronized(config.d) { config.f = executor }
                    provider.a.a(androidx.emoji2.text.g_2(callback, executor))
                } catch (e: Throwable) {
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            11 -> (target as com.google.firebase.storage.p_2).e.b(
                argument, extra as com.google.firebase.storage.n_2.a_2)
            12 -> {
                val task = target as AnalyticsTask
                val executor = argument as Executor
                val source = extra as TaskCompletionSource<*>
                try {
                    (task.call() as Task<Any?>).continueWith(executor, CallbackDispatcher(source, 14))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            else -> {
                val pending = (target as G_2.a_2).`this$0`.h
                val pair = argument as Pair<*, *>
                pending.L(pair.first as Int, pair.second as G0.o_2.b_2, extra as Exception)
            }
        }
    }
}
