/*
 * Passes load and display events from the ad loader to an InterstitialAdManager, and tags each log
 * line with the manager's tag plus adTag. A successful load stamps loadedTime. A close or a
 * failure resets the manager through the given activity.
 */
package app.ads

import account.AccountHolder
import listener.FullScreenAdListener
import app.util5.PrefsHelper
import app.crash.AdInfo
import app.analytics.AppUtils
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import text.StringDecoder

class InterstitialLoadListener(
    private val interstitialAdManager: InterstitialAdManager,
    private val adTag: String,
    private val mActivity: DiaryActivity
) : FullScreenAdListener {

    override fun onAdLoaded(adInfo: AdInfo?) {
        StringDecoder.decode("NGQvblRv", "xvUf2ss7")

        AppUtils.logCommon(StringDecoder.decode("LWQobAdn", "xzyMehef"), "${interstitialAdManager.logTag} $adTag onAdLoad")

        interstitialAdManager.loadedTime = System.currentTimeMillis()
        // onLoaded is also invoked on failure, so a waiting caller is released either way and must
        // check isAdReady to learn whether an ad exists.
        interstitialAdManager.onLoaded?.invoke()
    }

    override fun onAdClicked(adInfo: AdInfo?) {
        StringDecoder.decode("LWQ-bg5v", "24133FeX")

        AppUtils.logCommon(StringDecoder.decode("JGQ7bCxn", "xq1eSMfh"), "${interstitialAdManager.logTag} $adTag onAdClick")
    }

    override fun onAdClosed() {

        AppUtils.logCommon(StringDecoder.decode("JGQ7bCxn", "Za2NlRi7"), "${interstitialAdManager.logTag} $adTag onAdClosed")

        interstitialAdManager.isShowing = false
        // onClosed runs before the show time is stored and before resetAd, so the callback still
        // sees the old stamp and the unreleased ad.
        interstitialAdManager.onClosed?.invoke()

        // Update last show time
        val time = System.currentTimeMillis()
        PrefsHelper.setLastShowTime(mActivity, time)

        interstitialAdManager.resetAd(mActivity)
    }

    override fun onAdLoadFailed(error: AccountHolder?) {
        AppUtils.logCommon(StringDecoder.decode("JGQ7bCxn", "FQX70TJ4"), "${interstitialAdManager.logTag} $adTag onAdLoadFailed: $error")

        // The reset comes before onLoaded, so a caller checking isAdReady from that callback finds
        // no ad.
        interstitialAdManager.resetAd(mActivity)
        interstitialAdManager.onLoaded?.invoke()
    }

}
