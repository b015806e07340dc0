package adunits

import cache.entries.CacheKey

/** An ad unit (or placement) id of one network, as an ad request list takes it. */
open class AdUnitId(id: String) : CacheKey(id)

/** AdMob's interstitial ad unit. */
class AdmobInterstitialId(id: String) : AdUnitId(id)

/** AdMob's rewarded ad unit. */
class AdmobRewardId(id: String) : AdUnitId(id)

/** Google Ad Manager's interstitial ad unit. */
class AdManagerInterstitialId(id: String) : AdUnitId(id)

/** Google Ad Manager's rewarded ad unit. */
class AdManagerRewardId(id: String) : AdUnitId(id)

/** The myTarget (VK) slot of an interstitial. */
class InterstitialNetworkId(id: String) : AdUnitId(id)

/** The myTarget (VK) slot of a rewarded video. */
class RewardNetworkId(id: String) : AdUnitId(id)
