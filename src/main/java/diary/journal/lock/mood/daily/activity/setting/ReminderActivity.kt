package diary.journal.lock.mood.daily.activity.setting

import adapter.DayAdapter
import app.util5.ColorTints
import app.util5.MoodStore
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.callback.DialogListener
import diary.journal.lock.mood.daily.R
import app.dialog.TimePickerDialog2
import strings.StringUtils
import integrity.IntegrityChecker as IntegrityCheck
import click.ClickListener
import app.reminder2.ReminderScheduler
import app.ads.TimeSetCallback
import app.reminder.ReminderConfig2
import restart.RestartRunnable
import startup.ActivityInitializer
import style.ViewStyler
import task.PostTask
import text.StringDecoder
import app.analytics.AppUtils
import java.util.Arrays
import java.util.Calendar

class ReminderActivity : BaseActivity() {
    var enabled2 = false
    var hour = 0
    val dayNames = arrayOf("", "", "", "", "", "", "")
    var minute = 0
    lateinit var selectedDays: BooleanArray
    lateinit var reminderSwitch: SwitchCompat
    lateinit var timeRow: View
    lateinit var timeText: TextView
    lateinit var repeatRow: View
    lateinit var repeatText: TextView
    lateinit var daysList: RecyclerView
    lateinit var saveButton: TextView
    lateinit var dayAdapter: DayAdapter
    var timePickerDialog: TimePickerDialog2? = null
    lateinit var settings: ReminderConfig2
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun setupContentView(layoutResId: Int) {
        super.setupContentView(R.layout.activity_reminder)
        val backButton = findViewById<ImageView>(R.id.reminder_back)
        backButton.setOnClickListener(object : ClickListener() {
            override fun onViewClicked(v: View?) {
                saveAndExit()
            }
        })
        ColorTints.setImageFilterTheme(theme, this, backButton)
        ColorTints.setTextColorFromTheme(this, theme, findViewById<TextView>(R.id.reminder_title))

        val reminderSwitchContainer = findViewById<View>(R.id.reminder_enabled_container)
        reminderSwitchContainer.setOnClickListener(object : ClickListener() {
            override fun onViewClicked(v: View?) {
                if (!ReminderScheduler.areNotificationsEnabled(this@ReminderActivity)) {
                    ReminderScheduler.requestNotificationPermission(this@ReminderActivity, permissionLauncher)
                    reminderSwitch.setChecked(false)
                } else {
                    reminderSwitch.setChecked(!reminderSwitch.isChecked)
                    updateEnabledState(reminderSwitch.isChecked)
                }
            }
        })
        reminderSwitch = findViewById<SwitchCompat>(R.id.reminder_enabled)
        findViewById<TextView>(R.id.reminder_enabled_label).setTextColor(ColorTints.resolveIconColor(this, theme))
        ColorTints.tintSwitch(theme, reminderSwitch)
        ColorTints.tintBackground(theme, reminderSwitchContainer)

        timeRow = findViewById<View>(R.id.reminder_time_container)
        timeRow.setOnClickListener(object : ClickListener() {
            override fun onViewClicked(v: View?) {
                val calendar = AppUtils.getWeekCalendar(this@ReminderActivity)
                if (hour != -1 && minute != -1) {
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                }
                showTimePickerDialog(calendar)
            }
        })
        timeText = findViewById<TextView>(R.id.reminder_time)
        ColorTints.tintBackground(theme, timeRow)
        findViewById<TextView>(R.id.reminder_time_label).setTextColor(ColorTints.resolveIconColor(this, theme))
        ColorTints.setTextColorFromTheme(this, theme, timeText)

        repeatRow = findViewById<View>(R.id.reminder_days_container)
        repeatText = findViewById<TextView>(R.id.reminder_days_label)
        daysList = findViewById<RecyclerView>(R.id.reminder_days)
        val listener = DialogListener(this, 24)
        val adapter = DayAdapter()
        adapter.days = arrayOfNulls<String>(7)
        adapter.checked = BooleanArray(7)
        adapter.itemWidth = -1
        adapter.activity = this
        adapter.callback = listener
        adapter.selectedColor = theme.getPrimaryColorInt()
        val color = resources.getColor(
            if (theme.dark) R.color.calendar_today_row_dark else R.color.calendar_today_row_light, null
        )
        adapter.backgroundColor = Color.argb(26, Color.red(color), Color.green(color), Color.blue(color))
        dayAdapter = adapter
        daysList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        daysList.setAdapter(dayAdapter)
        daysList.post(PostTask(this, 7))
        repeatText.setText(StringUtils.capitalize(getString(R.string.repeat)))
        ColorTints.tintBackground(theme, repeatRow)
        repeatText.setTextColor(ColorTints.resolveIconColor(this, theme))

        saveButton = findViewById<TextView>(R.id.save)
        saveButton.setOnClickListener(object : ClickListener() {
            override fun onViewClicked(v: View?) {
                saveAndExit()
            }
        })
        ColorTints.tintAccent(theme, saveButton)
        ViewStyler.applyStyle(theme, saveButton)

        reminderSwitch.setChecked(enabled2)
        timeText.setText(AppUtils.formatTimeOfDay(this, hour, minute))
        val dayNamesFromResource = getResources().getStringArray(R.array.calendar_days)
        val firstDay = AppUtils.getFirstDayOfWeek2(this)
        // Rotate the day names so the list starts on the configured first day of the week
        when (firstDay) {
            Calendar.SUNDAY -> {
                val sunday = dayNamesFromResource[0]
                System.arraycopy(
                    dayNamesFromResource, 1, dayNames, 0,
                    dayNames.size - 1
                )
                dayNames[dayNames.size - 1] = sunday
            }

            Calendar.TUESDAY -> {
                val tuesday = dayNamesFromResource[6]
                System.arraycopy(dayNamesFromResource, 0, dayNames, 1, dayNames.size - 1)
                dayNames[0] = tuesday
            }

            else -> {
                System.arraycopy(dayNamesFromResource, 0, dayNames, 0, dayNames.size)
            }
        }
        val adapterToUpdate = dayAdapter
        adapterToUpdate.days = dayNames
        adapterToUpdate.checked = selectedDays
        adapterToUpdate.notifyDataSetChanged()
        updateEnabledState(enabled2)
    }

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                object : ActivityResultCallback<Boolean> {
                    override fun onActivityResult(isGranted: Boolean) {
                        reminderSwitch.setChecked(isGranted)
                        updateEnabledState(isGranted)
                    }
                })
        val moodStore = MoodStore.getInstance()
        if (!moodStore.initialized) {
            moodStore.loadDefault(this)
            moodStore.initialized = true
        }
        settings = moodStore.currentEntry
        if (savedInstanceState != null) {
            hour = savedInstanceState.getInt(StringDecoder.decode("", ""))
            minute = savedInstanceState.getInt(StringDecoder.decode("", ""))
            enabled2 = savedInstanceState.getBoolean(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            val selectedDaysStr = savedInstanceState.getString(
                StringDecoder.decode(
                    "",
                    ""
                )
            )!!
            val restoredDays = BooleanArray(7)
            val parts = selectedDaysStr.split(StringDecoder.decode("", "").toRegex())
                .dropLastWhile { it.isEmpty() }
            for (index in parts.indices) {
                restoredDays[index] = parts[index].toBoolean()
            }
            selectedDays = restoredDays
        } else {
            hour = settings.hourValue
            minute = settings.minuteValue
            val enableDefault = getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)
            enabled2 = settings.enabled || enableDefault
            val firstDay = AppUtils.getFirstDayOfWeek2(this)
            val selectedDays = BooleanArray(7)
            when (firstDay) {
                Calendar.SUNDAY -> {
                    val lastDay = settings.days[0]
                    System.arraycopy(settings.days, 1, selectedDays, 0, 6)
                    selectedDays[6] = lastDay
                }

                Calendar.TUESDAY -> {
                    val firstDayOfEntry = settings.days[6]
                    System.arraycopy(settings.days, 0, selectedDays, 1, 6)
                    selectedDays[0] = firstDayOfEntry
                }

                else -> {
                    System.arraycopy(settings.days, 0, selectedDays, 0, 7)
                }
            }
            this.selectedDays = selectedDays
        }
        setupContentView(R.layout.activity_reminder)
        // Compares part of the app signature with the expected value
        try {
            val signaturePart = IntegrityCheck.getSignature(this).substring(417, 448)
            val actual = signaturePart.toByteArray(Charsets.UTF_8)
            val expected = "9060355040613025553311330110603".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = IntegrityCheck.checker.nextIndex(actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 0x10
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }
        ActivityInitializer.initialize(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        timeText.setText(AppUtils.formatTimeOfDay(this, hour, minute))
        val dialog = timePickerDialog
        if (dialog != null && dialog.isShowing) {
            dialog.updateFromCalendar()
        }
        if (!ReminderScheduler.areNotificationsEnabled(this)) {
            reminderSwitch.setChecked(false)
            updateEnabledState(false)
        } else if (ReminderScheduler.permissionPromptShown) {
            reminderSwitch.setChecked(true)
            updateEnabledState(true)
        }
        ReminderScheduler.permissionPromptShown = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(StringDecoder.decode("", ""), hour)
        outState.putInt(StringDecoder.decode("", ""), minute)
        enabled2 = reminderSwitch.isChecked()
        outState.putBoolean(StringDecoder.decode("", ""), enabled2)
        val selectedDaysStr = booleansToString(
            selectedDays
        )
        outState.putString(StringDecoder.decode("", ""), selectedDaysStr)
    }

    private fun showTimePickerDialog(timeCalendar: Calendar) {
        if (timePickerDialog != null) {
            timePickerDialog = null
        }
        val timeInMillis = timeCalendar.getTimeInMillis()
        val timeSetListener = TimeSetCallback(7, this, timeCalendar)
        val dialog = TimePickerDialog2(this)
        dialog.timeMillis = timeInMillis
        dialog.reminderSink = timeSetListener
        timePickerDialog = dialog
        dialog.show()
    }

    fun saveAndExit() {
        var saved = false
        if (settings.enabled != reminderSwitch.isChecked()) {
            settings.enabled = reminderSwitch.isChecked()
            saved = true
        }
        if (settings.hourValue != hour) {
            settings.hourValue = hour
            saved = true
        }
        if (settings.minuteValue != minute) {
            settings.minuteValue = minute
            saved = true
        }
        if (booleansToString(ReminderConfig2.shiftDaysForWeekStart(this, selectedDays)) != booleansToString(settings.days)) {
            settings.days = ReminderConfig2.shiftDaysForWeekStart(
                this,
                selectedDays)
            saved = true
        }
        if (!saved) {
            finish()
        } else {
            settings.title = ""
            settings.message = getString(R.string.default_reminder_message)
            val moodStore = MoodStore.getInstance()
            moodStore.saveEntry(this, settings, System.currentTimeMillis())
            saveButton.postDelayed(RestartRunnable(this, 4), 100)
        }
    }

    fun updateEnabledState(enabled: Boolean) {
        timeRow.setClickable(enabled)
        dayAdapter.enabled = enabled
        dayAdapter.notifyDataSetChanged()
        if (enabled) {
            timeText.setAlpha(1.0f)
            timeRow.setAlpha(1.0f)
            repeatRow.setAlpha(1.0f)
            saveButton.setVisibility(View.VISIBLE)
        } else {
            timeText.setAlpha(theme.getAlphaRatio())
            timeRow.setAlpha(theme.getAlphaRatio())
            repeatRow.setAlpha(theme.getAlphaRatio())
            saveButton.setVisibility(View.GONE)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun start(enable: Boolean, activity: Activity) {
            val intent = Intent(activity, ReminderActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), enable)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun booleansToString(input: BooleanArray): String {
            val builder = StringBuilder()
            for (b in input) {
                builder.append(b).append(StringDecoder.decode("", ""))
            }
            return builder.toString()
        }
    }
}
