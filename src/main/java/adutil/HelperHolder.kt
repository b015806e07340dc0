package adutil

import app.analytics.ActivityHolder

/** The reward-loading screen that the ad callbacks report back to while it is open. */
object HelperHolder {
    @JvmField
    var sHelper: ActivityHolder? = null
}
