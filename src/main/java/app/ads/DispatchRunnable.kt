/*
 * Packs up to three untyped values and an integer code into one Runnable, so a caller can hand
 * work to a Handler or executor without a separate class for each task. When run() fires, the code
 * picks a branch that casts the three values to the types that branch expects and passes them to
 * one call. RetryAdListener, for instance, posts code 0 to the main looper to delay an ad reload.
 * The values and the code are fixed at construction, so the caller must pair each code with values
 * of matching types in the matching order.
 */
package app.ads

import adrevenue.Settings
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.diary.timeline.TimelineAdapter
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.pf
import com.inmobi.media.v6_2
import com.inmobi.media.ze
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementPagerAdapter
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import tracking.TimingCollector
import tracking.TrackingSender

/**
 * Runnable holding up to three captured values; [type] selects the action run with them.
 */
class DispatchRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val type: Int
) : Runnable {
    override fun run() {
        // Each cast below throws ClassCastException when a value does not have the type its code
        // expects, and a non-null cast such as "as Context" also throws on null. Codes not listed,
        // including any above 12 or below 0, all go to the else branch.
        when (type) {
            0 -> { // ReloadingInterstitialAdManager
                val manager = first as ReloadingInterstitialAdManager
                val mActivity = second as DiaryActivity
                // The flag is read from the BooleanRef when this runs, not when the runnable was
                // built, so a change made while a delayed post is pending is the value reload
                // sees.
                val isNewUser = (third as Ref.BooleanRef).element

                // reload is called without a listener, so it loads with its default
                // ReloadAdListener.
                ReloadingInterstitialAdManager.reload(manager, mActivity, isNewUser)
            }
            1 -> {
                val entry = first as G0.u_2.a_2
                val pos = entry.a
                val hostObj = second as G0.u_2
                hostObj.Y(pos, entry.b, third as G0.m_2?)
            }
            9 -> {
                (first as com.google.firebase.storage.p_2).e.b(second, third as com.google.firebase.storage.n_2.a_2?)
            }
            2 -> { // pf
                val config = first as AdConfig.WebAssetCacheConfig?
                val pfInstance = second as pf?
                val context = third as Context?
                pf.a(config, pfInstance, context)
            }
            3 -> { // v6_2
                val unifiedIdImpl = first as v6_2?
                val loggingId = second as String?
                val encodedBuffer = third as String?
                v6_2.f(unifiedIdImpl, loggingId, encodedBuffer)
            }
            4 -> { // ze
                val callback = first as InMobiUnifiedIdInterface?
                val jsonObject = second as JSONObject?
                val error = third as Error?
                ze.b(callback, jsonObject, error)
            }
            5 -> { // Revenue tracking
                val platformId = first as String
                val bundle = second as Settings
                val context = third as Context

                val appIds = bundle.appIds
                val adCountry = bundle.adCountry
                val adStatus = bundle.adStatus
                val adNetworkName = bundle.adNetworkName
                val creativeId = bundle.creativeId
                val campaignId = bundle.campaignId
                val campaignName = bundle.campaignName
                val impressionId = bundle.impressionId
                val auctionId = bundle.auctionId
                val ilrd = bundle.ilrd
                val adNetworkPlacement = bundle.adNetworkPlacement
                val revenue = bundle.revenue

                // The fields are read from Settings one by one but passed in buildPayload's
                // parameter order: adCountry and adStatus are read near the top yet go near the
                // end, just before context.
                val payload = TrackingSender.buildPayload(platformId, appIds, adNetworkName, creativeId, campaignId, campaignName, impressionId, auctionId, ilrd, adNetworkPlacement, revenue, adCountry, adStatus, context)
                TrackingSender.send(context, payload)
            }
            10 -> { // Pangle SDK init
                val activity = first as Activity
                val appContext = activity.applicationContext
                val config = second as PAGConfig?
                val callback = third as h3.f_2

                // The init listener gets both the callback and the activity, while PAGSdk.init
                // itself receives the application context.
                val initListener = h3.`a_2$a`(callback, activity)
                PAGSdk.init(appContext, config, initListener)
            }
            11 -> { // TimelineAdapter list diffing
                @Suppress("UNCHECKED_CAST")
                val list = second as java.util.ArrayList<Any>
                val adapter = first as TimelineAdapter
                val builder = third as androidx.recyclerview.widget.DiffUtil.DiffResult

                // The new list must be in place before dispatchUpdatesTo, because the adapter
                // answers the diff's change notifications by reading items; dispatching first
                // would bind the new positions against the old list.
                adapter.items = list
                builder.dispatchUpdatesTo(adapter)
            }
            6 -> { // TimingCollector
                val collector = first as TimingCollector

                // startTime is taken before entering the lock and endTime right after, so
                // durationMs is how long this thread waited for the collector's monitor. If
                // another thread held it for 40 ms, the sample records about 40 with an empty map.
                val startTime = SystemClock.uptimeMillis()
                synchronized(collector) {
                    val endTime = SystemClock.uptimeMillis()
                    val durationMs = endTime - startTime
                    val dummyData: HashMap<String, Any?> = HashMap()
                    collector.lastSample = TimingCollector.Sample(durationMs, dummyData)
                }
            }
            7 -> {
                val executorOwner = first as Z5.f_2
                val runnable = second
                val identity = third
                // The two values go into the operation unchanged, along with the constant 23, and
                // the operation runs on executorOwner.a rather than on this thread.
                val operation = A0.k_2(23, runnable, identity)
                executorOwner.a.execute(operation)
            }
            12 -> { // Glide Achievement Images
                val fragment = first as AchievementPagerAdapter
                val progressTask = second
                val imgView = third as AppCompatImageView?
                try {
                    // imgView!! throws for a null view; that, and any other exception raised while
                    // starting the load, is caught and printed, so this task ends without
                    // crashing.
                    com.bumptech.glide.Glide.with(fragment.activity).load(progressTask).into(imgView!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            8 -> { // Ends the view transition, then completes the animation info
                val controller = first as androidx.fragment.app.d_2
                val animationInfo = third as androidx.fragment.app.d_2.a_2

                controller.a.endViewTransition(second as View?)
                animationInfo.a()
            }
            else -> {
                val owner = first as z0.h_2
                @Suppress("UNUSED_VARIABLE")
                val ignored = t0.x_2.a_5
                val target = owner.b.`this$0`
                target.r.e(second as q0.l_2?, third as x0.f_2?)
            }
        }
    }
}
