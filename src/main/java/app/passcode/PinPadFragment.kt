package app.passcode

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.base.BaseFragment
import app.base.StartupTask
import app.binding.PinPadBinding
import app.callback.DispatchCallback
import click.ClickListener as SingleClickListener
import app.dialog.ActionClickListener
import app.dialog.MessageDialog2
import locale.LocaleHelper
import app.lifecycle.ActivityTracker
import integrity.IntegrityChecker
import app.analytics.AnalyticsTracker
import app.tracking.EventLogger
import app.util5.ColorTints
import views.ViewStyles
import diary.journal.lock.mood.daily.activity.UnlockActivity
import diary.journal.lock.mood.daily.activity.setting.PasscodeEditActivity
import diary.journal.lock.mood.daily.view.RoundTextView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern
import text.StringDecoder

class PinPadFragment : BaseFragment() {
    lateinit var binding: PinPadBinding
    val digits = ArrayList<String>()
    var savedPasscode: String? = ""
    var titleText: String? = ""
    var dotSize: Int = 0
    var dotSpacing: Int = 0
    var mode: Int = 2
    var showCloseButton: Boolean = true
    var restored: Boolean = false
    var requestType: Int = -1
    var resultPending: Boolean = false

    override fun onAttached() {
        tag = StringDecoder.decode("", "")
    }

