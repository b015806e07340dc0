/*
 * Listener for a reload that retries after a failure, spacing each attempt at least 30 seconds
 * after the previous load began. A successful load stamps loadedTime, and a close resets the
 * manager. The retry goes through reload's default ReloadAdListener, so if that retry also fails
 * no further attempt follows.
 */
package app.ads

import account.AccountHolder
import listener.FullScreenAdListener
import android.os.Handler
import android.os.Looper
import app.crash.AdInfo
import app.analytics.AppUtils
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import kotlin.jvm.internal.Ref
import text.StringDecoder
import util.MapBuilder

class RetryAdListener(
    private val manager: ReloadingInterstitialAdManager,
    private val activity: DiaryActivity,
    private val newUserFlag: Ref.BooleanRef
) : FullScreenAdListener {

    override fun onAdLoaded(adInfo: AdInfo?) {
        StringDecoder.decode("LWQ-bg5v", "MemccFvx")

        AppUtils.logCommon(StringDecoder.decode("LWQobAdn", "l6eWKCih"), "${manager.logTag} onAdLoad")

        manager.loadedTime = System.currentTimeMillis()
    }

    override fun onAdClicked(adInfo: AdInfo?) {
        StringDecoder.decode("LWQ-bg5v", "ROOuiDEx")

        MapBuilder.log(manager.logTag, " onAdClick", StringDecoder.decode("F2QXbB9n", "nfvHpVHt"))
    }

    override fun onAdLoadFailed(error: AccountHolder?) {
        AppUtils.logCommon(StringDecoder.decode("L2Q6bFxn", "qNNe3Cy4"), "${manager.logTag} onAdLoadFailed: $error")

        // The failed loader is released here because reload replaces the reference without
        // releasing the old one.
        manager.resetAd(activity)

        // Reload now if the last load began over 30 seconds ago, otherwise once 30 seconds have passed
        val time = System.currentTimeMillis()
        val lastTime = manager.lastLoadTime
        val interval = time - lastTime
        // If the last load began 12,000 ms ago, interval is 12,000 and the reload is posted 18,000
        // ms later on the main thread. At exactly 30,000 the else branch posts it with a delay of
        // 0.
        if (interval > 30000L) {
            ReloadingInterstitialAdManager.reload(manager, activity, newUserFlag.element)
        } else {
            val handler = Handler(Looper.getMainLooper())
            // The BooleanRef itself is passed rather than its value, so the delayed reload reads
            // the flag as it is when it runs.
            handler.postDelayed(DispatchRunnable(manager, activity, newUserFlag, 0), 30000L - interval)
        }
    }

    override fun onAdClosed() {

        MapBuilder.log(manager.logTag, " onAdClosed", StringDecoder.decode("LWQobAdn", "n4hvXpKT"))

        manager.isShowing = false

        manager.resetAd(activity)
    }

}
