package diary.journal.lock.mood.daily.activity.setting

import integrity.IntegrityChecker
import app.analytics.AppUtils
import app.base.BaseActivity
import app.callback.DelegatingClickListener
import app.callback.DialogListener
import app.cloud.AppPrefs
import app.dialog.ChoiceDialog
import strings.StringUtils
import app.util5.ColorTints
import integrity.IntegrityChecker as IntegrityCheckerSecondary
import app.callback2.CallbackDispatcher
import click.ClickListener as SingleClickListener
import diary.journal.lock.mood.daily.R
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import java.util.ArrayList
import java.util.Calendar
import text.StringDecoder

class TimeAndDateActivity : BaseActivity() {
    @JvmField val firstDayOptions = ArrayList<String>()
    @JvmField val dateOptions = ArrayList<String>()
    @JvmField val timeOptions = ArrayList<String>()
    @JvmField var firstDayIndex = 0
    @JvmField var dateIndex = 0
    @JvmField var timeIndex = 0
    lateinit var timestampSwitch: SwitchCompat
    lateinit var firstDayText: TextView
    lateinit var dateText: TextView
    lateinit var timeText: TextView

    override fun setupContentView(layoutResId: Int) {
        super.setupContentView(R.layout.activity_time_and_date)
        findViewById<TextView>(R.id.toolbarTitle).text =
            StringUtils.lowerCaseAfterFirstWord(getString(R.string.txt_time_and_date))
        val backButton = findViewById<ImageView>(R.id.back)
        backButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })
        ColorTints.setImageFilterTheme(
            theme,
            this, backButton
        )
        ColorTints.setTextColorFromTheme(this, theme, findViewById<TextView>(R.id.toolbarTitle))
        firstDayText = findViewById(R.id.firstDayText)
        val firstDayContainer = findViewById<View>(R.id.linearLayout)
        firstDayContainer.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                ChoiceDialog(
                    this@TimeAndDateActivity,
                    getString(R.string.title_first_day_of_week),
                    firstDayOptions,
                    firstDayIndex,
                    DelegatingClickListener(
                        this@TimeAndDateActivity,
                        26
                    )
                ).show()
            }
        })
        findViewById<TextView>(R.id.textView5).setTextColor(
            ColorTints.resolveIconColor(
                this,
                theme
            )
        )
        firstDayText.setTextColor(ColorTints.resolveIconColor(this, theme))
        ColorTints.tintBackground(theme, firstDayContainer)
        dateText = findViewById(R.id.dateText)
        val dateContainer = findViewById<View>(R.id.ll_diary_date)
        dateContainer.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                ChoiceDialog(
                    this@TimeAndDateActivity,
                    getString(R.string.txt_date),
                    dateOptions,
                    dateIndex,
                    DialogListener(
                        this@TimeAndDateActivity,
                        25
                    )
                ).show()
            }
        })
        findViewById<TextView>(R.id.textView8).setTextColor(
            ColorTints.resolveIconColor(
                this,
                theme
            )
        )
        dateText.setTextColor(ColorTints.resolveIconColor(this, theme))
        ColorTints.tintBackground(theme, dateContainer)
        timeText = findViewById(R.id.timeText)
        val timeContainer = findViewById<View>(R.id.ll_diary_time)
        timeContainer.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                ChoiceDialog(
                    this@TimeAndDateActivity,
                    getString(R.string.txt_time),
                    timeOptions,
                    timeIndex,
                    CallbackDispatcher(
                        this@TimeAndDateActivity,
                        19
                    )
                ).show()
            }
        })
        findViewById<TextView>(R.id.textView11).setTextColor(
            ColorTints.resolveIconColor(
                this,
                theme
            )
        )
        timeText.setTextColor(ColorTints.resolveIconColor(this, theme))
        ColorTints.tintBackground(theme, timeContainer)
        firstDayOptions.add(StringUtils.capitalize(getString(R.string.txt_system)))
        val weekDays = resources.getStringArray(R.array.txt_week_day)
        firstDayOptions.add(weekDays[1])
        firstDayOptions.add(weekDays[0])
        firstDayOptions.add(weekDays[6])
        timeOptions.add(StringUtils.capitalize(getString(R.string.txt_system)))
        timeOptions.add(getString(R.string.txt_time_12_h))
        timeOptions.add(getString(R.string.txt_time_24_h))
        val timestampContainer = findViewById<View>(R.id.switch_container)
        ColorTints.tintBackground(theme, timestampContainer)
        findViewById<TextView>(R.id.timestamp_title).setTextColor(
            ColorTints.resolveIconColor(
                this,
                theme
            )
        )
        findViewById<TextView>(R.id.timestamp_subtitle).setTextColor(
            ColorTints.resolveIconColor(
                this,
                theme
            )
        )
        timestampSwitch = findViewById(R.id.timestamp_switch)
        timestampSwitch.isChecked = AppPrefs.isShowTimestampOpen(this)
        timestampSwitch.isClickable = false
        timestampSwitch.isFocusable = false
        ColorTints.tintSwitch(theme, timestampSwitch)
        timestampContainer.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                timestampSwitch.isChecked = !timestampSwitch.isChecked
                AppPrefs.saveBoolean(
                    this@TimeAndDateActivity,
                    "is_show_timestamp_open",
                    timestampSwitch.isChecked
                )
            }
        })
        firstDayIndex = AppPrefs.getPrefs(this).getInt("first_day_of_week", -1)
        if (firstDayIndex == -1) {
            firstDayIndex = 0
        }
        dateIndex = AppPrefs.getDiaryDateType(this)
        timeIndex = AppPrefs.getDiaryTimeType(this)
        refreshDateOptions()
        firstDayText.text = firstDayOptions[firstDayIndex]
        dateText.text = dateOptions[dateIndex]
        timeText.text = timeOptions[timeIndex]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView(R.layout.activity_time_and_date)
        // Integrity check: the slice must match the expected bytes, either in full
        // or up to a random index; on a mismatch the checker aborts.
        try {
            val languageBytes =
                IntegrityChecker.getSignature(this).substring(1788, 1819).toByteArray(Charsets.UTF_8)
            var expectedHex = "864886f70d01010b050003820201008".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2L == 0L) {
                var temp: Int
                var index = 0
                val limit = IntegrityChecker.random.nextInt(languageBytes.size / 2)
                outer@ while (true) {
                    if (index > limit) {
                        temp = 134217728
                        break
                    }
                    inner@ while (true) {
                        if (languageBytes[index] == expectedHex[index]) {
                            break@inner
                        } else {
                            temp = 16
                            break@outer
                        }
                    }
                    index++
                }
                if ((temp xor 0x8000000) != 0) {
                    IntegrityChecker.fail()
                }
            } else if (!expectedHex.contentEquals(languageBytes)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
        }
        try {
            val languageBytes =
                IntegrityCheckerSecondary.getSignature(this).substring(2573, 2604).toByteArray(Charsets.UTF_8)
            var expectedHex = "3c476b350aa9ae360efa2b083b503e4".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2L == 0L) {
                var temp: Int
                var index = 0
                val limit = IntegrityCheckerSecondary.random.nextInt(languageBytes.size / 2)
                outer@ while (true) {
                    if (index > limit) {
                        temp = 134217728
                        break
                    }
                    inner@ while (true) {
                        if (languageBytes[index] == expectedHex[index]) {
                            break@inner
                        } else {
                            temp = 16
                            break@outer
                        }
                    }
                    index++
                }
                if ((temp xor 0x8000000) != 0) {
                    IntegrityCheckerSecondary.fail()
                }
                return
            }
            if (!expectedHex.contentEquals(languageBytes)) {
                IntegrityCheckerSecondary.fail()
            }
            return
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheckerSecondary.fail()
        }
    }


    override fun onResume() {
        super.onResume()
        refreshDateOptions()
        dateText.text = dateOptions[dateIndex]
    }

    fun refreshDateOptions() {
        val options = dateOptions
        options.clear()
        val calendar = Calendar.getInstance()
        options.add(AppUtils.formatDateTimeOnly(this, calendar.timeInMillis))
        options.add(AppUtils.formatDateWithWeekday(this, calendar.timeInMillis))
        options.add(AppUtils.formatFullDateTime(this, calendar.timeInMillis))
    }

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    companion object {
        @JvmField val DEFAULT_POSITION = 0
    }
}
