/*
 * Holds one process-wide interstitial loader and shows it only when the loader's current adapter
 * reports a loaded ad. The class never assigns interstitialAd; show only uses whatever loader has
 * been set. show passes a ShowCallback of kind 0, and InterstitialAdListener with kind 0 fires
 * onLoaded and onClosed and destroys the loader. resultCallback receives false on every path where
 * show cannot go ahead.
 */
package app.ads

import android.app.Activity
import billing2.BillingHelper
import app.callback3.RewardActionInvoker
import app.callback3.ViewLookupInvoker
import loader.InterstitialAdLoader
import logging.LogHelper
import util.sequence.LambdaAdapter
import text.StringDecoder

class InterstitialAdManager2 {

    val logTag = StringDecoder.decode("", "")

    var interstitialAd: InterstitialAdLoader? = null

    val tag: String
        get() = logTag

    var onClosed: RewardActionInvoker? = null
    var resultCallback: LambdaAdapter? = null
    var onLoaded: ViewLookupInvoker? = null

    /**
     * InstanceHolder and the companion both return the same lazy instance, so either access path
     * yields one object.
     */
    object InstanceHolder {
        @JvmStatic
        fun getInstance(): InterstitialAdManager2 = instance
    }

    companion object {
        @JvmField
        val holder: Lazy<InterstitialAdManager2> = lazy { InterstitialAdManager2() }
        /**
         * The JVM getter is renamed to lazyInstance so that it does not clash with the explicit
         * getInstance below.
         */
        @get:JvmName("lazyInstance")
        val instance: InterstitialAdManager2 by holder

        @JvmStatic
        fun getInstance(): InterstitialAdManager2 = instance
    }

    fun hasAd(activity: Activity?): Boolean = isReady(activity)

    /**
     * Ready requires an activity, no missing SKUs per BillingHelper, and a current adapter whose
     * isLoaded returns true; a null anywhere in the chain gives false.
     */
    fun isReady(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        return if (BillingHelper.hasMissingSkus()) {
            false
        } else {
            val currentAd = interstitialAd?.currentAdapter
            currentAd?.isLoaded() == true
        }
    }

    /**
     * Every early exit reports false to resultCallback; on the show path nothing in this method
     * calls it.
     */
    fun show(activity: Activity) {
        if (BillingHelper.hasMissingSkus() || interstitialAd == null) {
            resultCallback?.invoke(false)
            LogHelper.logWithSuffix(logTag, " show return", StringDecoder.decode("", ""))
            return
        }

        if (isReady(activity)) {
            interstitialAd?.show(activity, ShowCallback(0, this, activity))
        } else {
            LogHelper.logWithSuffix(logTag, " show no ad", StringDecoder.decode("", ""))
            resultCallback?.invoke(false)
        }
    }
}
