/*
 * Reacts to reward-video events for RewardAdManager by driving the RewardLoadingActivity held in
 * the manager's activityRef. A load stores the ad id and either asks the activity to show the ad
 * through its handler or, when DebugPrefs reports a splash-ad failure, requests another ad.
 * Earning the reward, or closing when the stored id matches the decoded string, saves a one-day
 * unlock record and finishes with result 23001; any other close finishes with 23002. Failure and
 * close both end in reset on the manager, which receives the activity this callback was built
 * with.
 */
package app.ads

import account.AccountHolder
import android.content.Intent
import app.cloud.DebugPrefs
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity
import app.crash.AdInfo
import listener.RewardAdListener
import app.reminder.RecordState
import text.StringDecoder
import app.analytics.AppUtils

class RewardAdCallback(
    val owner: RewardAdManager,
    val activity: RewardLoadingActivity
) : RewardAdListener {

    override fun onAdLoaded(info: AdInfo) {
        StringDecoder.decode("", "")
        val mgr = owner
        mgr.rewardAdId = info.adId
        val prefix = StringDecoder.decode("", "")
        AppUtils.logCommon(prefix, "RewardVideoAd onAdLoad success ${mgr.rewardAdId}")

        val ref = mgr.activityRef
        if (ref != null) {
            val act = ref.activity as RewardLoadingActivity
            // With this debug flag set, a successful load takes the same requestAd path that the
            // failure handler uses.
            if (DebugPrefs.isSplashAdFail(act)) {
                RewardLoadingActivity.requestAd(act)
            } else {
                act.waitingForAd = true
                // The ad is shown through a message on the activity's handler, not from inside
                // this callback.
                act.handler.sendEmptyMessage(act.MSG_SHOW_AD)
            }
        }
    }

    override fun onAdClicked(info: AdInfo) {
        StringDecoder.decode("", "")
    }

    override fun onRewarded() {
        val prefix = StringDecoder.decode("", "")
        val mgr = owner
        AppUtils.logCommon(prefix, "RewardVideoAd onRewarded ${mgr.rewardAdId}")

        val ref = mgr.activityRef
        if (ref != null) {
            val act = ref.activity as RewardLoadingActivity
            val src = act.source
            val type = act.type
            // The unlock lasts one day
            val expiresAt = System.currentTimeMillis() + 86400000
            AppUtils.saveUnlockRecord(act, RecordState(type, expiresAt, src))
            // 23001 is the result that goes with a saved unlock, and the activity's type is added
            // as an extra.
            act.setResult(23001, Intent().putExtra(StringDecoder.decode("", ""), act.type))
            act.finish()
        }
    }

    override fun onAdLoadFailed(cause: AccountHolder) {
        val prefix = StringDecoder.decode("", "")
        AppUtils.logCommon(prefix, "RewardVideoAd onAdLoadFailed $cause")

        val mgr = owner
        val ref = mgr.activityRef
        if (ref != null) {
            RewardLoadingActivity.requestAd(ref.activity as RewardLoadingActivity)
        }
        // reset runs whether or not activityRef was set.
        mgr.reset(activity)
    }

    override fun onAdClosed() {
        val prefix = StringDecoder.decode("", "")
        val mgr = owner
        AppUtils.logCommon(prefix, "RewardVideoAd onAdClosed ${mgr.rewardAdId}")

        val ref = mgr.activityRef
        if (ref != null) {
            val adId = mgr.rewardAdId
            StringDecoder.decode("", "")
            // Whether the unlock is granted on close depends on a case-insensitive comparison
            // between the id stored in onAdLoaded and a decoded string.
            val watched = adId.equals(StringDecoder.decode("", ""), ignoreCase = true)
            val act = ref.activity as RewardLoadingActivity

            if (watched) {
                val src = act.source
                val type = act.type
                val now = System.currentTimeMillis()
                // The unlock lasts one day
                val record = RecordState(type, now + (1000L * 60 * 60 * 24), src)
                AppUtils.saveUnlockRecord(act, record)
                val intent = Intent().putExtra(StringDecoder.decode("", ""), act.type)
                act.setResult(23001, intent)
            } else {
                val intent = Intent().putExtra(StringDecoder.decode("", ""), act.type)
                // 23002 is the result when no unlock record is saved.
                act.setResult(23002, intent)
            }
            act.finish()
        }
        mgr.reset(activity)
    }
}
