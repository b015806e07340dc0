package appids

import adunits.AdUnitId

/** Pangle's interstitial placement. */
class AppIdInterstitial(id: String) : AdUnitId(id)

/** Pangle's rewarded-video placement. */
class AppIdVideo(id: String) : AdUnitId(id)
