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

    var onClosed: RewardActionInvoker? = null
    var resultCallback: LambdaAdapter? = null
    var onLoaded: ViewLookupInvoker? = null

    companion object {
        val instance: InterstitialAdManager2 by lazy { InterstitialAdManager2() }
    }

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
