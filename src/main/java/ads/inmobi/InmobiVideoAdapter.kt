/*
 * Loads and shows an InMobi interstitial for the mediation layer. load2 checks the config's
 * handler, takes the account id from its extras bundle and takes the placement id from its
 * payload. It then initializes the SDK through AccountSource and, on success, builds an
 * InMobiInterstitial wired to InmobiInterstitialListener and calls load. The callback passed to
 * load2 is stored in eventListener, which that listener class reads for every SDK event. show and
 * isLoaded depend on the interstitialAd set by that load, and release only drops the reference.
 */
package ads.inmobi

import adbase.AdLoader.AdLoadCallback
import mediation.BaseAdAdapter
import app.crash.CrashReportTask
import app.crash.OrderedRequest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.inmobi.ads.InMobiInterstitial
import app.util.CommonHelper
import app.util.logAnalyticsEvent
import app.util.logException
import mediation.AdMediator.AdEventListener
import account.AccountHolder
import app.dispatch.ErrorReporter

class InmobiVideoAdapter : BaseAdAdapter() {
    /**
     * Keeps its value from an earlier load2 when the handler has no extras bundle.
     */
    var accountId = ""
    /**
     * Must hold digits. For example, "12345" becomes 12345L at the InMobiInterstitial call, while
     * "abc" throws NumberFormatException, which is caught there and reported through onError.
     */
    var placementId = ""
    var interstitialAd: InMobiInterstitial? = null
    lateinit var adConfig: CrashReportTask
    var eventListener: AdEventListener? = null
    override fun getLogTag(): String = "InmobiVideo"

    override fun load2(
        activity: Activity,
        adConfig: OrderedRequest,
        listener: AdLoadCallback
    ) {
        val appContext: Context? = activity.applicationContext
        CommonHelper.getInstance()
            .logAnalyticsEvent("$logTag:load")
        val handler = adConfig.handler
        // listener must be an AdEventListener. The cast here and the one below both sit outside
        // the try, so a listener of another type throws to the caller.
        if (appContext == null || handler == null) {
            (listener as AdEventListener).onError(
                appContext,
                AccountHolder("$logTag:Please check params is right.", 1)
            )
            return
        }
        val adEventListener = listener as AdEventListener
        eventListener = adEventListener
        try {
            this.adConfig = handler
            // A non-Bundle extra, or a non-String payload below, throws ClassCastException, and
            // the outer catch turns it into onError.
            val extras: Bundle? = handler.extra as Bundle?
            if (extras != null) {
                accountId = extras.getString("account_id", "")
            }
            if (TextUtils.isEmpty(accountId)) {
                adEventListener.onError(
                    appContext,
                    AccountHolder("$logTag: accountId is empty", 1)
                )
                CommonHelper.getInstance()
                    .logAnalyticsEvent("$logTag:accountId is empty")
                return
            }
            val payload = this.adConfig.payload as String
            placementId = payload
            // The InMobi SDK has to be initialized with the account id before an ad can be loaded
            AccountSource.initialize(activity, accountId, object : InitResultListener {
                override fun onInitResult(success: Boolean) {
                    if (success) {
                        val adPlacementId = placementId
                        val applicationContext = activity.applicationContext
                        try {
                            val ctx = applicationContext.applicationContext
                            interstitialAd = InMobiInterstitial(
                                ctx,
                                adPlacementId.toLong(),
                                InmobiInterstitialListener(applicationContext, this@InmobiVideoAdapter)
                            )
                            // Completion arrives through InmobiInterstitialListener, which calls
                            // onLoaded or onError on eventListener.
                            interstitialAd?.load()
                        } catch (th: Throwable) {
                            ErrorReporter.report(th)
                            eventListener?.onError(
                                applicationContext,
                                AccountHolder(
                                    "$logTag:loadAd exception ${th.message}}", 1
                                )
                            )
                        }
                    } else {
                        // listener is the same object already stored in eventListener.
                        listener.onError(
                            appContext,
                            AccountHolder(
                                "$logTag: init failed", 1
                            )
                        )
                        CommonHelper.getInstance()
                            .logAnalyticsEvent(
                                "$logTag: init failed"
                            )
                    }
                }
            })
        } catch (th: Throwable) {
            CommonHelper.getInstance().logException(th)
            adEventListener.onError(
                appContext,
                AccountHolder("$logTag:loadAd exception ${th.message}}", 1)
            )
        }
    }

    override fun getCacheKey(): String {
        // With placementId "12345" the key is "InmobiVideo@12345". Before load2 sets placementId,
        // the key is "InmobiVideo@".
        return "$logTag@$placementId"
    }

    override fun show(activity: Activity): Boolean {
        try {
            // A true result only means show() was called on a ready ad. Whether the ad actually
            // displayed is reported later through onAdDisplayed or onAdDisplayFailed, and any
            // throw here yields false.
            if (isLoaded()) {
                interstitialAd?.show()
                return true
            }
        } catch (th: Throwable) {
            ErrorReporter.report(th)
        }
        return false
    }

    override fun isLoaded(): Boolean {
        return interstitialAd?.isReady() ?: false
    }

    override fun release(activity: Activity) {
        // eventListener, the ids and adConfig are kept, so isLoaded returns false until a later
        // load2 builds and loads a new ad.
        interstitialAd = null
    }
}
