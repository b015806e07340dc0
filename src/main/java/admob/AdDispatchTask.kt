/*
 * Packs three untyped values, a flag and a mode into a Runnable so the work can run later, for
 * example on a handler. run() casts the values according to mode. Mode 0 treats target as an
 * AppOpenAdAdapter and payload as an Activity, then either starts an AdMob app open ad load or
 * reports that AdMob is not ready. Other modes pass the flag and the cast values to static
 * methods. The secondary constructor fixes the argument order for mode 0.
 */
package admob

import android.app.Activity
import app.util.CommonHelper
import ads.AdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.inmobi.media.a9_2
import com.inmobi.media.c9_2
import com.inmobi.media.ec
import com.inmobi.media.l9_2
import com.inmobi.media.v6_2
import com.obrobex.admob.AdType
import account.AccountHolder
import mediation.OpenAdMediation.AdLoadListener
import app.connectivity.ConnectivityUtils as NetworkUtils

// Runnable whose work is picked by mode:
// - 0 starts loading an app open ad
// - 1 and any other value forward to InMobi callbacks
class AdDispatchTask(
    val target: Any?,
    val flag: Boolean,
    val payload: Any?,
    val extra: Any?,
    val mode: Int
): Runnable {

    // Constructor overload for mode 0
    constructor(flag: Boolean, adapter: AppOpenAdAdapter, ctx: Activity, listener: AdLoadListener) : this(
        adapter, flag, ctx, listener, 0
    )

    override fun run() {
        when(mode) {
            // Branch: when mode == 0
            0 -> {
                // A wrong type here throws ClassCastException outside the try block, so it is not
                // turned into a listener failure.
                val adapter = target as AppOpenAdAdapter
                val ctx = payload as Activity

                // Admob is ready to load
                if (flag) {
                    val config = adapter.adConfig
                    val context = ctx.getApplicationContext()

                    if (adapter.childDirected) {
                        AdType.applyChildDirected()
                    }

                    try {
                        // A non-String payload throws ClassCastException here, and the catch below
                        // reports it to the listener.
                        adapter.placementId = config.payload as String
                        val builder = AdRequest.Builder()

                        // This is assigned before AppOpenAd.load because the !! in that call reads
                        // it back.
                        adapter.loadCallback = AppOpenLoadCallback(adapter, context)

                        adapter.canLoad = NetworkUtils.isNetworkAvailable(context) || AdManager.isAdAllowed(context)

                        AdType.setCanLoad(adapter.canLoad)

                        AppOpenAd.load(
                            context,
                            adapter.placementId,
                            builder.build(),
                            adapter.loadCallback!!
                        )
                    } catch (error: Throwable) {
                        // Any throw inside the try becomes a load failure on the adapter's
                        // listener. For example, tag X gives the message "X:load exception, please
                        // check log".
                        adapter.listener.onAdFailedToLoad(
                            context,
                            AccountHolder("${adapter.tag}:load exception, please check log", 1)
                        )
                        CommonHelper.getInstance()
                        CommonHelper.logException(error)
                    }
                } else {
                    // Here the failure goes to the listener passed as extra, not to
                    // adapter.listener, and the Activity is used as the context.
                    val failure = AccountHolder("${adapter.tag}:Admob has not been inited or is initing", 1)
                    (extra as AdLoadListener).onAdFailedToLoad(ctx, failure)
                }
            }

            // Branch: when mode == 1
            1 -> {
                // Nullable casts let null fields pass through to the static call unchanged, but a
                // non-null field of another type throws.
                val receiver = target as c9_2?
                val arg = payload as a9_2?
                val callback = extra as l9_2?

                a9_2.a(receiver, flag, arg, callback)
            }

            // Branch: default (mode != 0 && mode != 1)
            else -> {
                val receiver = target as ec?
                val arg = payload as v6_2?
                val text = extra as String?

                v6_2.a(receiver, flag, arg, text)
            }
        }
    }
}
