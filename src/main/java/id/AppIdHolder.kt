package id

import adunits.AdUnitId

/** Pangle's banner placement. */
class AppIdHolder(id: String) : AdUnitId(id)
