package app.callback

import android.content.Intent
import android.view.View
import app.passcode.PasscodeSetupFragment
import click.ClickListener
import diary.journal.lock.mood.daily.activity.sync.SyncFaqActivity
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity
import ui.menu.MainFragment

/**
 * Click handler that moves between screens; kind picks the way and target must be the matching
 * screen or fragment.
 */
class NavigationClickListener(@JvmField val target: Any, @JvmField val kind: Int) : ClickListener() {

    override fun onSingleClick(view: View) {
        when (kind) {
            // The sync screen's help row opens the sync questions and answers.
            0 -> {
                val activity = target as SyncSettingActivity
                activity.startActivity(Intent(activity, SyncFaqActivity::class.java))
            }
            // The passcode guide's back arrow.
            1 -> (target as PasscodeSetupFragment).handleBackPressed()
            // The backup row of the "Mine" tab.
            2 -> SyncSettingActivity.startSyncSettingActivity((target as MainFragment).activity)
            else -> throw IllegalArgumentException("NavigationClickListener kind $kind")
        }
    }
}
