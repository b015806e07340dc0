package app.ads2

import admob.PrefsHelper
import admob.RewardVideoAdapter
import android.content.Context
import app.util.CommonHelper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.my.target.U_2
import com.my.target.z_2
import com.obrobex.admob.AdType
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import upload.EventUploader

// One callback type serving several listener roles; the meaning of primary/secondary depends on the role in use.
class AdEventHandler(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : ComponentFactory<Any?>, OnPaidEventListener, OnUserEarnedRewardListener,
    SynchronizationGuard.CriticalSection<Any?>, z_2.a_2, Deferred.DeferredHandler<Any?> {

    override fun b() = (secondary as U_2).let { if (it.isShowing) it.dismiss() }

    override fun onPaidEvent(adValue: AdValue) =
        (secondary as PrefsHelper).let { s ->
            AdType.logPaidEvent(
                primary as Context, adValue, s.adUnitId,
                s.interstitialAd?.responseInfo?.a(), s.adSource, s.adName
            )
        }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val logger = CommonHelper.getInstance()
        val builder = StringBuilder()
        val adapter = secondary as RewardVideoAdapter
        CommonHelper.appendAndLog(builder, adapter.tag, ":onRewarded", logger)
        adapter.listener.onRewarded(primary as Context)
    }

    override fun create(request: ComponentContainer) =
        request.get(Context::class.java).let { VersionInfo(primary as String, (secondary as LibraryVersionComponent.VersionExtractor<Context>).extract(it)) }

    override fun handle(provider: Provider<Any?>) {
        (primary as Deferred.DeferredHandler<Any?>).handle(provider)
        (secondary as Deferred.DeferredHandler<Any?>).handle(provider)
    }

    // kind 3 loads from the uploader's store; otherwise every entry is recorded as dropped for an invalid payload
    override fun execute(): Any? =
        when (kind) {
            3 -> (primary as EventUploader).store.load(secondary as TransportContext)
            else -> (primary as EventUploader).let { t ->
                (secondary as HashMap<*, *>).forEach { t.metrics.recordDropped((it.value as Int).toLong(), LogEventDropped.Reason.INVALID_PAYLOD, it.key as String) }
                null
            }
        }
}
