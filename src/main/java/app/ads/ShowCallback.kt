package app.ads

import admanager.AdDisplay
import android.app.Activity

/** Hears whether a loaded interstitial went on screen: kind 0 for the reward screen's, 1 for the timed one. */
class ShowCallback(private val kind: Int, private val owner: Any, activity: Activity) : AdDisplay.ShowListener {
    override fun a(shown: Boolean) {
        when (kind) {
            0 -> (owner as InterstitialAdManager2).resultCallback?.invoke(shown)
            else -> (owner as TimedInterstitialAdManager).isShowing = shown
        }
    }
}
