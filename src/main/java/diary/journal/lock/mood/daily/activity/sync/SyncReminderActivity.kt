package diary.journal.lock.mood.daily.activity.sync

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import app.base.BaseActivity
import app.analytics.AppUtils
import app.cloud.AppPrefs
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.view.NumberPickerView
import app.tracking.EventLogger
import app.reminder2.ReminderScheduler
import app.util5.ColorTints
import style.ViewStyler
import locale.LocaleHelper
import integrity.IntegrityChecker as AppIntegrity
import app.lifecycle.ActivityTracker
import text.StringDecoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Arrays
import java.util.Locale
import java.util.UUID
import org.json.JSONObject
import click.ClickListener

open class SyncReminderActivity : BaseActivity() {
    lateinit var timeRow: View
    lateinit var timeText: TextView
    lateinit var enableSwitch: SwitchCompat
    lateinit var hourPicker: NumberPickerView
    lateinit var minutePicker: NumberPickerView
    lateinit var ampmPicker: NumberPickerView
    lateinit var pickerLabel: TextView
    lateinit var pickerRow: View
    lateinit var countText: TextView
    lateinit var numberText: TextView
    lateinit var decrementButton: View
    lateinit var incrementButton: View
    lateinit var decrementIcon: ImageView
    lateinit var incrementIcon: ImageView
    lateinit var saveText: TextView
    lateinit var disabledOverlay: View

    @get:JvmName("getReminderEnabled") @set:JvmName("setReminderEnabled")
    var enabled: Boolean = false
    var reminderId: String = ""
    var is24Hour: Boolean = false
    var hour: Int = 0
    var minute: Int = 0
    var day: Int = 0
    var ampm: Int = 0

    lateinit var permissionLauncher: ActivityResultLauncher<String>

    final override fun finishWithResult() {
        if (enabled) setResult(-1)
        finish()
    }

