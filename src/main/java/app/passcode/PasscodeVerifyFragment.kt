/*
 * Asks for the current passcode and checks it against the one stored in LockSettings before
 * opening PasscodeEditActivity. onCreateView binds and themes the views and wires the back, help
 * and next buttons. A TextWatcher keeps the next button's style and clickability in step with the
 * field and hides the error after each edit. An empty or wrong entry shows and animates the error
 * view. Typed text is saved in onSaveInstanceState and restored in onActivityCreated, which also
 * adds a global layout listener to the decor view that onDestroyView removes.
 */
package app.passcode

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.base.BaseFragment
import lock.LockSettings
import style.ViewStyler
import app.tracking.EventLogger
import app.util5.ColorTints
import app.util5.FeedbackLauncher
import app.util5.KeyboardHeightObserver
import app.util5.ScreenUtils
import click.ClickListener
import callbacks.CallbackDispatcher
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.UnlockActivity
import diary.journal.lock.mood.daily.activity.setting.PasscodeEditActivity
import diary.journal.lock.mood.daily.view.RoundRectView
import text.StringDecoder

class PasscodeVerifyFragment : BaseFragment() {
    var scrollView: NestedScrollView? = null
    var divider: View? = null
    var backButton: ImageView? = null
    var helpButton: ImageView? = null
    var tipText: TextView? = null
    var passcodeInput: EditText? = null
    @JvmField
    var errorView: TextView? = null
    var nextButton: TextView? = null
    var borderView: RoundRectView? = null

    @JvmField
    var inputWidth = 0
    @JvmField
    var inputHeight = 0
    /**
     * Set back to true in onActivityCreated and whenever callback fires while the fragment is
     * added.
     */
    var visible = true
    var callback: CallbackDispatcher? = null

