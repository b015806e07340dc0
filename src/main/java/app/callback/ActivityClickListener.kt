package app.callback

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import app.cloud.AppPrefs
import app.util5.PrefsHelper
import app.drive.GoogleSignInHelper
import app.home.DiaryAdapter
import app.tracking.EventLogger
import billing2.BillingHelper
import click.ClickListener
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationListActivity
import diary.journal.lock.mood.daily.activity.iap.IapActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementActivity
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity
import text.StringDecoder
import ui.menu.MainFragment

class ActivityClickListener(
    val target: Any,
    val kind: Int
) : ClickListener() {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as SyncSettingActivity
                if (BillingHelper.hasMissingSkus()) {
                    if (GoogleSignInHelper.hasRequiredScopes(activity)) {
                        val enabled = AppPrefs.isAutoBackupEnabled(activity)
                        if (enabled) {
                            EventLogger.logEvent(
                                activity,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        }
                        AppPrefs.saveBoolean(activity, "enable_auto_backup", !enabled)
                        activity.refreshSettingsList()
                    } else {
                        AppPrefs.saveBoolean(activity, "enable_auto_backup", true)
                        SyncSettingActivity.startSync(activity)
                    }
                } else {
                    EventLogger.logEvent(
                        activity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    IapActivity.launch(
                        activity,
                        9,
                        StringDecoder.decode("", "")
                    )
                }
            }
            1 -> {
                val adapter = target as DiaryAdapter
                InspirationListActivity.start(adapter.activity, false, 23)
            }
            else -> {
                val fragment = target as MainFragment
                EventLogger.logEvent(
                    fragment.activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                val activity: ComponentActivity = fragment.activity
                // Clears the "new" badge before opening the achievements screen
                PrefsHelper.getPreferences(activity).edit().putBoolean("is_mine_achievement_show_new", false).apply()
                activity.startActivityForResult(Intent(activity, AchievementActivity::class.java), 13)
            }
        }
    }
}
