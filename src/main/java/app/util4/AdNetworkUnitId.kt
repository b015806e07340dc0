package app.util4

import adunits.AdUnitId

/** InMobi's placement of a rewarded video. */
class AdNetworkUnitId(id: String) : AdUnitId(id)