    override fun onAttached() {
        screenTag = StringDecoder.decode("", "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This key must match the one read in onActivityCreated, or the restore there finds
        // nothing.
        val k = StringDecoder.decode("", "")
        outState.putString(k, passcodeInput?.text.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_passcode_verify, container, false)

        scrollView = v.findViewById(R.id.scrollView)
        divider = v.findViewById(R.id.divider)
        backButton = v.findViewById(R.id.button_back)
        helpButton = v.findViewById(R.id.button_help)
        tipText = v.findViewById(R.id.passcode_tip)
        passcodeInput = v.findViewById(R.id.passcode_input)
        errorView = v.findViewById<TextView>(R.id.error).also {
            // act!! makes an attached activity a precondition for creating the view; without one
            // this throws.
            it.setTextColor(act!!.themed.textColor())
        }
        nextButton = v.findViewById<TextView>(R.id.button_next).also {
            ColorTints.tintAccent(act!!.themed, it)
        }
        borderView = v.findViewById(R.id.border_view)

        ColorTints.setImageFilterTheme(act!!.themed, act, backButton)
        backButton?.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View) {
                hideKeyboard()
                // Only an UnlockActivity host is handled; any other host just gets the keyboard
                // hidden. LockSettings.isSet() then picks the primary or the fallback fragment.
                val activity = act as? UnlockActivity ?: return
                val settings = LockSettings.get(context)
                if (settings.isSet()) {
                    activity.showPrimaryFragment()
                } else {
                    activity.showFallbackFragment()
                }
            }
        })

        ColorTints.setImageFilterTheme(act!!.themed, act, helpButton)
        helpButton?.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View) {
                hideKeyboard()
                val activity = act as? UnlockActivity ?: return
                FeedbackLauncher.start(activity, true, false)
                EventLogger.log(
                    activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
        })

        tipText?.let {
            ColorTints.setTextColorFromTheme(act, act!!.themed, it)

            val lockSettings = LockSettings.get(act)
            // A null type keeps the tip text from the layout. The three matched types pick their
            // own prompt, and any other value falls back to the generic passcode prompt.
            when (lockSettings.type) {
                null -> {}
                StringDecoder.decode("", "") -> it.text = getString(R.string.enter_passcode_to_verify)
                StringDecoder.decode("", "") -> it.text = getString(R.string.enter_passcode_digits_to_verify)
                StringDecoder.decode("", "") -> it.text = getString(R.string.enter_password_to_verify)
                else -> it.text = getString(R.string.enter_passcode_to_verify)
            }
        }

        borderView?.let {
            it.setSpaceWidth(0)
            it.setBorderColor(ColorTints.resolveTextColor(act, act!!.themed.borderColor))
        }

        passcodeInput?.run {
            ColorTints.setTextColorFromTheme(act, act!!.themed, this)
            ColorTints.setHintColor(act!!.themed, this)
            hint = getString(R.string.old_passcode_to_verify)

            // Gaining focus uses the fill colour only if the field already has text, and losing
            // focus restores the plain border colour. Typing alone does not recolour the border.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    borderView?.let {
                        val theme = act!!.themed
                        val hasPassword = passcodeInput?.text?.isNotEmpty() == true
                        it.setBorderColor(if (hasPassword) ColorTints.resolveFillColor(act, theme, true) else ColorTints.resolveTextColor(act, theme.borderColor))
                    }
                } else {
                    borderView?.let {
                        it.setBorderColor(ColorTints.resolveTextColor(act, act!!.themed.borderColor))
                    }
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateNextButton()
                }
                override fun afterTextChanged(s: Editable?) {
                    // Clearing the error here means one wrong attempt stays visible only until the
                    // next keystroke.
                    updateNextButton()
                    errorView?.isVisible = false
                }
            })
        }

        nextButton?.setOnClickListener(object : ClickListener() {
            @SuppressLint("ObjectAnimatorBinding")
            override fun onClicked(view: View) {
                // The text is trimmed before checking, so " 1234 " matches a stored "1234" and a
                // spaces-only entry counts as empty. updateNextButton tests the untrimmed text, so
                // spaces alone make the button clickable but still land here.
                val typedOldPasscode = passcodeInput?.text.toString().trim()
                if (typedOldPasscode.isEmpty()) {
                    errorView?.isVisible = true
                    // Animates a float property of errorView through 0, 100, -100 and back to 0
                    // over 200 ms, so the view ends where it started.
                    ObjectAnimator.ofFloat(errorView, StringDecoder.decode("", ""), 0f, 100f, -100f, 0f).apply {
                        duration = 200
                        start()
                    }
                    return
                }
                // The stored passcode is read again on each click, so a change to the settings
                // takes effect without rebuilding the view.
                val real = LockSettings.get(act).passcode
                if (real == typedOldPasscode) {
                    hideKeyboard()
                    val activity = act
                    if (LockSettings.get(activity).isSet()) {
                        PasscodeEditActivity.launch(activity, 4)
                    } else {
                        PasscodeEditActivity.launch(activity, 3)
                    }
                } else {
                    errorView?.isVisible = true
                    ObjectAnimator.ofFloat(errorView, StringDecoder.decode("", ""), 0f, 100f, -100f, 0f).apply {
                        duration = 200
                        start()
                    }
                }
            }
        })

        // Tighter top margins on 480x800 screens
        try {
            // Only an exact 480 by 800 screen gets the tighter margins; 480 by 854, for example,
            // keeps the defaults. Any exception is printed and swallowed so view creation still
            // finishes.
            val deviceWidthPixels: Int = ScreenUtils.widthPx((act))
            if (deviceWidthPixels == 480 && ScreenUtils.heightPx((act)) == 800) {
                (tipText?.layoutParams as? ConstraintLayout.LayoutParams)?.let {it1 ->
                    it1.topMargin =
                        resources.getDimensionPixelSize((R.dimen.passcode_tip_margin_top))
                }
                (passcodeInput?.layoutParams as? ConstraintLayout.LayoutParams)?.let {it2 ->
                    it2.topMargin =
                        resources.getDimensionPixelSize((R.dimen.passcode_inut_margin_top))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Runs once at creation so an empty field starts with the inactive style. A later restore
        // via setText fires the TextWatcher and updates it again.
        updateNextButton()

        // Auto-focus the input unless the screen is small or of low density
        val host = act
        // Evaluated as host null OR (height above 2000 px AND density at least 410). A 2400 px
        // tall 420 dpi screen auto-focuses, while a 1600 px tall one does not.
        if (host == null || host.resources.displayMetrics.heightPixels > 2000
            && host.resources.displayMetrics.densityDpi >= 410
        ) {
            passcodeInput?.requestFocus()
            // The keyboard is shown 100 ms later. If the fragment has lost its activity by then,
            // the runnable returns without doing anything.
            passcodeInput?.postDelayed(
                {
                    val ctx = act ?: return@postDelayed

                    val imm = ctx.getSystemService(StringDecoder.decode("", ""))
                            as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                },
                100)
        }

        // Only the first report (the screen's first layout) closes a keyboard left open; the ones after it are the user's own
        val keyboardObserver = KeyboardHeightObserver(scrollView)
        // The listener clears itself on its first call, so later height changes leave the keyboard
        // alone.
        keyboardObserver.listener = KeyboardHeightObserver.Listener { hideKeyboard(); keyboardObserver.listener = null }

        return v
    }

    /**
     * The untrimmed text decides the state: any character gives the enabled accent style and makes
     * the button clickable, while empty text gives white text with the theme tint and no clicks.
     */
    private fun updateNextButton() {
        nextButton?.run {
            if (!TextUtils.isEmpty(passcodeInput?.text.toString())) {
                ViewStyler.applyEnabledStyle(act!!.themed, this)
                ColorTints.tintAccent(act!!.themed, this)
                isClickable = true
            } else {
                setTextColor(Color.WHITE)
                ColorTints.tintByTheme(act!!.themed, this)
                isClickable = false
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        visible = true
        inputWidth = 0
        inputHeight = 0

        if (savedInstanceState != null) {
            val k = StringDecoder.decode("", "")
            val passwd = savedInstanceState.getString(k)
            // setText triggers the TextWatcher, so the next button and error view follow the
            // restored text.
            passcodeInput?.setText(passwd)
        }

        callback = CallbackDispatcher { _, _ ->
            if (!isAdded) return@CallbackDispatcher
            visible = true
        }

        act?.let {
            // Added on each onActivityCreated and removed in onDestroyView. The two calls must
            // stay paired, or the decor view keeps a listener after this view is gone.
            it.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Built once when the fragment is constructed and given the fragment itself. Removal works
     * only because the same instance is passed to both add and remove.
     */
    val layoutListener = ViewportListener(this)

    override fun onDestroyView() {
        super.onDestroyView()

        act?.let {
            it.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Returns silently when there is no activity or no input field, so it can be called from any
     * click or layout callback.
     */
    private fun hideKeyboard() {
        val ctx = act ?: return
        val imm = ctx.getSystemService(StringDecoder.decode("", ""))
                as InputMethodManager
        passcodeInput?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

}
