/*
 * One adapter object serves two unrelated callbacks, casting owner and data to whatever each
 * callback needs. One is a diary edit-text value change; the other is an ad paid event, which is
 * forwarded to AdType.reportPaidEvent with the ad's unit id, response id, tag and config.
 */
package admob

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.obrobex.admob.AdType
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.view.DeleteListenerEditText
import app.crash.CrashReportTask as DataHolder

class CallbackAdapter(
    @JvmField val type: Int,
    @JvmField val owner: Any,
    @JvmField val data: Any
) :
OnPaidEventListener,
DeleteListenerEditText.OnValueChangeListener
 {

    override fun onValueChanged(oldPosition: Int, newPosition: Int) {
        val diaryActivity = owner as DiaryActivity
        // Only a strict increase counts as growth. Going from 2 to 3 sets the active edit text
        // from the holder's extra and then calls onValueIncreased; going from 3 to 3 or from 3 to
        // 2 calls onValueDecreased.
        if (newPosition > oldPosition) {
            val holder = data as DataHolder
            val payload = holder.extra as DeleteListenerEditText
            diaryActivity.activeEditText = payload
            diaryActivity.onValueIncreased()
        } else {
            diaryActivity.onValueDecreased()
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Type 0 means data is a banner helper; every other value treats data as a
        // RewardVideoAdapter.
        when (type) {
            0 -> {
                val bannerAd = data as AudioFileHelper

                val adUnitId = bannerAd.adUnitId
                val responseId = bannerAd.adView?.responseInfo?.a()
                val commonConfig = bannerAd.adName
                val tag = bannerAd.tag
                val mContext = owner as Context
                AdType.reportPaidEvent(mContext, adValue, adUnitId, responseId, tag, commonConfig)
            }
            else -> {
                val adapter = data as RewardVideoAdapter
                val placementId = adapter.placementId
                val rewardedAd = adapter.rewardedAd
                val responseId = rewardedAd?.responseInfo?.a()
                val commonConfig = adapter.commonConfig
                val context = owner as Context
                AdType.reportPaidEvent(context, adValue, placementId, responseId, adapter.tag, commonConfig)
            }
        }
    }

}
