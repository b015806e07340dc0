package app.passcode

import android.app.Activity
import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.base.BaseFragment
import app.base.StartupTask
import app.callback.DialogListener
import app.callback.TaskRunnable
import app.dialog.MessageDialog2
import app.dispatch.DispatchRunnable
import app.tracking.EventLogger
import app.util5.ColorTints
import app.util5.FeedbackLauncher
import app.util5.ThemeUtils
import integrity.IntegrityChecker as SecurityGuard
import integrity.IntegrityChecker
import style.ViewStyler
import lock.LockSettings
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.UnlockActivity
import click.ClickListener
import text.StringDecoder

class VerifyCodeFragment : BaseFragment() {
    var attemptCount = 1
    var state = 0

    var countDownTimer: ResendTimer? = null
    var progressDialog: ProgressDialog? = null

    @JvmField
    var maskedContact: String? = null

    lateinit var messageView: TextView
    lateinit var timerText: TextView
    lateinit var resendButton: View
    lateinit var resendLabel: TextView
    lateinit var cancelButton: View
    lateinit var helpButton: ImageView

    override fun onAttached() {
        tag = StringDecoder.decode("", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        state = 0
        listener = DialogListener(this, 4)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_verify_code, container, false)

        val backButton = view.findViewById<ImageView>(R.id.backButton)
        ColorTints.tintImageView(activity.theme, activity, backButton)
        backButton.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                countDownTimer?.cancel()
                val act = activity
                if (act is UnlockActivity) {
                    if (LockSettings.getInstance(act).isEnabled) {
                        act.showPrimaryFragment()
                    } else {
                        act.showFallbackFragment()
                    }
                }
            }
        })

        val titleText = view.findViewById<TextView>(R.id.titleText)
        ColorTints.tintTextView(activity, activity.theme, titleText)

        messageView = view.findViewById(R.id.messageView)
        ColorTints.tintTextView(activity, activity.theme, messageView)

        resendButton = view.findViewById(R.id.resendButton)
        resendButton.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                val current = state
                if (current == 0) {
                    state = 1
                    this@VerifyCodeFragment.sendCode()
                } else if (current == 1) {
                    val d = this@VerifyCodeFragment
                    val attempts = d.attemptCount
                    if (attempts < 2) {
                        d.attemptCount = attempts + 1
                        val d2 = this@VerifyCodeFragment
                        if (d2.attemptCount == 2) {
                            MessageDialog2(
                                d2.activity,
                                R.string.verify_fail_try_again_msg,
                                R.string.yes,
                                0,
                                RetryListener(d2),
                            ).show()
                        } else {
                            d2.sendCode()
                        }
                    } else {
                        val d3 = this@VerifyCodeFragment
                        MessageDialog2(
                            d3.activity,
                            R.string.verify_fail_msg,
                            R.string.okay,
                            R.string.cancel,
                            BackNavigationListener(d3),
                        ).show()
                    }
                }
            }
        })

        resendLabel = view.findViewById(R.id.resendLabel)
        timerText = view.findViewById(R.id.timerText)

        cancelButton = view.findViewById(R.id.cancelButton)
        cancelButton.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                countDownTimer?.cancel()
                val act = activity
                if (act is UnlockActivity) {
                    if (LockSettings.getInstance(act).isEnabled) {
                        act.showPrimaryFragment()
                    } else {
                        act.showFallbackFragment()
                    }
                }
            }
        })

        helpButton = view.findViewById(R.id.helpButton)
        ColorTints.tintImageView(activity.theme, activity, helpButton)
        helpButton.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                val d = this@VerifyCodeFragment
                FeedbackLauncher.start(d.activity, true, false)
                EventLogger.log(d.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
        })

        updateState()
        val ctx = requireContext()
        // Compare a slice of the app signature against the expected value
        try {
            val sig = IntegrityChecker.getSignature(ctx).substring(111, 142)
            val actual = sig.toByteArray(Charsets.UTF_8)
            val expected = "0090603550406130255533113301106".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                var result = 0
                val half = IntegrityChecker.checker.limit(actual.size / 2)
                var i = 0
                while (true) {
                    if (i <= half) {
                        if (actual[i] != expected[i]) {
                            result = 16
                            break
                        }
                        i++
                    } else {
                        result = 134217728
                        break
                    }
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityChecker.fail()
                }
            } else {
                if (!expected.contentEquals(actual)) {
                    IntegrityChecker.fail()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            IntegrityChecker.fail()
        }

        SecurityGuard.check(ctx)
        return view
    }

    fun sendCode() {
        try {
            progressDialog = ProgressDialog(activity, ThemeUtils.getDialogStyle(activity.theme))
            progressDialog?.apply {
                setMessage(getString(R.string.please_wait))
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Thread(StartupTask(this, 1)).start()
    }

    /** The code request failed: the wait dialog closes and the user is told. */
    fun onSubmitFailed() {
        activity.runOnUiThread {
            progressDialog?.dismiss()
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_SHORT).show()
        }
    }

    // Hides the second half of the part before the separator
    fun getMaskedContact(): String {
        if (TextUtils.isEmpty(maskedContact)) {
            val contact = LockSettings.getInstance(activity).contact
            if (TextUtils.isEmpty(contact)) {
                return ""
            }
            val atIdx = contact.indexOf(StringDecoder.decode("", ""))
            val localPart = contact.substring(0, atIdx)
            val half = localPart.length / 2
            val sb = StringBuilder(contact.substring(0, half))
            for (i in half until localPart.length) {
                sb.append(StringDecoder.decode("", ""))
            }
            sb.append(contact.substring(contact.indexOf(StringDecoder.decode("", ""))))
            maskedContact = sb.toString()
        }
        return maskedContact!!
    }

    fun refreshUi() {
        activity.runOnUiThread(DispatchRunnable(this, 6))
        activity.runOnUiThread(TaskRunnable(this, 5))
    }

    fun updateState() {
        if (state == 0) {
            val formatStr = getString(R.string.verify_intro)
            val phoneIdx = formatStr.indexOf(StringDecoder.decode("", ""))
            val part1 = formatStr.substring(0, phoneIdx)
            val part2 = formatStr.substring(phoneIdx)
            messageView.text = java.lang.String.format("$part1\n$part2", getMaskedContact())

            cancelButton.visibility = View.GONE
            resendLabel.setText(R.string.send_code)
            ViewStyler.styleTextView(activity.theme, resendLabel)

            resendButton.setBackgroundResource(R.drawable.button_rounded)

            val wrapper = resendButton
            val color = activity.theme.accentColor()
            wrapper.backgroundTintList = ColorStateList.valueOf(color)
        } else {
            val formatStr = getString(R.string.enter_code_sent_verify)
            val phoneIdx = formatStr.indexOf(StringDecoder.decode("", ""))
            val part1 = formatStr.substring(0, phoneIdx)
            val part2 = formatStr.substring(phoneIdx)
            messageView.text = java.lang.String.format("$part1\n$part2", getMaskedContact())

            cancelButton.visibility = View.VISIBLE
            timerText.visibility = View.VISIBLE
            resendLabel.setText(R.string.resend_code)

            val wrapper = resendButton
            wrapper.isClickable = false
            wrapper.isEnabled = false

            resendLabel.setTextColor(
                androidx.core.content.ContextCompat.getColor(activity, R.color.resend_disabled_text)
            )

            wrapper.setBackgroundResource(R.drawable.inactive_button_rounded)

            val wrapper2 = resendButton
            val color = Color.parseColor(StringDecoder.decode("", ""))
            wrapper2.backgroundTintList = ColorStateList.valueOf(color)

            timerText.text = StringDecoder.decode("", "")
        }
    }

    inner class ResendTimer(val activity: Activity) :
        CountDownTimer(60000L, 1000L) {

        val fragment: VerifyCodeFragment
            get() = this@VerifyCodeFragment

        override fun onFinish() {
            timerText.visibility = View.GONE
            val wrapper = resendButton
            wrapper.isClickable = true
            wrapper.isEnabled = true
            wrapper.setBackgroundResource(R.drawable.button_rounded)

            val wrapper2 = resendButton
            val color = this@VerifyCodeFragment.activity.theme.accentColor()
            wrapper2.backgroundTintList = ColorStateList.valueOf(color)
            resendLabel.setText(R.string.send_code)
        }

        override fun onTick(millisUntilFinished: Long) {
            activity.runOnUiThread(CountdownTick(this, millisUntilFinished))
        }
    }
}
