package diary.journal.lock.mood.daily.activity

import app.tracking.EventLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import animation.TextAnimator
import animation.ViewPulse
import app.base.BaseActivity
import cache.CacheHolder
import text.StringDecoder.decode
import com.airbnb.lottie.LottieAnimationView
import app.util5.ScreenUtils
import common.SessionHolder
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.guide.GuidePickThemeActivity
import app.dialog.ProgressDialog2
import effect.FadeInTask
import app.callback3.WelcomeAuthCallback
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import click.ClickListener as OnViewClickListener
import locale.LocaleHelper
import logging.Logger
import motion.AnimationRunnable
import app.drive.GoogleSignInHelper
import prefs.Preferences
import compat.ResourceCompat as ReceiverHelper
import app.cloud.AppConstants
import app.util5.PrefsHelper
import settings.AppSettings
import tasks.AnimationTask
import tracking.ScreenTracker as Tracker
import app.analytics.AppUtils

class WelcomeActivity: BaseActivity() {

    companion object {

        val KEY_DIALOG_SHOWING = decode("", "")

        fun showPrivacyDialog(activity: WelcomeActivity) {
            if (activity.signInHelper == null) {
                activity.signInHelper = GoogleSignInHelper(activity, WelcomeAuthCallback(activity))
            }
            activity.signInHelper?.startSignIn()
        }
    }

    var receiver: StateReceiver? = null

