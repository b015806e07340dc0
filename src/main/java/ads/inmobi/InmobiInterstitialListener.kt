/*
 * Relays InMobi interstitial SDK callbacks to the adapter's event listener and logs an analytics
 * event named after the adapter's log tag for each one. Each callback reads adapter.eventListener
 * at the moment it fires, so events go to whichever listener load2 stored last. When no listener
 * is stored, only the log is written. Load failures and fetch failures both become onError,
 * carrying the request status code and message. Fetch success, will-display and user-left events
 * are only logged.
 */
package ads.inmobi

import app.crash.AdInfo
import android.content.Context
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import app.util.CommonHelper
import app.util.logAnalyticsEvent
import account.AccountHolder

/**
 * One instance is created for each InMobiInterstitial the adapter builds. context is the
 * application context, and it is passed to every forwarded callback.
 */
class InmobiInterstitialListener(
    val context: Context,
    val adapter: InmobiVideoAdapter
) : InterstitialAdEventListener() {
    override fun onAdLoadSucceeded(p0: InMobiInterstitial, p1: AdMetaInfo) {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdLoadSucceeded")
        // Readiness is signalled here, on load success, and not on fetch success. The AdInfo built
        // from placementId is the same one sent on click.
        adapter.eventListener?.onLoaded(context, null, AdInfo("IM", "RV", adapter.placementId))

    }

    override fun onAdLoadFailed(p0: InMobiInterstitial, p1: InMobiAdRequestStatus) {
       // The listener receives the error before the analytics event is logged, and no retry is
       // attempted.
       adapter.eventListener?.onError(context, AccountHolder("${adapter.logTag}:onAdLoadFailed, errorCode: ${p1.statusCode} ${p1.message}", 1))
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdLoadFailed, errorCode: ${p1.statusCode} ${p1.message}")

    }

    override fun onAdFetchSuccessful(p0: InMobiInterstitial, p1: AdMetaInfo) {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdFetchSuccessful")
    }

    override fun onAdFetchFailed(
        p0: InMobiInterstitial,
        p1: InMobiAdRequestStatus
    ) {
        adapter.eventListener?.onError(context,
            AccountHolder("${adapter.logTag}:onAdFetchFailed, errorCode: ${p1.statusCode} ${p1.message}",1))
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdFetchFailed, errorCode: ${p1.statusCode} ${p1.message}")
    }

    override fun onAdDisplayed(ad: InMobiInterstitial, p1: AdMetaInfo) {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdDisplayed")
        adapter.eventListener?.onDisplayed(context)
    }

    override fun onAdDisplayFailed(ad: InMobiInterstitial) {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdDisplayFailed")
        // A display failure reaches the listener as onDismissed rather than onError, so to the
        // listener it looks like a normal close.
        adapter.eventListener?.onDismissed(context)
    }

    override fun onAdWillDisplay(p0: InMobiInterstitial) {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onAdWillDisplay")
    }



    /**
     * The reward map in p1 is ignored, and onRewarded carries only the context.
     */
    override fun onRewardsUnlocked(p0: InMobiInterstitial, p1: Map<Any, Any>?) {
        CommonHelper.getInstance().logAnalyticsEvent("${adapter.logTag}:onRewardsUnlocked")
        adapter.eventListener?.onRewarded(context)

    }

    override fun onAdClicked(p0: InMobiInterstitial, p1: Map<Any, Any>?) {
        CommonHelper.getInstance().logAnalyticsEvent("${adapter.logTag}:onAdClicked")
        adapter.eventListener?.onClicked(context, AdInfo("IM", "RV", adapter.placementId))
    }

    override fun onAdDismissed(p0: InMobiInterstitial) {
        CommonHelper.getInstance().logAnalyticsEvent("${adapter.logTag}:onAdDismissed")
        adapter.eventListener?.onDismissed(context)

    }

    override fun onUserLeftApplication(p0: InMobiInterstitial) {
        CommonHelper.getInstance()
            .logAnalyticsEvent("${adapter.logTag}:onUserLeftApplication")

    }
}
