/*
 * Runnable whose taskType picks the job: 0 loads an Ad Manager interstitial for a PrefsHelper, 1
 * loads a rewarded ad for a RewardVideoAdapter, and any other value forwards the raw fields to a
 * static b method. The untyped adRef, context and listener fields are cast per branch, so the
 * caller must pair them with the matching taskType. The ad branches report errors as AccountHolder
 * messages with code 1.
 */
package admob

import android.app.Activity
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.inmobi.media.Z1_2
import com.inmobi.media.ec
import com.inmobi.media.v6_2
import com.inmobi.media.x2_2
import com.inmobi.media.z5_2
import com.obrobex.admob.AdType
import app.util.CommonHelper
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity
import adbase.AdLoader
import mediation.InterstitialMediation.AdLoadListener
import mediation.VideoMediation.AdEventListener
import account.AccountHolder
import app.connectivity.ConnectivityUtils
import ads.AdManager

class InterstitialLoadTask(
    @JvmField val adRef: Any,
    @JvmField val initialized: Boolean,
    @JvmField val context: Any,
    @JvmField val listener: Any?,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * This constructor takes initialized first and stores the AdLoader as adRef and its callback
     * as listener, so its positional order differs from the primary constructor.
     */
    constructor(
        initialized: Boolean,
        adLoader: AdLoader,
        activity: Activity,
        callback: AdLoader.AdLoadCallback,
        taskType: Int
    ) : this(adLoader, initialized, activity, callback, taskType)

    override fun run() {
        when (taskType) {
            0 -> {
                val ad = adRef as PrefsHelper
                val activity = context as Activity
                if (initialized) {
                    val applicationContext = activity.applicationContext
                    val config = ad.adConfig
                    try {
                        ad.adUnitId = config.payload as String
                        val builder = AdManagerAdRequest.Builder()
                        // Restricted is true if either check reports a restriction. The value is
                        // kept on the ad and pushed to AdType before the request is made.
                        val z = ConnectivityUtils.isRestricted(applicationContext) || AdManager.isRestricted(applicationContext)
                        ad.restricted = z
                        AdType.setRestricted(z)
                        // Results arrive later in InterstitialLoadCallback; the catch below only
                        // sees exceptions thrown while building or starting the request.
                        AdManagerInterstitialAd.load(
                            applicationContext.applicationContext, config.payload as String,
                            builder.build(), InterstitialLoadCallback(ad, applicationContext)
                        )
                    } catch (th: Throwable) {
                        ad.listener.onAdLoadFailed(
                            applicationContext, AccountHolder(
                                ad.tag + ":load exception, please check log", 1)
                        )
                        CommonHelper.logException(th)
                    }
                } else {
                    (listener as AdLoadListener).onAdLoadFailed(
                        activity, AccountHolder(ad.tag + ":Admob has not been inited or is initing", 1)
                    )
                }
            }
            1 -> {
                val m = adRef as RewardVideoAdapter
                val activity = context as RewardLoadingActivity
                if (initialized) {
                    val config = m.adConfig
                    val applicationContext = activity.applicationContext
                    try {
                        // A null payload throws here, which the catch reports as a load failure.
                        m.placementId = config.payload as String
                        // The full-screen callback is built before loading so that the load
                        // callback receives it together with the adapter.
                        val fullScreenCallback = RewardFullScreenCallback(applicationContext, m, activity)
                        val builder = AdManagerAdRequest.Builder()
                        val z = ConnectivityUtils.isRestricted(applicationContext) || AdManager.isRestricted(applicationContext)
                        // The combined restriction result is stored in preloaded as well as passed
                        // to AdType.
                        m.preloaded = z
                        AdType.setRestricted(z)
                        RewardedAd.load(
                            applicationContext.applicationContext, m.placementId!!,
                            builder.build(), RewardedLoadCallback(m, fullScreenCallback, applicationContext)
                        )
                    } catch (th2: Throwable) {
                        m.listener.onAdLoadFailed(
                            applicationContext, AccountHolder(
                                m.tag + ":load exception, please check log", 1)
                        )
                        CommonHelper.logException(th2)
                    }
                } else {
                    (listener as AdEventListener?)?.onAdLoadFailed(
                        activity, AccountHolder(
                            m.tag + ":Admob has not been inited or is initing", 1
                        )
                    )
                }
            }
            2 -> {
                // Casts the four fields to the types this call takes. A mismatched type throws
                // ClassCastException, which run does not catch.
                v6_2.b(
                    adRef as ec,
                    initialized,
                    context as v6_2,
                    listener as String
                )
            }
            else -> {
                x2_2.b(
                    adRef as String,
                    initialized,
                    context as z5_2,
                    listener as Z1_2
                )
            }
        }
    }
}
