package app.callback

import android.content.Intent
import android.view.View
import app.passcode.PasscodeSetupFragment
import click.ClickListener
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayHomeListActivity
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity
import ui.menu.MainFragment

/**
 * Click handler of settings rows and guide buttons; kind picks the work and target must be the
 * matching screen or fragment.
 */
class ActionClickListener(@JvmField val target: Any, @JvmField val kind: Int) : ClickListener() {

    override fun onSingleClick(view: View) {
        when (kind) {
            // The sync screen's header while no Google account is linked: sign in.
            0 -> SyncSettingActivity.startSync(target as SyncSettingActivity)
            // Skipping the passcode step of the guide: the guide goes on without a passcode.
            2 -> {
                val activity = (target as PasscodeSetupFragment).activity
                activity.setResult(1)
                activity.finish()
            }
            // The big days row of the "Mine" tab.
            3 -> {
                val activity = (target as MainFragment).activity
                activity.startActivity(Intent(activity, BigDayHomeListActivity::class.java))
            }
            else -> throw IllegalArgumentException("ActionClickListener kind $kind")
        }
    }
}
