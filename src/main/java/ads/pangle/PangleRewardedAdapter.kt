/*
 * Loads and shows a Pangle rewarded video for the mediation layer. load checks its inputs, reads
 * app_id and app_icon from the config's Bundle params and the placement id from its payload, then
 * calls AppSource.initialize. Only a successful init callback starts PAGRewardedAd.loadAd with a
 * PangleRewardedLoadListener. That listener and PangleRewardedInteractionListener write rewardedAd
 * and read listener, placementId and logTag, so load must run before show. destroy clears the ad
 * and the listener.
 */
package ads.pangle

import adbase.AdLoader
import mediation.BaseAdAdapter
import app.crash.CrashReportTask
import app.crash.OrderedRequest
import app.dispatch.ErrorReporter
import app.util.CommonHelper
import app.util.logAnalyticsEvent
import app.util.logException
import account.AccountHolder
import mediation.RewardedMediator.AdEventListener
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity

class PangleRewardedAdapter : BaseAdAdapter() {


    /**
     * Prefixes every analytics event logged here and in both rewarded listeners, which is why it
     * is internal.
     */
    internal val logTag = "PangleVideo"

    private lateinit var adConfig: CrashReportTask
    /**
     * Stays empty until load reads the payload, and the listeners put it into each AdInfo they
     * report.
     */
    internal var placementId = ""
    private var appId = ""
    /**
     * getInt falls back to the current value, so a Bundle without app_icon leaves this at 0.
     */
    private var appIcon = 0

    /**
     * Set by PangleRewardedLoadListener.onAdLoaded, and its non-null state is what isReady checks.
     */
    internal var rewardedAd: PAGRewardedAd? = null

    internal var listener: AdEventListener? = null

    /**
     * For example, placement "123" gives "PangleVideo@123", which getLogTag returns.
     */
    private val mLogTag: String get() = "${logTag}@${placementId}"

    override fun load(activity: Activity, adDataCache: OrderedRequest?, adsListener: AdLoader.AdLoadCallback?) {
        val context = activity.applicationContext
        CommonHelper.getInstance().logAnalyticsEvent(logTag + ":load")
        // A null adsListener throws, since there is nowhere to send the error. Any other missing
        // input is reported through onError with code 1.
        if (context == null || adDataCache?.handler == null || adsListener == null) {
            if (adsListener == null) {
                throw IllegalArgumentException("$logTag:Please check MediationListener is right.")
            }
            (adsListener as AdEventListener).onError(context, AccountHolder("$logTag:Please check params is right.", 1))
            return
        }
        val iAdsListener = adsListener as AdEventListener
        listener = iAdsListener
        try {
            adConfig = adDataCache.handler!!

            // If params is not a Bundle, the cast fails and the outer catch reports it as a loadAd
            // exception.
            val extras = adConfig.params as Bundle
            appId = extras.getString("app_id", "")
            appIcon = extras.getInt("app_icon", appIcon)
            // A missing app_id defaults to "", so both a missing and an empty id stop here, before
            // SDK init.
            if (TextUtils.isEmpty(appId)) {
                iAdsListener.onError(context, AccountHolder("$logTag:appId is empty", 1))
                CommonHelper.getInstance().logAnalyticsEvent("$logTag:appId is empty")
                return
            }
            placementId = adConfig.payload as String
            // The activity must be a RewardLoadingActivity; any other type throws into the outer
            // catch.
            val rewardActivity = activity as RewardLoadingActivity
            AppSource.initialize(
                activity,
                appId,
                appIcon,
                object : AudioFileHelper {
                    override fun onInitResult(initResult: Boolean) {
                        if (initResult) {
                            // Shadows the outer context with the activity's application context,
                            // which both the load listener and the error report use.
                            val context = rewardActivity.applicationContext
                            try {
                                PAGRewardedAd.loadAd(
                                    placementId,
                                    PAGRewardedRequest(),
                                    PangleRewardedLoadListener(
                                        this@PangleRewardedAdapter,
                                        context,
                                        rewardActivity
                                    )
                                )

                            } catch (e: Throwable) {
                                ErrorReporter.report(e)
                                // Reads the listener field, so if destroy cleared it before init
                                // finished, this error is not reported.
                                listener?.onError(
                                    context,
                                    AccountHolder("${logTag}:loadAd exception ${e.message}}", 1)
                                )
                            }
                        } else {
                            // A failed init is reported through the captured iAdsListener, not the
                            // field, so destroy does not silence it.
                            val errorMsg = "$logTag: init failed"
                            iAdsListener.onError(context, AccountHolder(errorMsg, 1))
                            CommonHelper.getInstance().logAnalyticsEvent(errorMsg)
                        }
                    }
                })
        } catch (e: Throwable) {
            // Covers the casts, the Bundle reads and the initialize call made directly in this
            // method.
            CommonHelper.getInstance().logException(e)
            iAdsListener.onError(context, AccountHolder("${logTag}:loadAd exception ${e.message}}", 1))
        }
    }

    override fun destroy(activity: Activity) {
        // Detaches both callback slots on the SDK ad before dropping the reference, so isReady
        // returns false afterwards.
        rewardedAd?.setAdInteractionCallback(null)
        rewardedAd?.setAdInteractionListener(null)
        rewardedAd = null
        listener = null
    }

    override fun getLogTag(): String {
        return mLogTag
    }

    override fun isReady(): Boolean {
        return rewardedAd != null
    }

    override fun show(activity: Activity): Boolean {
        try {
            // When the ad is not ready, show returns false without any error report. A throwing
            // show is logged, reported, and also returns false.
            if (isReady()) {
                rewardedAd?.show(activity)
                return true
            }
        } catch (e: Throwable) {
            CommonHelper.getInstance()
                .logException(e)
            listener?.onError(activity.applicationContext, AccountHolder("$logTag:show exception ${e.message}}", 1))
        }
        return false
    }
}
