package adconfig

import adunits.AdUnitId
import cache.entries.CacheKey

/** A banner placement's name (its request list is logged under it). */
class PlacementConfig(name: String) : CacheKey(name)

/** AdMob's banner ad unit. */
class AdMobConfig(id: String) : AdUnitId(id)

/** Google Ad Manager's banner ad unit. */
class AdManagerConfig(id: String) : AdUnitId(id)

/** The myTarget (VK) slot of a banner. */
class NetworkIdConfig(id: String) : AdUnitId(id)
