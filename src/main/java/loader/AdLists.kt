package loader

import android.os.Bundle
import app.crash.CrashReportTask
import app.crash.OrderedRequest
import cache.entries.CacheKey
import com.obrobex.admob.AdType

/**
 * The request lists of the app's full-screen ads: for each network that has an id, an entry naming
 * its adapter class and the id, in the order the networks are tried.
 */
object AdLists {
    private const val ADMANAGER_REWARD = "admob.RewardVideoAdapter"
    private const val ADMANAGER_INTERSTITIAL = "admob.PrefsHelper"
    private const val VK_REWARD = "ads.vk.VkRewardAdapter"
    private const val VK_INTERSTITIAL = "ads.vk.VkInterstitialAdapter"
    private const val PANGLE_REWARD = "ads.pangle.PangleRewardedAdapter"
    private const val INMOBI_REWARD = "ads.inmobi.InmobiVideoAdapter"

    private const val VK_BANNER = "ads.vk.VkBannerAdapter"

    /** The order value of a plain list entry. */
    private const val ORDER_NULL = "r"

    private fun MutableList<OrderedRequest>.addEntry(adapter: String, placement: CacheKey, unit: CacheKey?) {
        val id = unit?.key
        if (id.isNullOrEmpty()) return
        val extra = Bundle()
        extra.putString("placement", placement.key)
        add(OrderedRequest(adapter, ORDER_NULL, CrashReportTask(0, id, extra)))
    }

    @JvmStatic
    fun rewardList(
        placement: CacheKey,
        admob: CacheKey?,
        admobBackup: CacheKey?,
        adManager: CacheKey?,
        vk: CacheKey?,
        pangle: CacheKey?,
        inmobi: CacheKey?,
    ): ArrayList<OrderedRequest> {
        val list = ArrayList<OrderedRequest>()
        list.addEntry(AdType.VIDEO, placement, admob)
        list.addEntry(AdType.VIDEO, placement, admobBackup)
        list.addEntry(ADMANAGER_REWARD, placement, adManager)
        list.addEntry(VK_REWARD, placement, vk)
        list.addEntry(PANGLE_REWARD, placement, pangle)
        list.addEntry(INMOBI_REWARD, placement, inmobi)
        return list
    }

    @JvmStatic
    fun interstitialList(
        placement: CacheKey,
        admob: CacheKey?,
        admobBackup: CacheKey?,
        admobThird: CacheKey?,
        adManager: CacheKey?,
        vk: CacheKey?,
    ): ArrayList<OrderedRequest> {
        val list = ArrayList<OrderedRequest>()
        list.addEntry(AdType.INTERSTITIAL, placement, admob)
        list.addEntry(AdType.INTERSTITIAL, placement, admobBackup)
        list.addEntry(AdType.INTERSTITIAL, placement, admobThird)
        list.addEntry(ADMANAGER_INTERSTITIAL, placement, adManager)
        list.addEntry(VK_INTERSTITIAL, placement, vk)
        return list
    }

    /** The banner list: AdMob (two units) and Ad Manager through the AdMob banner adapter, then VK; the other networks have no banner adapter here. */
    @JvmStatic
    fun bannerList(
        placement: CacheKey,
        admob: CacheKey?,
        admobBackup: CacheKey?,
        adManager: CacheKey?,
        vk: CacheKey?,
    ): ArrayList<OrderedRequest> {
        val list = ArrayList<OrderedRequest>()
        list.addEntry(AdType.BANNER, placement, admob)
        list.addEntry(AdType.BANNER, placement, admobBackup)
        list.addEntry(AdType.BANNER, placement, adManager)
        list.addEntry(VK_BANNER, placement, vk)
        return list
    }
}