    /**
     * Save current state
     */
    override fun onSaveInstanceState(outState: Bundle) {

        // Save mode
        outState.putInt(StringDecoder.decode("", ""), mode)

        // Save show close button
        outState.putBoolean(
            StringDecoder.decode(
                "",
                ""
            ), showCloseButton
        )

        // Save passcode
        outState.putString(StringDecoder.decode("", ""), savedPasscode)

        // Save entered digits
        val digitBuilder = StringBuilder()
        for (digit in digits!!) {
            digitBuilder.append(digit)
            digitBuilder.append(StringDecoder.decode("", ""))
        }
        outState.putString(StringDecoder.decode("", ""), digitBuilder.toString())

        // Save current title
        outState.putString(StringDecoder.decode("", ""), binding.tvTitle!!.text.toString())
        outState.putInt(StringDecoder.decode("", ""), requestType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get last state when fragment was going to be killed
        if (savedInstanceState != null) {
            mode =
                savedInstanceState.getInt(StringDecoder.decode("", ""))
            showCloseButton =
                savedInstanceState.getBoolean(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            savedPasscode =
                savedInstanceState.getString(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            val digitString =
                savedInstanceState.getString(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            digits!!.clear()
            if (!TextUtils.isEmpty(digitString)) {
                val digitArray = Pattern.compile(StringDecoder.decode("", "")).split(digitString!!)
                digits!!.addAll(listOf(*digitArray))
            }
            titleText =
                savedInstanceState.getString(StringDecoder.decode("", ""))
            requestType =
                savedInstanceState.getInt(StringDecoder.decode("", ""))
            resultPending =
                savedInstanceState.getBoolean(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            restored = true
        } else {
            val args = arguments
            if (args != null) {
                mode = args.getInt(StringDecoder.decode("", ""))
                showCloseButton =
                    args.getBoolean(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                requestType =
                    args.getInt(StringDecoder.decode("", ""), -1)
                resultPending =
                    args.getBoolean(StringDecoder.decode("", ""), false)
            }
            digits!!.clear()
        }
        listener = DispatchCallback(this, 5)
    }

    private fun missingView(root: View, id: Int): NullPointerException {
        val name = root.resources.getResourceName(id)
        return NullPointerException(
            StringDecoder.decode(
                "",
                ""
            ) + name
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(2131558582, null, false)
        val r = StringDecoder.findChildViewById(2131361948, view) as TextView?
            ?: throw missingView(view, 2131361948)
        val r2 = StringDecoder.findChildViewById(2131362475, view) as ImageView?
            ?: throw missingView(view, 2131362475)
        val r3 = StringDecoder.findChildViewById(2131362549, view) as AppCompatImageView?
            ?: throw missingView(view, 2131362549)
        val r4 = StringDecoder.findChildViewById(2131362704, view) as RoundTextView?
            ?: throw missingView(view, 2131362704)
        val r5 = StringDecoder.findChildViewById(2131362705, view) as RoundTextView?
            ?: throw missingView(view, 2131362705)
        val r6 = StringDecoder.findChildViewById(2131362706, view) as RoundTextView?
            ?: throw missingView(view, 2131362706)
        val r7 = StringDecoder.findChildViewById(2131362707, view) as RoundTextView?
            ?: throw missingView(view, 2131362707)
        val r8 = StringDecoder.findChildViewById(2131363150, view) as TextView?
            ?: throw missingView(view, 2131363150)
        val r9 = StringDecoder.findChildViewById(2131363728, view) as TextView?
            ?: throw missingView(view, 2131363728)
        val r10 = StringDecoder.findChildViewById(2131363729, view) as TextView?
            ?: throw missingView(view, 2131363729)
        val r11 = StringDecoder.findChildViewById(2131363730, view) as TextView?
            ?: throw missingView(view, 2131363730)
        val r12 = StringDecoder.findChildViewById(2131363731, view) as TextView?
            ?: throw missingView(view, 2131363731)
        val r13 = StringDecoder.findChildViewById(2131363732, view) as TextView?
            ?: throw missingView(view, 2131363732)
        val r14 = StringDecoder.findChildViewById(2131363733, view) as TextView?
            ?: throw missingView(view, 2131363733)
        val r15 = StringDecoder.findChildViewById(2131363734, view) as TextView?
            ?: throw missingView(view, 2131363734)
        val r16 = StringDecoder.findChildViewById(2131363735, view) as TextView?
            ?: throw missingView(view, 2131363735)
        val r17 = StringDecoder.findChildViewById(2131363736, view) as TextView?
            ?: throw missingView(view, 2131363736)
        val r18 = StringDecoder.findChildViewById(2131363737, view) as TextView?
            ?: throw missingView(view, 2131363737)
        val r19 = StringDecoder.findChildViewById(2131363844, view) as TextView?
            ?: throw missingView(view, 2131363844)

        binding = PinPadBinding(
            view as RelativeLayout,
            r,
            r2,
            r3,
            r4,
            r5,
            r6,
            r7,
            r8,
            r9,
            r10,
            r11,
            r12,
            r13,
            r14,
            r15,
            r16,
            r17,
            r18,
            r19
        )

        // Passcode dot size
        dotSize = resources.getDimensionPixelSize(2131165744)
        dotSpacing = resources.getDimensionPixelSize(2131165732)

        // Localize numeric keys to current locale
        val currentLocale = LocaleHelper.getInstance(requireContext()).locale
        val decimalFormat = DecimalFormat(
            StringDecoder.decode("", ""),
            DecimalFormatSymbols(currentLocale)
        )
        binding.key1!!.text = decimalFormat.format(1L)
        binding.key2!!.text = decimalFormat.format(2L)
        binding.key3!!.text = decimalFormat.format(3L)
        binding.key4!!.text = decimalFormat.format(4L)
        binding.key5!!.text = decimalFormat.format(5L)
        binding.key6!!.text = decimalFormat.format(6L)
        binding.key7!!.text = decimalFormat.format(7L)
        binding.key8!!.text = decimalFormat.format(8L)
        binding.key9!!.text = decimalFormat.format(9L)
        binding.key0!!.text = decimalFormat.format(0L)

        // Add user interaction listeners
        binding.key1!!.setOnClickListener(
           ModeClickListener(this, 0)
        )
        binding.key2!!.setOnClickListener(
           ChoiceClickListener(this, 1)
        )
        binding.key3!!.setOnClickListener(
           OptionClickListener(this, 1)
        )
        binding.key4!!.setOnClickListener(
            ActionClickListener(this, 5)
        )
        binding.key5!!.setOnClickListener(
            ModeClickListener(this, 1)
        )
        binding.key6!!.setOnClickListener(
          DigitButtonListener4(this, 1)
        )
        binding.key7!!.setOnClickListener(
           ChoiceClickListener(this, 2)
        )
        binding.key8!!.setOnClickListener(
           OptionClickListener(this, 2)
        )
        binding.key9!!.setOnClickListener(
         ChoiceClickListener(this, 0)
        )
        binding.key0!!.setOnClickListener(
            OptionClickListener(this, 0)
        )
        binding.btnDelete!!.setOnClickListener(
           DigitButtonListener4(this, 0)
        )
        binding.btnClose!!.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                handleBack()
            }
        })
        binding.btnForgot!!.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                // Log click forgot
                val requestType = requestType
                if (requestType != 0 && requestType != 7) {
                    if (requestType == 1) {
                        EventLogger.logEvent(
                            activity, StringDecoder.decode(
                                "",
                                ""
                            ), StringDecoder.decode("", "")
                        )
                        EventLogger.logEvent(
                            activity, StringDecoder.decode(
                                "",
                                ""
                            ), StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                    } else if (requestType == 3) {
                        EventLogger.logEvent(
                            activity, StringDecoder.decode(
                                "",
                                ""
                            ), StringDecoder.decode("", "")
                        )
                        EventLogger.logEvent(
                            activity, StringDecoder.decode(
                                "",
                                ""
                            ), StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                    } else if (requestType == 6) {
                        EventLogger.logEvent(
                            activity, StringDecoder.decode(
                                "",
                                ""
                            ), StringDecoder.decode("", "")
                        )
                    }
                } else {
                    if (requestType == 0) {
                        EventLogger.logEvent(
                            activity, StringDecoder.decode(
                                "",
                                ""
                            ), StringDecoder.decode("", "")
                        )
                    } else {
                        EventLogger.logEvent(
                            activity, StringDecoder.decode(
                                "",
                                ""
                            ), StringDecoder.decode("", "")
                        )
                    }

                    EventLogger.logEvent(
                        activity, StringDecoder.decode(
                            "",
                            ""
                        ), StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                }

                // Switch the host activity to its next step
                if (activity is UnlockActivity && mode == 4) {
                    val activity1 = activity as UnlockActivity?
                    activity1!!.mode = 2
                    activity1.replaceFragment(false)
                }
                if (activity is PasscodeEditActivity) {
                    val activity2 = activity as PasscodeEditActivity?
                    if (mode == 2) {
                        activity2!!.mode = 4
                        activity2.step = 1
                        activity2.replaceFragment(false)
                    } else if (mode == 0) {
                        activity2!!.mode = 1
                        activity2.step = 1
                        activity2.replaceFragment(false)
                    }
                }
            }
        })

        // Set error label theme color
        binding.tvError!!.setTextColor(activity.themeConfig.getPrimaryColorInt())

        // Check show buttons (go back/forgot)
        if (mode == 0 || mode == 2) {
            if (mode == 2) {
                binding.tvTitle!!.setText(2131887025)
            } else {
                binding.tvTitle!!.setText(2131887036)
            }

            // Hide not correct label
            binding.tvError!!.visibility = View.INVISIBLE
            binding.btnForgot!!.setText(2131887065)
            binding.btnForgot!!.visibility = View.VISIBLE

            EventLogger.logEvent(
                activity, StringDecoder.decode(
                    "",
                    ""
                ), StringDecoder.decode("", "")
            )
        } else if (mode == 1 || mode == 3) {
            binding.tvTitle!!.setText(2131886323)
            binding.tvError!!.visibility = View.INVISIBLE
            binding.btnForgot!!.visibility = View.GONE

            EventLogger.logEvent(
                activity, StringDecoder.decode(
                    "",
                    ""
                ), StringDecoder.decode("", "")
            )
        } else if (mode == 4) {
            if (showCloseButton) {
                binding.btnClose!!.visibility = View.VISIBLE
            } else {
                binding.btnClose!!.visibility = View.INVISIBLE
            }
            binding.btnForgot!!.text = Html.fromHtml(
                StringDecoder.decode(
                    "",
                    ""
                ) + getString(2131886528) + StringDecoder.decode("", "")
            )
            binding.btnForgot!!.visibility = View.VISIBLE
        }
        ColorTints.setImageFilterTheme(activity.themeConfig, activity, binding.btnClose!!)
        if (activity.themeConfig.isDarkTheme) {
            // Dark theme
            binding.tvTitle!!.setTextColor(Color.WHITE)
            binding.dot1!!.setColors(
                activity.themeConfig.getPrimaryColorInt(), resources.getColor(2131100570)
            )
            binding.dot2!!.setColors(
                activity.themeConfig.getPrimaryColorInt(), resources.getColor(2131100570)
            )
            binding.dot3!!.setColors(
                activity.themeConfig.getPrimaryColorInt(), resources.getColor(2131100570)
            )
            binding.dot4!!.setColors(
                activity.themeConfig.getPrimaryColorInt(), resources.getColor(2131100570)
            )
            binding.key1!!.setTextColor(Color.WHITE)
            binding.key1!!.setBackgroundResource(2131231738)
            binding.key2!!.setTextColor(Color.WHITE)
            binding.key2!!.setBackgroundResource(2131231738)
            binding.key3!!.setTextColor(Color.WHITE)
            binding.key3!!.setBackgroundResource(2131231738)
            binding.key4!!.setTextColor(Color.WHITE)
            binding.key4!!.setBackgroundResource(2131231738)
            binding.key5!!.setTextColor(Color.WHITE)
            binding.key5!!.setBackgroundResource(2131231738)
            binding.key6!!.setTextColor(Color.WHITE)
            binding.key6!!.setBackgroundResource(2131231738)
            binding.key7!!.setTextColor(Color.WHITE)
            binding.key7!!.setBackgroundResource(2131231738)
            binding.key8!!.setTextColor(Color.WHITE)
            binding.key8!!.setBackgroundResource(2131231738)
            binding.key9!!.setTextColor(Color.WHITE)
            binding.key9!!.setBackgroundResource(2131231738)
            binding.key0!!.setTextColor(Color.WHITE)
            binding.key0!!.setBackgroundResource(2131231738)
            binding.btnDelete!!.setColorFilter(Color.WHITE)
            binding.btnDelete!!.setBackgroundResource(2131231738)
            binding.btnForgot!!.setTextColor(Color.WHITE)
        } else {
            // Light theme
            ViewStyles.setTextColor(
                "bzNHM1kzMw==",
                "mKG3vBzm",
                binding.tvTitle
            )
            binding.dot1!!.setColors(
                activity.themeConfig.getPrimaryColorInt(), resources.getColor(2131099697)
            )
            binding.dot2!!.setColors(
                activity.themeConfig.getPrimaryColorInt(), resources.getColor(2131099697)
            )
            binding.dot3!!.setColors(
                activity.themeConfig.getPrimaryColorInt(), resources.getColor(2131099697)
            )
            binding.dot4!!.setColors(
                activity.themeConfig.getPrimaryColorInt(), resources.getColor(2131099697)
            )
            ViewStyles.setTextColor(
                "bzNHM1kzMw==",
                "YrRWtEOy",
                binding.key1
            )
            binding.key1!!.setBackgroundResource(2131231739)
            ViewStyles.setTextColor(
                "bzNHM1kzMw==",
                "V3dmNNUv",
                binding.key2
            )
            binding.key2!!.setBackgroundResource(2131231739)
            ViewStyles.setTextColor(
                "FDNeM0kzMw==",
                "cA7nxqo7",
                binding.key3
            )
            binding.key3!!.setBackgroundResource(2131231739)
            ViewStyles.setTextColor(
                "ZjNUM3IzMw==",
                "hPTOt5EW",
                binding.key4
            )
            binding.key4!!.setBackgroundResource(2131231739)
            ViewStyles.setTextColor(
                "ZjNUM3IzMw==",
                "a74W7jKI",
                binding.key5
            )
            binding.key5!!.setBackgroundResource(2131231739)
            ViewStyles.setTextColor(
                "bzNHM1kzMw==",
                "ZysD1fdA",
                binding.key6
            )
            binding.key6!!.setBackgroundResource(2131231739)
            ViewStyles.setTextColor(
                "ZjNUM3IzMw==",
                "YP3S5IQ4",
                binding.key7
            )
            binding.key7!!.setBackgroundResource(2131231739)
            ViewStyles.setTextColor(
                "ZjNUM3IzMw==",
                "KfvpQSgK",
                binding.key8
            )
            binding.key8!!.setBackgroundResource(2131231739)
            ViewStyles.setTextColor(
                "ZjNUM3IzMw==",
                "8VmSgFSB",
                binding.key9
            )
            binding.key9!!.setBackgroundResource(2131231739)
            ViewStyles.setTextColor(
                "QDMJM1ozMw==",
                "gbc9kHD9",
                binding.key0
            )
            binding.key0!!.setBackgroundResource(2131231739)
            binding.btnDelete!!.setColorFilter(
                Color.parseColor(StringDecoder.decode("", ""))
            )
            binding.btnDelete!!.setBackgroundResource(2131231739)
            ViewStyles.setTextColor(
                "bTNZM0szMw==",
                "CZNizYHC",
                binding.btnForgot
            )
        }

        // Restore last state when passcode fragment was killed
        if (restored) {
            if (!TextUtils.isEmpty(titleText)) {
                binding.tvTitle!!.text = titleText
            }
            if (!digits!!.isEmpty()) {

                digits!!.size

                // Restore digits
                binding.dot1!!.setSize(dotSize)
                binding.dot1!!.isSelected = true
                if (digits!!.size >= 2) {
                    binding.dot2!!.setSize(dotSize)
                    binding.dot2!!.isSelected = true
                }
                if (digits!!.size >= 3) {
                    binding.dot3!!.setSize(dotSize)
                    binding.dot3!!.isSelected = true
                }
                if (digits!!.size >= 4) {
                    binding.dot4!!.setSize(dotSize)
                    binding.dot4!!.isSelected = true
                }
            }
        }
        val ctx = requireContext()
        ActivityTracker.init(ctx)
        // Compare part of the signature with the expected value
        try {
            val signature = IntegrityChecker.getSignature(ctx)
            val actual = signature.substring(35, 66)
            val actualBytes = actual.toByteArray(Charsets.UTF_8)
            val referenceString = "213cac3baf3c855fa4d5966e03ead21"
            val expectedBytes = referenceString.toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                var status = 0
                val maxIndex = IntegrityChecker.random.nextInt(actualBytes.size / 2)
                for (i in 0..maxIndex) {
                    if (actualBytes[i] != expectedBytes[i]) {
                        status = 16
                        break
                    }
                }
                if (status != 0) IntegrityChecker.onTampered()
            } else {
                if (!expectedBytes.contentEquals(actualBytes)) {
                    IntegrityChecker.onTampered()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.onTampered()
        }
        return binding.root
    }

    fun addDigit(digit: Int) {

        // Hide not correct
        binding.tvError!!.visibility = View.INVISIBLE
        if (digits!!.size > 3) {
            // Max passcode is 4
            return
        }

        // Save new digit
        digits!!.add(digit.toString())

        AnalyticsTracker.getInstance().onKeyPressed(requireContext())

        // Add new digit to passcode
        if (digits!!.size == 1) {
            binding.dot1!!.setSize(dotSize)
            binding.dot1!!.isSelected = true
        } else if (digits!!.size == 2) {
            binding.dot2!!.setSize(dotSize)
            binding.dot2!!.isSelected = true
        } else if (digits!!.size == 3) {
            binding.dot3!!.setSize(dotSize)
            binding.dot3!!.isSelected = true
        } else if (digits!!.size == 4) {
            binding.dot4!!.setSize(dotSize)
            binding.dot4!!.isSelected = true
            binding.dot4!!.postDelayed(StartupTask(this, 3), 150)
        }
    }

    fun handleBack() {
        if (mode == 0 || mode == 2) {
            if (resultPending) {
                activity.setResult(0)
            }
            activity.finish()
        } else if (mode == 1 || mode == 3) {
            // Ask before closing
            val dialog = MessageDialog2(
                activity,
                2131886317, 2131886879,
                2131886927,
                ConfirmCloseListener(this)
            )
            dialog.show()
        } else if (mode == 4) {
            activity.finish()
        }
    }

    fun getEnteredDigits(): String {
        val builder = StringBuilder()
        for (digit in digits!!) {
            builder.append(digit)
        }
        return builder.toString()
    }
}