    var signInHelper: GoogleSignInHelper? = null
    var isWideScreen: Boolean = false
    var isLocaleMatched: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        signInHelper?.handleActivityResult(requestCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isWideScreen = ScreenUtils.aspectRatio(this) > 0.8f
        isLocaleMatched = AppConstants.value.let {
            Preferences.read(decode("", ""), decode("", "")) == decode("", "")
        }
        if (savedInstanceState == null) {
            if (PrefsHelper.getPrefs(this).getBoolean("sp_go_guide_security", false)) {
                GuidePickThemeActivity.start(this, true, isLocaleMatched)
            } else {
                if (isLocaleMatched) {
                    EventLogger.logEvent(this, decode("", ""), decode("", ""))
                } else {
                    Tracker.track(this, decode("", ""))
                    EventLogger.logEvent(this, decode("", ""), decode("", ""))
                }
            }
        } else {
            if (savedInstanceState.getBoolean(KEY_DIALOG_SHOWING)) {
                SessionHolder.user = null
                CacheHolder.cached = null
                PrefsHelper.setGuideCompleted(true, this)
                TabActivity.start(this, false, 0, "", ArrayList(), decode("", ""))
                finish()
            }
        }

        registerActionReceiver()
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_DIALOG_SHOWING, dialog?.isShowing == true)
    }

    override fun initLogTag() {
        logTag = decode("", "")
    }

    override fun getLayoutId() = R.layout.activity_welcome

    override fun initViews(stage: Int) {
        super.initViews(stage)

        setImmersiveMode(false)

        val toolbar = findViewById<View>(R.id.headerView)
        if (isWideScreen) {
            toolbar.layoutParams.height = ScreenUtils.statusBarHeight(this)
        } else {
            toolbar.layoutParams.height = ScreenUtils.statusBarHeight(this) +
                    resources.getDimensionPixelSize(R.dimen.baseActivity_header_height)
        }

        val skip = findViewById<View>(R.id.onboardSkip)
        if (isWideScreen) {
            skip.visibility = View.GONE
        } else {
            skip.visibility = View.VISIBLE
        }
        val title = findViewById<TextView>(R.id.mainTitle)
        val subTitle = findViewById<TextView>(R.id.mainSubTitle)
        val describe = findViewById<TextView>(R.id.mainDescribe)

        val contentView = findViewById<ConstraintLayout>(R.id.welcomeContentView)
        val anim = findViewById<LottieAnimationView>(R.id.mainAnimView)
        val image = findViewById<ImageView>(R.id.mainImage)
        if (isWideScreen) {
            image.visibility = View.VISIBLE
            anim.visibility = View.INVISIBLE

            contentView.post(AnimationRunnable(4, this, contentView))

        } else {
            image.visibility = View.INVISIBLE
            anim.visibility = View.VISIBLE

            contentView.post(AnimationTask(this, anim, contentView, 2))
        }

        val privacy1 = getString(R.string.home_setting_describe2)
        val privacy2 = getString(R.string.default_btn_get_started).uppercase(LocaleHelper.get(this).locale)
        val meg = privacy1 + privacy2
        val spannable = SpannableString(meg)

        val startPos = meg.indexOf(privacy2)
        val typeface = androidx.core.content.res.ResourcesCompat.getFont(this, R.font.font_roboto_bold)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannable.setSpan(
                android.text.style.TypefaceSpan(typeface),
                startPos,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannable.setSpan(StyleSpan(Typeface.BOLD), startPos, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannable.setSpan(UnderlineSpan(), startPos, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        title.text = spannable
        title.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                if (!isLocaleMatched) {
                    EventLogger.logEvent(this@WelcomeActivity, decode("", ""), decode("", ""))
                }
                showPrivacyDialog(this@WelcomeActivity)
            }
        })

        subTitle.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                if (!isLocaleMatched) {
                    EventLogger.logEvent(this@WelcomeActivity, decode("", ""), decode("", ""))
                }
                GuidePickThemeActivity.start(this@WelcomeActivity, false, isLocaleMatched)
            }
        })

        describe.text = String.format(getString(R.string.quote_with_author), getString(R.string.welecome_describe3))

        val oldPrice = findViewById<AppCompatTextView>(R.id.onboardOldPrice)
        val btnFreeTrial = findViewById<AppCompatTextView>(R.id.onboardFreeTrial)
        val youSave = findViewById<AppCompatTextView>(R.id.onboardYouSave)
        val percentOff = findViewById<AppCompatTextView>(R.id.onboardPercentOff)
        val arrow = findViewById<ImageView>(R.id.onboardArrow)

        val formatter: NumberFormat = DecimalFormat(decode("", ""), DecimalFormatSymbols(LocaleHelper.get(this).locale))

        val oldPriceVal = 4L
        val perPriceVal = "." + formatter.format(9L)
        val totalPrice = "${formatter.format(oldPriceVal)}$perPriceVal ${getString(R.string.price_suffix)}"
        oldPrice.text = totalPrice
        oldPrice.post(ViewPulse(oldPrice, 4))
        btnFreeTrial.post(ViewPulse(btnFreeTrial, 4))

        if (LocaleHelper.get(this).locale.language == decode("", "")) {
            arrow.visibility = View.VISIBLE
            btnFreeTrial.text = getString(R.string.even_better_if_you_are_a_delay_tester)
        } else {
            arrow.visibility = View.GONE
            btnFreeTrial.text = getString(R.string.start_your_free_trial)
        }

        arrayOf(btnFreeTrial, percentOff).asIterable().run {
            val value = FadeInTask(this, 7)
            for (element in this) {
                element.post(value)
            }
            val animator = TextAnimator(2, this, this@WelcomeActivity)
            for (element in this) {
                element.post(animator)
            }
        }

        arrayOf(oldPrice, youSave).toList().run {
            val value = TextAnimator(2, this, this@WelcomeActivity)
            for (element in this) {
                element.post(value)
            }
        }
    }

    override fun onPostInit() {
    }

    override fun onStart() {
        super.onStart()
        registerActionReceiver()
    }

    override fun registerActionReceiver() {
        try {
            if (isFinishing || isDestroyed) {
                return
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction(decode("", ""))
            intentFilter.addAction(decode("", ""))
            intentFilter.addAction(decode("", ""))
            if (receiver == null) {
                receiver = StateReceiver()
                ReceiverHelper.registerReceiver(this, receiver, intentFilter, 2)
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            if (receiver != null) {
                unregisterReceiver(receiver)
                receiver = null
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            receiver = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (receiver != null) {
                unregisterReceiver(receiver)
                receiver = null
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            receiver = null
        }
    }

    inner class StateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Logger.log(logTag, "onReceive: $action")
            if (action == null) {
                return
            }
            when (action) {
                decode("", "") -> {
                    handler.sendEmptyMessage(4)
                }
                decode("", "") -> {
                    handler.sendEmptyMessage(1)
                }
                decode("", "") -> {
                    handler.sendEmptyMessage(6)
                }
                else -> {}
            }
        }
    }

    // Drives the loading dialog and the move to the main screen from receiver events.
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            when (message.what) {
                0 -> {
                    if (decode("", "") == message.obj as String) {
                        Logger.log(logTag, decode("", ""))
                        handler.sendEmptyMessage(2)
                        return
                    }
                    Logger.log(logTag, decode("", ""))
                    dialog = ProgressDialog2(this@WelcomeActivity, 3, getString(R.string.purchase_will_be_processed_automatically_please_wait)).also { it.show() }
                    handler.sendEmptyMessageDelayed(2, 2000)
                }
                1 -> {
                    AppUtils.reset(this@WelcomeActivity)
                    SessionHolder.user = null
                    CacheHolder.cached = null
                    AppSettings.instance().pending = null
                    if (AppSettings.instance().isReady) {
                        handler.sendEmptyMessage(3)
                        return
                    }

                    if (dialog?.isShowing == true) {
                        dialog!!.update(
                            this@WelcomeActivity,
                            2, ""
                        )
                    } else {
                        dialog = ProgressDialog2(this@WelcomeActivity, 2, "")
                            .apply { show() }
                    }
                    handler.sendEmptyMessageDelayed(3, 1000)
                }
                2 -> {
                    try {
                        if (dialog?.isShowing == true) {
                            dialog!!.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                3 -> {
                    try {
                        if (dialog?.isShowing == true) {
                            dialog!!.dismiss()
                        }

                        SessionHolder.user = null
                        CacheHolder.cached = null
                        PrefsHelper.setGuideCompleted(true, this@WelcomeActivity)
                        TabActivity.start(this@WelcomeActivity, false, 0, "", ArrayList(), decode("", ""))
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                4 -> {
                    if (!GoogleSignInHelper.hasRequiredScopes(this@WelcomeActivity)) {
                        handler.sendEmptyMessage(2)
                        showPrivacyDialog(this@WelcomeActivity)
                    } else {
                        if (dialog?.isShowing == true) {
                            dialog!!.update(
                                this@WelcomeActivity,
                                3, getString(R.string.purchase_will_be_processed_automatically_please_wait)
                            )
                        } else {
                            dialog = ProgressDialog2(
                                this@WelcomeActivity,
                                3,
                                getString(R.string.purchase_will_be_processed_automatically_please_wait)
                            ).apply { show() }
                        }
                        handler.sendEmptyMessageDelayed(2, 2000)
                    }
                }
                6 -> {
                    if (dialog?.isShowing == true) {
                        val loadingDialog = dialog!!
                        val dialogTitle = getString(R.string.purchase_will_be_processed_automatically_please_wait)
                        val dialogMessage = getString(
                            R.string.common_fail_purchase_msg,
                            getString(R.string.setting_restore_purchase)
                        )
                        loadingDialog.type = 3
                        loadingDialog.title = dialogTitle
                        loadingDialog.message = dialogMessage
                        loadingDialog.refresh()
                    } else {
                        dialog = ProgressDialog2(
                            this@WelcomeActivity,
                            getString(R.string.purchase_will_be_processed_automatically_please_wait),
                            getString(
                                R.string.common_fail_purchase_msg,
                                getString(R.string.setting_restore_purchase)
                            )
                        ).apply { show() }
                    }
                    handler.sendEmptyMessageDelayed(2, 5000)
                }
                else -> {}
            }
        }
    }
}
