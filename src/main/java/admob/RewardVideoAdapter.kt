/*
 * Starts an AdMob rewarded video flow for the mediation layer, then later shows and releases the
 * loaded ad. loadAd checks its inputs, keeps the listener and config, reads flags from the
 * config's Bundle and hands off to AdType.initSDK with a RewardAdCallback. The rewardedAd field is
 * filled by RewardedLoadCallback and cleared by destroy. isLoaded and showAd are synchronized on
 * the adapter, and the preloaded flag decides whether the display tracker hears about a show.
 */
package admob

import adbase.AdLoader
import mediation.BaseAdAdapter
import app.ads2.AdEventHandler
import android.app.Activity
import android.os.Bundle
import com.google.android.gms.ads.rewarded.RewardedAd
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity
import app.crash.CrashReportTask
import app.crash.OrderedRequest
import app.dispatch.ErrorReporter
import app.util.CommonHelper
import ads.AdManager
import mediation.VideoAdMediation.AdEventListener
import account.AccountHolder
import com.obrobex.admob.AdType

class RewardVideoAdapter : BaseAdAdapter() {

    override fun getTag(): String = "AdManagerVideo"
    var placementId = ""
    lateinit var adConfig: CrashReportTask
    var rewardedAd: RewardedAd? = null
    lateinit var listener: AdEventListener
    var childDirected = false
    var commonConfig: String? = null
    var skipInit = false
    var preloaded: Boolean = false

    override fun loadAd(
        activity: Activity?,
        orderedRequest: OrderedRequest?,
        adLoadCallback: AdLoader.AdLoadCallback?
    ) {
        CommonHelper.getInstance()
        CommonHelper.log("${this.tag}:load")

        // A null callback throws. Any other missing input is reported to the callback as a failure
        // and loading stops, which requires the callback to be an AdEventListener.
        if (activity == null || orderedRequest == null || orderedRequest.handler == null || adLoadCallback == null) {
            if (adLoadCallback == null) {
                throw IllegalArgumentException(this.tag + ":Please check MediationListener is right.")
            }
            (adLoadCallback as AdEventListener).onAdFailedToLoad(
                activity,
                AccountHolder(this.tag + ":Please check params is right.", 1)
            )
            return
        }

        this.listener = adLoadCallback as AdEventListener
        // Store the ad configuration
        this.adConfig = orderedRequest.handler

        // Without a Bundle, childDirected, commonConfig and skipInit keep whatever values they
        // held before.
        if ((this.adConfig.extra as Bundle?) != null) {
            this.childDirected = (adConfig.extra as Bundle).getBoolean("ad_for_child")
            this.commonConfig = (adConfig.extra as Bundle).getString("common_config", "")
            this.skipInit = (adConfig.extra as Bundle).getBoolean("skip_init")
        }

        if (childDirected) {
            AdMobConfig.initMobileAds()
        }

        // The activity must be a RewardLoadingActivity, or this cast throws.
        val initCallback = RewardAdCallback(activity as RewardLoadingActivity, this, this.listener, 1)
        AdType.initSDK(activity, skipInit, initCallback)
    }

    override fun getDescription(): String {
        return "${this.tag}@${this.placementId}"
    }

    @Synchronized
    override fun isLoaded(): Boolean {
        return rewardedAd != null
    }

    @Synchronized
    override fun showAd(activity: Activity): Boolean {
        try {
            // Returns true only when an ad is held and show does not throw; an exception is
            // printed and the method returns false.
            if (rewardedAd != null) {
                if (!this.preloaded) {
                    AdManager.getDisplayTracker().onShow(activity)
                }

                val appContext = activity.getApplicationContext()
                rewardedAd?.show(
                    activity,
                    AdEventHandler(2, appContext, this)
                )

                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun destroy(activity: Activity?) {
        try {
            // The callback is detached before the reference is dropped, so isLoaded reports false
            // afterwards. Calling destroy again with no ad only logs.
            rewardedAd?.fullScreenContentCallback = null
            rewardedAd = null

            CommonHelper.getInstance()
            CommonHelper.log("${this.tag}:destroy")
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

}