    final override fun setupContentView(layoutRes: Int) {
        super.setupContentView(R.layout.activity_sync_reminder)

        val backButton = findViewById<ImageView>(R.id.backImageView)
        backButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View) = finishWithResult()
        })
        ColorTints.setImageFilterTheme(appTheme, this, backButton)
        ColorTints.setTextColorFromTheme(this, appTheme, findViewById(R.id.toolbarTitleTextView))

        val enableRow = findViewById<View>(R.id.enableReminderItemView)
        enableRow.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View) {
                if (!ReminderScheduler.canScheduleReminders(this@SyncReminderActivity)) {
                    ReminderScheduler.ensureReminderPermissions(this@SyncReminderActivity, permissionLauncher)
                    enabled = false
                } else {
                    enabled = !enabled
                }
                saveSettings()
                updateViews()
            }
        })

        enableSwitch = findViewById(R.id.switchSwitchCompat)
        enableSwitch.isEnabled = false
        enableSwitch.isClickable = false
        findViewById<TextView>(R.id.enableTextView).setTextColor(ColorTints.getLabelTextColor(this, appTheme))
        ColorTints.tintBackground(appTheme, enableRow)
        ColorTints.tintSwitch(appTheme, enableSwitch)

        timeRow = findViewById(R.id.timeItemView)
        timeText = findViewById(R.id.TimeTextView)

        pickerLabel = findViewById(R.id.optionTextView)
        ColorTints.setTextColorFromTheme(this, appTheme, pickerLabel)
        val selectedColor = resources.getColor(
            if (appTheme.isDark()) R.color.colorInactive else R.color.colorPrimary, null
        )
        val normalTextColor = Color.argb(102, Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor))
        val dividerColor = Color.argb(26, Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor))

        hourPicker = findViewById(R.id.hourNumberPickerView)
        hourPicker.setSelectedTextColor(selectedColor)
        hourPicker.setNormalTextColor(normalTextColor)
        hourPicker.setDividerColor(dividerColor)

        minutePicker = findViewById(R.id.minuteNumberPickerView)
        minutePicker.setSelectedTextColor(selectedColor)
        minutePicker.setNormalTextColor(normalTextColor)
        minutePicker.setDividerColor(dividerColor)

        ampmPicker = findViewById(R.id.ampmNumberPickerView)
        ampmPicker.setSelectedTextColor(selectedColor)
        ampmPicker.setNormalTextColor(normalTextColor)
        ampmPicker.setDividerColor(dividerColor)

        hourPicker.setOnValueChangedListener(object : NumberPickerView.OnValueChangeListener {
            override fun onValueChanged(value: Int) {
                if (is24Hour) {
                    hour = value
                } else if (ampm == 0) {
                    hour = if (value == 12) 0 else value
                } else {
                    hour = if (value == 12) 12 else value + 12
                }
                updateTimeText()
            }
        })

        minutePicker.setOnValueChangedListener(object : NumberPickerView.OnValueChangeListener {
            override fun onValueChanged(value: Int) {
                minute = value
                updateTimeText()
            }
        })

        ampmPicker.setOnValueChangedListener(object : NumberPickerView.OnValueChangeListener {
            override fun onValueChanged(value: Int) {
                if (!is24Hour) {
                    ampm = value
                    if (value == 1 && hour < 12) hour += 12
                    else if (value == 0 && hour >= 12) hour -= 12
                    updateTimeText()
                }
            }
        })

        findViewById<TextView>(R.id.dayTextView).setTextColor(ColorTints.getLabelTextColor(this, appTheme))
        ColorTints.setValueTextColor(this, appTheme, timeText)
        ColorTints.tintBackground(appTheme, timeRow)

        pickerRow = findViewById(R.id.numberPickerItemView)
        countText = findViewById(R.id.countTextView)
        numberText = findViewById(R.id.numberTextView)

        decrementButton = findViewById(R.id.decrementItemView)
        decrementButton.setOnClickListener {
            if (day > 1) {
                day--
                updateDayText()
            }
        }

        incrementButton = findViewById(R.id.incrementItemView)
        incrementButton.setOnClickListener {
            if (day < 31) {
                day++
                updateDayText()
            }
        }

        val circle = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(appTheme.getPrimaryColorReplaced())
        }

        decrementIcon = findViewById(R.id.decrementImageView)
        decrementIcon.background = circle
        decrementIcon.setColorFilter(appTheme.getPrimaryColorInt())

        incrementIcon = findViewById(R.id.incrementImageView)
        incrementIcon.background = circle
        incrementIcon.setColorFilter(appTheme.getPrimaryColorInt())

        findViewById<TextView>(R.id.inTextView).setTextColor(ColorTints.getLabelTextColor(this, appTheme))
        ColorTints.setValueTextColor(this, appTheme, countText)
        ColorTints.setTextColorFromTheme(this, appTheme, numberText)
        ColorTints.tintBackground(appTheme, pickerRow)

        // Consumes taps while the reminder is disabled
        disabledOverlay = findViewById(R.id.lockedView)
        disabledOverlay.setOnClickListener { }

        saveText = findViewById(R.id.saveTextView)
        ViewStyler.applyButtonStyle(appTheme, saveText)
        saveText.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View) {
                saveSettings()
                finishWithResult()
            }
        })
        ColorTints.tintAccent(appTheme, saveText)

        updateViews()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            enabled = it
            saveSettings()
            updateViews()
        }

        try {
            val json = JSONObject(
                AppPrefs.getPrefs(this).getString(
                    "backup_reminder_enable",
                    "{\"enable\":false,\"id\":\"\",\"hour\":20,\"minute\":0,\"interval\":1}"
                )
            )
            enabled = json.getBoolean(StringDecoder.decode("", ""))
            reminderId = json.getString(StringDecoder.decode("", ""))
            if (TextUtils.isEmpty(reminderId)) {
                reminderId = UUID.randomUUID().toString()
            }
            hour = json.getInt(StringDecoder.decode("", ""))
            minute = json.getInt(StringDecoder.decode("", ""))
            day = json.getInt(StringDecoder.decode("", ""))
            ampm = if (hour >= 12) 1 else 0
        } catch (e: Exception) {
            e.printStackTrace()
            enabled = true
            hour = 12
            minute = 0
            day = 1
            ampm = 1
        }

        setupContentView(R.layout.activity_sync_reminder)

        // Compare part of the app signature with the expected value; a mismatch aborts
        try {
            val signature = AppIntegrity.getSignature(this).substring(974, 1005)
            val bytes = signature.toByteArray()
            val expected = "95f1cd840441f59cf7fabb371524dda".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkCount = AppIntegrity.random.nextInt(bytes.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > checkCount) {
                        result = 134217728
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if (result xor 0x8000000 != 0) {
                    AppIntegrity.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                AppIntegrity.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppIntegrity.fail()
        }
        ActivityTracker.track(this)
    }

    final override fun onResume() {
        super.onResume()
        if (!ReminderScheduler.canScheduleReminders(this)) {
            enabled = false
            saveSettings()
            updateViews()
        } else if (ReminderScheduler.permissionPromptShown) {
            enabled = true
            saveSettings()
            updateViews()
        }
        ReminderScheduler.permissionPromptShown = false
    }

    final override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    fun setupPicker(picker: NumberPickerView, min: Int, max: Int) {
        val count = max - min + 1
        val values = Array(count) { "" }
        val format: NumberFormat = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(LocaleHelper.getLocaleInfo(this).locale))
        for (i in 0 until count) {
            values[i] = format.format((i + min).toLong())
        }
        // Collapse the range before replacing the displayed values
        picker.minValue = 0
        picker.maxValue = 0
        picker.setDisplayedValues(values)
        picker.minValue = min
        picker.maxValue = max
    }

    fun updateDayText() {
        val format: NumberFormat = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(LocaleHelper.getLocaleInfo(this).locale))
        val count = day
        val locale = resources.configuration.locale
        var daySuffix = getString(2131886354)
        val language = locale.language.lowercase(Locale.getDefault())
        // Pick the plural form of the day label for the current language
        if (language == StringDecoder.decode("", "")) {
            val rem = count % 10
            daySuffix = if (rem == 1 && count != 11) getString(2131886354)
            else if (rem == 2 && count != 12 || rem == 3 && count != 13 || rem == 4 && count != 14) getString(2131886357)
            else getString(2131886358)
        } else if (language != StringDecoder.decode("", "") && language != StringDecoder.decode("", "")) {
            if (language == StringDecoder.decode("", "")) {
                if (count >= 11 && count <= 20) {
                    daySuffix = getString(2131886357)
                } else {
                    val rem = count % 10
                    if (rem == 1) {
                        daySuffix = getString(2131886354)
                    } else if (rem >= 2 && rem <= 4) {
                        daySuffix = getString(2131886358)
                    } else if (rem >= 5 && rem <= 9 || rem == 0) {
                        daySuffix = getString(2131886357)
                    }
                }
            } else {
                daySuffix = if (language == StringDecoder.decode("", "")) {
                    if (count == 1) getString(2131886354) else getString(2131886357)
                } else {
                    if (count > 1) getString(2131886357) else getString(2131886354)
                }
            }
        } else {
            daySuffix = if (count == 1) getString(2131886354)
            else if (count >= 2 && count <= 4) getString(2131886357)
            else getString(2131886358)
        }
        countText.text = format.format(day.toLong()) + " " + daySuffix
        numberText.text = format.format(day.toLong())

        decrementIcon.alpha = if (day == 1) 0.3f else 1.0f
        incrementIcon.alpha = if (day == 31) 0.3f else 1.0f

        val typedValue = TypedValue()
        getTheme().resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless, typedValue, true
        )
        decrementButton.setBackgroundResource(
            if (day == 1) 0 else typedValue.resourceId
        )
        incrementButton.setBackgroundResource(
            if (day == 31) 0 else typedValue.resourceId
        )
    }

    fun saveSettings() {
        try {
            val json = JSONObject().apply {
                put(StringDecoder.decode("", ""), enabled)
                put(StringDecoder.decode("", ""), reminderId)
                put(StringDecoder.decode("", ""), hour)
                put(StringDecoder.decode("", ""), minute)
                put(StringDecoder.decode("", ""), day)
            }
            val settingsJson = json.toString()
            AppPrefs.saveString(
                this,
                "backup_reminder_enable",
                settingsJson
            )
            if (enabled) {
                EventLogger.logEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + day + StringDecoder.decode("", "")
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ReminderScheduler.rescheduleAll(this)
    }

    fun updateTimeText() {
        timeText.text = AppUtils.formatTimeOfDay(this, hour, minute)
    }

    fun updateViews() {
        enableSwitch.isChecked = enabled
        disabledOverlay.visibility = if (enabled) View.GONE else View.VISIBLE
        timeRow.alpha = if (enabled) 1.0f else appTheme.getAlphaRatio()
        timeText.alpha = if (enabled) 1.0f else appTheme.getAlphaRatio()
        hourPicker.alpha = if (enabled) 1.0f else appTheme.getAlphaRatio()
        minutePicker.alpha = if (enabled) 1.0f else appTheme.getAlphaRatio()
        ampmPicker.alpha = if (enabled) 1.0f else appTheme.getAlphaRatio()
        pickerLabel.alpha = if (enabled) 1.0f else appTheme.getAlphaRatio()
        pickerRow.alpha = if (enabled) 1.0f else appTheme.getAlphaRatio()
        countText.alpha = if (enabled) 1.0f else appTheme.getAlphaRatio()
        numberText.alpha = if (enabled) 1.0f else appTheme.getAlphaRatio()
        saveText.visibility = if (enabled) View.VISIBLE else View.GONE

        updateTimeText()

        val timeType = AppPrefs.getDiaryTimeType(this)
        is24Hour = (timeType == 0 && DateFormat.is24HourFormat(this)) || timeType == 2

        if (is24Hour) {
            setupPicker(hourPicker, 0, 23)
            setPickerValue(hourPicker, hour)
            ampmPicker.visibility = View.GONE
        } else {
            setupPicker(hourPicker, 1, 12)
            setPickerValue(hourPicker, if (hour == 0) 12 else if (hour > 12) hour - 12 else hour)
            ampmPicker.visibility = View.VISIBLE
            ampmPicker.setDisplayedValues(AppUtils.getOpenCloseHours(this))
            ampmPicker.minValue = 0
            ampmPicker.maxValue = 1
            ampmPicker.setValue(ampm)
        }

        setupPicker(minutePicker, 0, 59)
        setPickerValue(minutePicker, minute)
        updateDayText()
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        @JvmStatic
        fun setPickerValue(picker: NumberPickerView, value: Int) {
            val min = picker.minValue
            val max = picker.maxValue
            when {
                value < min -> picker.setValue(min)
                value > max -> picker.setValue(max)
                else -> picker.setValue(value)
            }
        }
    }
}
