package loader

import account.AccountHolder
import admanager.AdDisplay
import ads.adapter.InterstitialBaseAdapter
import ads.AdManager
import android.app.Activity
import android.content.Context
import android.view.View
import app.ads.AdListener
import app.crash.AdInfo
import app.crash.OrderedRequest
import app.util3.MemoryChecker
import listener.BannerAdListener
import listener.FullScreenAdListener
import listener.RewardAdListener
import mediation.BaseAdAdapter
import mediation.MediationListener
import nodes.AdRequestQueue

/**
 * Loads a full-screen ad from a request list: tries its sources in order until one fills; when none
 * does, the list's listener hears the failure.
 */
open class ListAdLoader(private val name: String) {
    var activity: Activity? = null
    var index = 0
    var requestQueue: AdRequestQueue? = null
    var currentAdapter: BaseAdAdapter? = null
    var adListener: AdListener? = null
    var adEventListener: MediationListener? = null

    /** Starts loading [queue]'s sources for [activity]. */
    fun load(activity: Activity, queue: AdRequestQueue) {
        this.activity = activity
        if (queue.owner == null) {
            throw IllegalArgumentException("$name:requestList.getADListener() == null, please check.")
        }
        requestQueue = queue
        adListener = queue.owner
        index = 0
        if (adEventListener == null) adEventListener = SourceListener(this)
        if (MemoryChecker.getInstance().isLowMemory(activity.applicationContext)) {
            onLoadError(AccountHolder("Free RAM Low, can't load ads.", 1))
        } else {
            loadAdapter(nextAdapter())
        }
    }

    /** The next source of the list, or null when all were tried. */
    fun nextAdapter(): OrderedRequest? {
        val items = requestQueue ?: return null
        if (index >= items.size) return null
        return items[index++]
    }

    fun loadAdapter(request: OrderedRequest?) {
        val act = activity
        if (request == null || act == null) {
            onLoadError(AccountHolder("$name:load all request, but no ads return", 1))
            return
        }
        val adapter = AdapterFactory.create(request.label)
        if (adapter == null) {
            loadAdapter(nextAdapter())
            return
        }
        currentAdapter = adapter
        adapter.load(act, request, adEventListener ?: SourceListener(this).also { adEventListener = it })
    }

    fun onLoadError(error: AccountHolder) {
        adListener?.onAdLoadFailed(error)
    }

    /** Shows the loaded ad; [callback] hears whether it went on screen. */
    fun show(activity: Activity, callback: AdDisplay.ShowListener?) {
        val adapter = currentAdapter
        if (adapter is InterstitialBaseAdapter) {
            adapter.show(activity) { shown -> callback?.a(shown) }
            return
        }
        val shown = adapter?.show(activity) == true
        callback?.a(shown)
    }

    fun destroy(activity: Activity?) {
        if (activity != null) currentAdapter?.destroy(activity)
        currentAdapter = null
        adListener = null
        this.activity = null
    }

    /**
     * What the sources report: a fill goes to the list's listener, a failure moves on to the next source.
     * Each network's adapter takes it as its own listener type.
     */
    open class SourceListener(val loader: ListAdLoader) : MediationListener, adevents.MediationManager.AdEventListener,
        mediator.AdMediator.AdEventListener, mediation.AdMediator.AdEventListener, mediation.BannerMediation.BannerListener,
        mediation.InterstitialMediation.AdLoadListener, mediation.OpenAdMediation.AdLoadListener,
        mediation.RewardedMediator.AdEventListener, mediation.VideoAdMediation.AdEventListener,
        mediation.VideoMediation.AdEventListener, BannerAdLoader.BannerAdLoadListener {

        override fun onError(context: Context?, error: AccountHolder) = onAdLoadFailed(context, error)

        override fun onAdFailedToLoad(context: Context?, error: AccountHolder) = onAdLoadFailed(context, error)

        override fun onAdLoaded(context: Context?, view: View?, info: AdInfo) {
            val listener = loader.adListener
            if (listener is BannerAdListener) {
                if (view != null) listener.onAdLoaded(view, info)
            } else {
                (listener as? FullScreenAdListener)?.onAdLoaded(info)
            }
        }

        override fun onAdLoadFailed(context: Context?, error: AccountHolder) {
            val act = loader.activity
            if (act != null) loader.currentAdapter?.destroy(act)
            loader.currentAdapter = null
            loader.loadAdapter(loader.nextAdapter())
        }

        override fun onAdClicked(context: Context?, info: AdInfo) {
            loader.adListener?.onAdClicked(info)
        }

        override fun onAdShown(context: Context?) {
            if (context != null) AdManager.onShow(context)
        }

        override fun onAdClosed(context: Context?) {
            if (context != null) AdManager.onDismiss(context)
            (loader.adListener as? FullScreenAdListener)?.onAdClosed()
        }

        override fun onRewarded(context: Context?) {
            (loader.adListener as? RewardAdListener)?.onRewarded()
        }
    }
}

/** The interstitial request list's loader. */
class InterstitialAdLoader : ListAdLoader("InterstitialAD") {

    /** The loaded source's adapter, under the name the interstitial managers read it by. */
    val loadedAd: BaseAdAdapter?
        get() = currentAdapter

    fun release(activity: Activity?) = destroy(activity)
}

/** The rewarded-video request list's loader. */
class RewardAdLoader : ListAdLoader("VideoAD") {

    /** The name the reward screen sets the sources' listener under. */
    class AdEventListener(loader: RewardAdLoader) : ListAdLoader.SourceListener(loader)

    val adLoader: BaseAdAdapter?
        get() = currentAdapter

    var callback: MediationListener?
        get() = adEventListener
        set(value) {
            adEventListener = value
        }

    var listener: AdListener?
        get() = adListener
        set(value) {
            adListener = value
        }
}

/** The banner request list's loader, under the names the banner manager uses. */
class BannerAdLoader : ListAdLoader("BannerAD") {

    /** The banner adapters' listener, under the name VK's banner adapters take the sources' listener as. */
    interface BannerAdLoadListener : mediation.BannerMediation.BannerListener

    /** The sources' listener of a banner list. */
    class Handler(loader: BannerAdLoader) : ListAdLoader.SourceListener(loader)

    /** A banner kept from an earlier source while a newer one loads. */
    var backupAdapter: BaseAdAdapter? = null

    var handler: MediationListener?
        get() = adEventListener
        set(value) {
            adEventListener = value
        }

    var listener: AdListener?
        get() = adListener
        set(value) {
            adListener = value
        }

    var requestList: AdRequestQueue?
        get() = requestQueue
        set(value) {
            requestQueue = value
        }

    fun currentRequest(): OrderedRequest? = nextAdapter()

    fun loadRequest(request: OrderedRequest?) = loadAdapter(request)

    fun notifyFailed(error: AccountHolder) = onLoadError(error)
}
