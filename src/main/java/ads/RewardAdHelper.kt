package ads

import android.content.Context
import app.analytics.AppUtils
import app.reminder.ExtendedJsonSource

/** Whether watching a rewarded ad unlocked an item (e.g. a premium theme) for now. */
object RewardAdHelper {

    /** True while a saved, unexpired rewarded unlock of [item] in [category] exists. */
    @JvmStatic
    fun isRewardUnlocked(context: Context, item: ExtendedJsonSource, category: String): Boolean =
        AppUtils.isUnlocked(context, item, category)
}
