package ads.pangle

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import mediation.BaseAdAdapter
import mediation.RewardedMediator.AdEventListener

/**
 * Pangle's app-open ad adapter, which the first commit lacks (it holds only its listeners): just the
 * state they read and write. No ad list names it, so nothing loads through it; a load would end in
 * BaseAdAdapter's no-ad report.
 */
class ImageLoaderHelper : BaseAdAdapter() {

    internal val logTag = "PangleAppOpen"

    internal var placementId = ""

    internal var appOpenAd: PAGAppOpenAd? = null

    internal var listener: AdEventListener? = null
}
