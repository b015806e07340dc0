// Stand-ins for VK's banner adapters, which VkAdapterClassNames names: the first-commit adapters wait in
// unbuilt/ads/vk/ because myTarget's banner SDK (its banner and native-banner views) is not served here, and no
// ad service is rebuilt. Each loads nothing, so its request list moves on (BaseAdAdapter's failure call).
package ads.vk

import mediation.BaseAdAdapter

class VkBannerAdapter : BaseAdAdapter()

class VkNativeBannerAdapter : BaseAdAdapter()

class VkNativeBannerVideoAdapter : BaseAdAdapter()
