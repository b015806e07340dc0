package diary.journal.lock.mood.daily.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import app.callback2.CallbackDispatcher
import app.reminder2.ReminderScheduler
import app.runner.TaskRunner
import app.util5.MoodStore
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity
import diary.journal.lock.mood.daily.activity.diary.export.ExportActivity
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleActivity
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity
import text.StringDecoder

// The settings hub: one row for each settings screen. MainFragment opens it with request code 22 and
// TabActivity reads its result (RESULT_OK, with the reset flag when the diary data was reset).
class SettingActivity : BaseActivity() {
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var reminderState: TextView
    var resultData: Intent? = null

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Granted: the reminder screen opens with the reminder on; refused: the reminder is turned off
        val dispatcher = CallbackDispatcher(this, 12)
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityResultCallback<Boolean> { granted -> dispatcher.onResult(granted) }
        )
        setupContentView(R.layout.activity_setting)
        // Recreated after a theme, language or data change: the result goes on to the home screen
        resultData = savedInstanceState?.getParcelable(KEY_RESULT)
        resultData?.let { setResult(RESULT_OK, it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_RESULT, resultData)
    }

    override fun setupContentView(layoutResId: Int) {
        super.setupContentView(R.layout.activity_setting)
        findViewById<ImageView>(R.id.setting_back).setOnClickListener { finish() }
        // Hidden way to the developer options: a long press on the title
        findViewById<View>(R.id.setting_title).setOnLongClickListener {
            startActivity(Intent(this, DeveloperOptionsActivity::class.java))
            true
        }
        reminderState = findViewById(R.id.setting_reminder_state)
        findViewById<View>(R.id.setting_reminder).setOnClickListener {
            if (ReminderScheduler.areNotificationsEnabled(this)
                || !ReminderScheduler.requestNotificationPermission(this, permissionLauncher)
            ) {
                ReminderActivity.start(false, this)
            }
        }
        findViewById<View>(R.id.setting_passcode).setOnClickListener {
            startActivity(Intent(this, PasscodeActivity::class.java))
        }
        findViewById<View>(R.id.setting_theme).setOnClickListener {
            ThemeSelectActivity.start(this, theme.id)
        }
        findViewById<View>(R.id.setting_time_and_date).setOnClickListener {
            startActivity(Intent(this, TimeAndDateActivity::class.java))
        }
        findViewById<View>(R.id.setting_language).setOnClickListener {
            startActivityForResult(Intent(this, LanguageActivity::class.java), REQUEST_LANGUAGE)
        }
        findViewById<View>(R.id.setting_change_icon).setOnClickListener {
            startActivity(Intent(this, ChangeLogoActivity::class.java))
        }
        findViewById<View>(R.id.setting_export).setOnClickListener {
            startActivity(Intent(this, ExportActivity::class.java))
        }
        findViewById<View>(R.id.setting_recycle_bin).setOnClickListener {
            startActivityForResult(Intent(this, RecycleActivity::class.java), REQUEST_RECYCLE)
        }
        findViewById<View>(R.id.setting_reset).setOnClickListener {
            startActivityForResult(Intent(this, ResetAppActivity::class.java), REQUEST_RESET)
        }
        findViewById<View>(R.id.setting_faq).setOnClickListener {
            startActivity(Intent(this, FaqActivity::class.java))
        }
        findViewById<View>(R.id.setting_sync).setOnClickListener {
            SyncSettingActivity.startSyncSettingActivity(this)
        }
        findViewById<View>(R.id.setting_privacy).setOnClickListener {
            startActivity(Intent(this, PrivacyActivity::class.java))
        }
        refreshItems()
    }

    override fun onResume() {
        super.onResume()
        refreshItems()
    }

    // Shows whether the daily reminder is on
    fun refreshItems() {
        val store = MoodStore.getInstance()
        if (!store.initialized) {
            store.loadDefault(this)
        }
        reminderState.setText(if (store.currentEntry.enabled) R.string.setting_on else R.string.setting_off)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        val result = data ?: Intent()
        if (requestCode == REQUEST_RESET) {
            result.putExtra(StringDecoder.decode("", ""), true)
            // Wipes the diary's data, then recreates this screen (TaskRunner kind 16)
            Thread(TaskRunner(this, 16)).start()
        }
        resultData = result
        setResult(RESULT_OK, result)
        if (requestCode == REQUEST_THEME || requestCode == REQUEST_LANGUAGE) {
            recreate()
        } else {
            refreshItems()
        }
    }

    companion object {
        // The screen that opened the settings, so that work done here can reach it
        @JvmField
        var instance: Activity? = null

        const val REQUEST_THEME = 6
        const val REQUEST_LANGUAGE = 7
        const val REQUEST_RECYCLE = 8
        const val REQUEST_RESET = 9
        const val KEY_RESULT = "setting_result"
    }
}
