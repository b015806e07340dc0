package app.passcode

import android.app.Activity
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
import app.binding.GridItemBinding
import app.callback.DelegatingClickListener
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.UnlockActivity
import diary.journal.lock.mood.daily.activity.setting.PasscodeEditActivity
import diary.journal.lock.mood.daily.lock.LockPattern
import app.dialog.MessageDialog2
import integrity.IntegrityChecker
import click.ClickListener
import integrity.IntegrityChecker as ContextCheck
import pattern.CompleteListener
import lock.LockSettings
import app.util5.ToastHelper
import text.StringDecoder
import app.tracking.EventLogger
import app.util5.ColorTints
import views.ViewStyles
import java.util.Arrays

open class LockPatternFragment : BaseFragment() {

    lateinit var binding: GridItemBinding
    var hasSavedState = false
    var firstPasscode: String? = ""
    var errorText: String? = ""
    var mode = 0
    var showFooter = true
    var cancelOnExit = false
    var hintType = -1

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(StringDecoder.decode("", ""), mode)
        outState.putBoolean(StringDecoder.decode("", ""), showFooter)
        outState.putString(StringDecoder.decode("", ""), firstPasscode)
        outState.putString(StringDecoder.decode("", ""), (binding.lockView as TextView).text.toString())
    }

    override fun onAttached() {
        logTag = StringDecoder.decode("", "")
    }

    fun onBackClick() {
        val i = mode
        if (i == 2 || i == 0) {
            if (cancelOnExit) {
                hostActivity.setResult(Activity.RESULT_CANCELED)
            }
            hostActivity.finish()
            return
        }
        if (i != 1 && i != 3) {
            if (i == 4) {
                hostActivity.finish()
            }
            return
        }
        MessageDialog2(hostActivity, R.string.cancel_passcode, R.string.stop_passcode_creation, R.string.keep_editing, CloseListener(this)).show()
    }

    fun refreshUi() {
        val host = hostActivity
        ColorTints.setImageFilterTheme(host.appTheme, host, binding.photoView)
        if (hostActivity.appTheme.isDarkTheme) {
            (binding.lockView as TextView).setTextColor(Color.WHITE)
            (binding.headerLayout as AppCompatImageView).setColorFilter(Color.WHITE)
            binding.subtitleText.setTextColor(Color.WHITE)
            binding.titleText.setTextColor(Color.WHITE)
            (binding.bodyLayout as LockPattern).setInnerColor(Color.parseColor(StringDecoder.decode("", "")))
            (binding.bodyLayout as LockPattern).setErrorInnerColor(Color.parseColor(StringDecoder.decode("", "")))
        } else {
            ViewStyles.setTextColor("ZjNUM3IzMw==", "ZF6kPd0D", binding.lockView as TextView)
            (binding.headerLayout as AppCompatImageView).setColorFilter(Color.parseColor(StringDecoder.decode("", "")))
            ViewStyles.setTextColor("ZjNUM3IzMw==", "P7Sf0dkT", binding.subtitleText)
            ViewStyles.setTextColor("bzNHM1kzMw==", "Ily24XFB", binding.titleText)
            (binding.bodyLayout as LockPattern).setInnerColor(Color.parseColor(StringDecoder.decode("", "")))
            (binding.bodyLayout as LockPattern).setErrorInnerColor(Color.parseColor(StringDecoder.decode("", "")))
        }
        (binding.bodyLayout as LockPattern).setSelectedInnerColor(hostActivity.appTheme.selectedInnerColor())
        (binding.bodyLayout as LockPattern).setSelectedOuterColor(hostActivity.appTheme.selectedOuterColor())
        val i = mode
        if (i == 0 || i == 2) {
            (binding.headerLayout as AppCompatImageView).visibility = View.GONE
            if (mode == 0) {
                (binding.lockView as TextView).setText(R.string.set_pattern)
            } else {
                (binding.lockView as TextView).setText(R.string.confirm_pattern)
            }
            binding.subtitleText.setText(R.string.select_4_or_more)
            binding.subtitleText.setVisibility(View.VISIBLE)
            binding.photoView.visibility = View.VISIBLE
            binding.titleText.setText(R.string.recovery_codes_reason)
            binding.titleText.visibility = View.VISIBLE
        } else if (i == 1 || i == 3) {
            (binding.headerLayout as AppCompatImageView).visibility = View.GONE
            (binding.lockView as TextView).setText(R.string.draw_pattern)
            binding.subtitleText.setText(R.string.select_4_or_more)
            binding.subtitleText.setVisibility(View.VISIBLE)
            binding.photoView.visibility = View.VISIBLE
            binding.titleText.visibility = View.INVISIBLE
        } else if (i == 4) {
            (binding.headerLayout as AppCompatImageView).visibility = View.VISIBLE
            if (showFooter) {
                binding.photoView.visibility = View.VISIBLE
            } else {
                binding.photoView.visibility = View.INVISIBLE
            }
            (binding.lockView as TextView).setText(R.string.set_pattern)
            binding.subtitleText.visibility = View.INVISIBLE
            binding.titleText.text = Html.fromHtml(StringDecoder.decode("", "") + getString(R.string.string24) + StringDecoder.decode("", ""))
            binding.titleText.visibility = View.VISIBLE
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle != null) {
            mode = bundle.getInt(StringDecoder.decode("", ""))
            showFooter = bundle.getBoolean(StringDecoder.decode("", ""))
            firstPasscode = bundle.getString(StringDecoder.decode("", ""))
            errorText = bundle.getString(StringDecoder.decode("", ""))
            cancelOnExit = bundle.getBoolean(StringDecoder.decode("", ""))
            hintType = bundle.getInt(StringDecoder.decode("", ""))
            hasSavedState = true
        } else {
            val arguments = arguments
            if (arguments != null) {
                mode = arguments.getInt(StringDecoder.decode("", ""))
                showFooter = arguments.getBoolean(StringDecoder.decode("", ""))
                cancelOnExit = arguments.getBoolean(StringDecoder.decode("", ""))
                hintType = arguments.getInt(StringDecoder.decode("", ""), -1)
            }
        }
        listener = DelegatingClickListener(this, 6)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_lock_pattern, null, false)
        var i = R.id.backText
        val textView = StringDecoder.findChildView(i, view) as TextView?
        if (textView != null) {
            i = R.id.backView
            val imageView = StringDecoder.findChildView(i, view) as ImageView?
            if (imageView != null) {
                i = R.id.headerLayout
                val appCompatImageView = StringDecoder.findChildView(i, view) as AppCompatImageView?
                if (appCompatImageView != null) {
                    i = R.id.bodyLayout
                    val lockPattern = StringDecoder.findChildView(i, view) as LockPattern?
                    if (lockPattern != null) {
                        i = R.id.lockView
                        val textView2 = StringDecoder.findChildView(i, view) as TextView?
                        if (textView2 != null) {
                            i = R.id.footContainer
                            val view2: View? = StringDecoder.findChildView(i, view)
                            if (view2 != null) {
                                i = R.id.footerLayout
                                val view3: View? = StringDecoder.findChildView(i, view)
                                if (view3 != null) {
                                    i = R.id.photoView
                                    val textView3 = StringDecoder.findChildView(i, view) as TextView?
                                    if (textView3 != null) {
                                        val gridItemBinding = GridItemBinding(
                                            view as RelativeLayout,
                                            textView,
                                            imageView,
                                            appCompatImageView,
                                            lockPattern,
                                            textView2,
                                            view2,
                                            view3,
                                            textView3
                                        )
                                        binding = gridItemBinding
                                        imageView.setOnClickListener(object : ClickListener() {
                                            override fun onViewClick(view: View) {
                                                onBackClick()
                                            }
                                        })
                                        (binding.bodyLayout as LockPattern).setOnCompleteListener(object : CompleteListener {
                                            override fun onComplete(password: String) {
                                                val host = hostActivity
                                                when (mode) {
                                                    // first drawing: keep it and ask for it again
                                                    0, 2 -> {
                                                        firstPasscode = password
                                                        mode = if (mode == 0) 1 else 3
                                                        refreshUi()
                                                    }
                                                    // second drawing: must repeat the first one
                                                    1, 3 -> {
                                                        if (password == firstPasscode) {
                                                            val settings = LockSettings.getInstance(host)
                                                            settings.pattern = password
                                                            settings.password = ""
                                                            settings.save(host)
                                                            host.setResult(Activity.RESULT_OK)
                                                            host.finish()
                                                        } else {
                                                            errorText = getString(R.string.verify_fail_msg)
                                                            (binding.lockView as TextView).text = errorText
                                                        }
                                                    }
                                                    // unlock: the drawing must match the saved pattern
                                                    4 -> {
                                                        if (password == LockSettings.getInstance(host).pattern) {
                                                            host.setResult(Activity.RESULT_OK)
                                                            host.finish()
                                                        } else {
                                                            errorText = getString(R.string.verify_fail_msg)
                                                            (binding.lockView as TextView).text = errorText
                                                        }
                                                    }
                                                }
                                            }

                                            override fun onMismatchedPassword(toastHelper: ToastHelper) {
                                                toastHelper.showToast(hostActivity, 0, getString(R.string.select_4_or_more))
                                            }
                                        })
                                        binding.titleText.setOnClickListener(object : ClickListener() {
                                            override fun onViewClick(view: View) {
                                                if (hintType == 1) {
                                                    EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                                } else if (hintType == 7) {
                                                    EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                                } else if (hintType == 0) {
                                                    EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                                } else if (hintType == 6) {
                                                    EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                                } else if (hintType == 3) {
                                                    EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                                }
                                                val host = hostActivity
                                                if (host is UnlockActivity && mode == 4) {
                                                    host.mode = 2
                                                    host.replaceFragment(false)
                                                }
                                                val editHost = hostActivity
                                                if (editHost is PasscodeEditActivity) {
                                                    if (mode == 2) {
                                                        editHost.mode = 3
                                                        editHost.step = 0
                                                        editHost.replaceFragment(false)
                                                    } else if (mode == 0) {
                                                        editHost.mode = 0
                                                        editHost.step = 0
                                                        editHost.replaceFragment(false)
                                                    }
                                                }
                                            }
                                        })
                                        refreshUi()
                                        if (hasSavedState && !TextUtils.isEmpty(errorText)) {
                                            (binding.lockView as TextView).text = errorText
                                        }
                                        val context = requireContext()
                                        ContextCheck.check(context)
                                        // Compares a part of the loaded value with the expected one and fails on mismatch
                                        try {
                                            val actual = IntegrityChecker.loadConfig(context).substring(1702, 1733)
                                            val actualBytes = actual.toByteArray(Charsets.UTF_8)
                                            val expectedBytes = "f4f743a4ca2c5ce3b27e003b1186a50".toByteArray(Charsets.UTF_8)
                                            if (System.currentTimeMillis() % 2L == 0L) {
                                                val limit = IntegrityChecker.checker.clampLength(actualBytes.size / 2)
                                                var result = 0x8000000
                                                for (index in 0..limit) {
                                                    if (actualBytes[index] != expectedBytes[index]) {
                                                        result = 16
                                                        break
                                                    }
                                                }
                                                if ((result xor 0x8000000) != 0) {
                                                    IntegrityChecker.fail()
                                                    throw NullPointerException()
                                                }
                                            } else {
                                                if (!Arrays.equals(expectedBytes, actualBytes)) {
                                                    IntegrityChecker.fail()
                                                    throw NullPointerException()
                                                }
                                            }
                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                            IntegrityChecker.fail()
                                            throw NullPointerException()
                                        }
                                        return binding.rootView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(StringDecoder.decode("", "") + view.resources.getResourceName(i))
    }
}
