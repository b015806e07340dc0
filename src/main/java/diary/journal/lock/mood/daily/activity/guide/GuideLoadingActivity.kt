package diary.journal.lock.mood.daily.activity.guide

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.util5.PrefsHelper
import ads.AdManager
import app.base2.GuideBaseActivity
import app.base2.LoadingAnimatorListener
import app.base2.LoadingUpdateListener
import binding.GuideActivityLoadingBinding
import integrity.IntegrityChecker
import locale.LocaleHelper
import app.util5.ActivityStack
import app.tracking.EventLogger
import app.util5.ColorTints
import app.util5.ScreenUtils
import text.StringDecoder

import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.TabActivity

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Arrays
import java.util.Locale

class GuideLoadingActivity : GuideBaseActivity() {
    companion object {
        @JvmField
        val EXTRA_AUTO_START: String = StringDecoder.decode("", "")

        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        @JvmStatic
        fun start(autoStart: Boolean, activity: Activity) {
            PrefsHelper.setGuideCompleted(true, activity)
            val intent = Intent(activity, GuideLoadingActivity::class.java)
            intent.putExtra(EXTRA_AUTO_START, autoStart)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun showLoadingStep(
            activity: GuideLoadingActivity,
            textView: TextView,
            imageView: ImageView,
            imageView2: ImageView
        ) {
            textView.setTextColor(activity.theme.accentColor())
            textView.alpha = 1.0f
            imageView.visibility = View.GONE
            imageView2.visibility = View.VISIBLE

            val rotateAnimation =
                RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f)
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.duration = 1000
            rotateAnimation.repeatCount = Animation.INFINITE
            imageView2.startAnimation(rotateAnimation)
        }

        @JvmStatic
        fun showCompletedStep(
            activity: GuideLoadingActivity,
            textView: TextView,
            imageView: ImageView,
            imageView2: ImageView
        ) {
            ColorTints.setTextColorRes(activity, activity.theme, textView)
            textView.alpha = 1.0f
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.guide_loading_success)
            imageView2.visibility = View.GONE
            imageView2.clearAnimation()
        }
    }

    lateinit var binding: GuideActivityLoadingBinding

    @JvmField
    var animator: ValueAnimator? = null

    @JvmField
    val handler: Handler = LoadingHandler()

    @JvmField
    var shouldOpenMain = false

    // Advances the five loading rows one by one, then opens the tab screen.
    private inner class LoadingHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                3 -> {
                    showLoadingStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step1Text,
                        this@GuideLoadingActivity.binding.step1Icon,
                        this@GuideLoadingActivity.binding.step1Spinner
                    )
                    showPendingStep(
                        this@GuideLoadingActivity.binding.step2Text,
                        this@GuideLoadingActivity.binding.step2Icon,
                        this@GuideLoadingActivity.binding.step2Spinner
                    )
                    showPendingStep(
                        this@GuideLoadingActivity.binding.step3Text,
                        this@GuideLoadingActivity.binding.step3Icon,
                        this@GuideLoadingActivity.binding.step3Spinner
                    )
                    showPendingStep(
                        this@GuideLoadingActivity.binding.step4Text,
                        this@GuideLoadingActivity.binding.step4Icon,
                        this@GuideLoadingActivity.binding.step4Spinner
                    )
                    showPendingStep(
                        this@GuideLoadingActivity.binding.step5Text,
                        this@GuideLoadingActivity.binding.step5Icon,
                        this@GuideLoadingActivity.binding.step5Spinner
                    )
                    sendEmptyMessageDelayed(4, 2000L)
                }

                4 -> {
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step1Text,
                        this@GuideLoadingActivity.binding.step1Icon,
                        this@GuideLoadingActivity.binding.step1Spinner
                    )
                    showLoadingStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step2Text,
                        this@GuideLoadingActivity.binding.step2Icon,
                        this@GuideLoadingActivity.binding.step2Spinner
                    )
                    showPendingStep(
                        this@GuideLoadingActivity.binding.step3Text,
                        this@GuideLoadingActivity.binding.step3Icon,
                        this@GuideLoadingActivity.binding.step3Spinner
                    )
                    showPendingStep(
                        this@GuideLoadingActivity.binding.step4Text,
                        this@GuideLoadingActivity.binding.step4Icon,
                        this@GuideLoadingActivity.binding.step4Spinner
                    )
                    showPendingStep(
                        this@GuideLoadingActivity.binding.step5Text,
                        this@GuideLoadingActivity.binding.step5Icon,
                        this@GuideLoadingActivity.binding.step5Spinner
                    )
                    sendEmptyMessageDelayed(5, 2000L)
                }

                5 -> {
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step1Text,
                        this@GuideLoadingActivity.binding.step1Icon,
                        this@GuideLoadingActivity.binding.step1Spinner
                    )
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step2Text,
                        this@GuideLoadingActivity.binding.step2Icon,
                        this@GuideLoadingActivity.binding.step2Spinner
                    )
                    showLoadingStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step3Text,
                        this@GuideLoadingActivity.binding.step3Icon,
                        this@GuideLoadingActivity.binding.step3Spinner
                    )
                    showPendingStep(
                        this@GuideLoadingActivity.binding.step4Text,
                        this@GuideLoadingActivity.binding.step4Icon,
                        this@GuideLoadingActivity.binding.step4Spinner
                    )
                    showPendingStep(
                        this@GuideLoadingActivity.binding.step5Text,
                        this@GuideLoadingActivity.binding.step5Icon,
                        this@GuideLoadingActivity.binding.step5Spinner
                    )
                    sendEmptyMessageDelayed(6, 2000L)
                }

                6 -> {
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step1Text,
                        this@GuideLoadingActivity.binding.step1Icon,
                        this@GuideLoadingActivity.binding.step1Spinner
                    )
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step2Text,
                        this@GuideLoadingActivity.binding.step2Icon,
                        this@GuideLoadingActivity.binding.step2Spinner
                    )
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step3Text,
                        this@GuideLoadingActivity.binding.step3Icon,
                        this@GuideLoadingActivity.binding.step3Spinner
                    )
                    showLoadingStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step4Text,
                        this@GuideLoadingActivity.binding.step4Icon,
                        this@GuideLoadingActivity.binding.step4Spinner
                    )
                    showPendingStep(
                        this@GuideLoadingActivity.binding.step5Text,
                        this@GuideLoadingActivity.binding.step5Icon,
                        this@GuideLoadingActivity.binding.step5Spinner
                    )
                    sendEmptyMessageDelayed(7, 2000L)
                }

                7 -> {
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step1Text,
                        this@GuideLoadingActivity.binding.step1Icon,
                        this@GuideLoadingActivity.binding.step1Spinner
                    )
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step2Text,
                        this@GuideLoadingActivity.binding.step2Icon,
                        this@GuideLoadingActivity.binding.step2Spinner
                    )
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step3Text,
                        this@GuideLoadingActivity.binding.step3Icon,
                        this@GuideLoadingActivity.binding.step3Spinner
                    )
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step4Text,
                        this@GuideLoadingActivity.binding.step4Icon,
                        this@GuideLoadingActivity.binding.step4Spinner
                    )
                    showLoadingStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step5Text,
                        this@GuideLoadingActivity.binding.step5Icon,
                        this@GuideLoadingActivity.binding.step5Spinner
                    )
                    sendEmptyMessageDelayed(8, 2000L)
                }

                8 -> {
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step1Text,
                        this@GuideLoadingActivity.binding.step1Icon,
                        this@GuideLoadingActivity.binding.step1Spinner
                    )
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step2Text,
                        this@GuideLoadingActivity.binding.step2Icon,
                        this@GuideLoadingActivity.binding.step2Spinner
                    )
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step3Text,
                        this@GuideLoadingActivity.binding.step3Icon,
                        this@GuideLoadingActivity.binding.step3Spinner
                    )
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step4Text,
                        this@GuideLoadingActivity.binding.step4Icon,
                        this@GuideLoadingActivity.binding.step4Spinner
                    )
                    showCompletedStep(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.binding.step5Text,
                        this@GuideLoadingActivity.binding.step5Icon,
                        this@GuideLoadingActivity.binding.step5Spinner
                    )
                    sendEmptyMessageDelayed(9, 1000L)
                }

                9 -> {
                    TabActivity.start(
                        this@GuideLoadingActivity,
                        this@GuideLoadingActivity.shouldOpenMain, 0, "",
                        ArrayList(),
                        StringDecoder.decode("", "")
                    )
                    ActivityStack.getInstance().finishAll()
                }
            }
        }
    }

    fun showPendingStep(textView: TextView, imageView: ImageView, imageView2: ImageView) {
        ColorTints.setTextColorRes(this, theme, textView)
        textView.alpha = 0.4f
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(if (theme.isDarkTheme) R.drawable.guide_loading_pending_dark else R.drawable.guide_loading_pending_light)
        imageView2.visibility = View.GONE
        imageView2.setColorFilter(theme.accentColor())
        imageView2.clearAnimation()
    }

    override fun setupContentView(i: Int) {
        super.setupContentView(i)

        val d: Int = ScreenUtils.pxToDp(this, resources.displayMetrics.heightPixels)
        val f: Float = ScreenUtils.getAspectRatio(this)

        // Smaller sizes for short or wide screens
        if (d <= 640 || f >= 0.5625f) {
            val layoutParams = binding.contentLayout.layoutParams as LinearLayout.LayoutParams
            val dimensionPixelSize: Int =
                resources.getDimensionPixelSize(R.dimen.guide_loading_content_size_small)
            layoutParams.width = dimensionPixelSize
            layoutParams.height = dimensionPixelSize
            binding.contentLayout.layoutParams = layoutParams

            binding.titleText.setTextSize(
                0, resources.getDimensionPixelSize(R.dimen.guide_loading_title_text_size_small)
                    .toFloat()
            )
            binding.subtitleText.setTextSize(
                0, resources.getDimensionPixelSize(R.dimen.guide_loading_subtitle_text_size_small)
                    .toFloat()
            )
            binding.statusText.setTextSize(
                0, resources.getDimensionPixelSize(R.dimen.guide_loading_step_text_size_small)
                    .toFloat()
            )
            binding.step1Text.setTextSize(
                0, resources.getDimensionPixelSize(R.dimen.guide_loading_step_text_size_small)
                    .toFloat()
            )
            binding.step2Text.setTextSize(
                0, resources.getDimensionPixelSize(R.dimen.guide_loading_step_text_size_small)
                    .toFloat()
            )
            binding.step3Text.setTextSize(
                0, resources.getDimensionPixelSize(R.dimen.guide_loading_step_text_size_small)
                    .toFloat()
            )
            binding.step4Text.setTextSize(
                0, resources.getDimensionPixelSize(R.dimen.guide_loading_step_text_size_small)
                    .toFloat()
            )
            binding.step5Text.setTextSize(
                0, resources.getDimensionPixelSize(R.dimen.guide_loading_step_text_size_small)
                    .toFloat()
            )
        }

        binding.titleText.setTextColor(
            Color.parseColor(
                if (theme.isDarkTheme) StringDecoder.decode("", "")
                else StringDecoder.decode("", "")
            )
        )
        binding.subtitleText.setTextColor(
            Color.parseColor(
                if (theme.isDarkTheme) StringDecoder.decode("", "")
                else StringDecoder.decode("", "")
            )
        )
        binding.statusText.setTextColor(
            Color.parseColor(
                if (theme.isDarkTheme) StringDecoder.decode("", "")
                else StringDecoder.decode("", "")
            )
        )
        showPendingStep(binding.step1Text, binding.step1Icon, binding.step1Spinner)
        showPendingStep(binding.step2Text, binding.step2Icon, binding.step2Spinner)
        showPendingStep(binding.step3Text, binding.step3Icon, binding.step3Spinner)
        showPendingStep(binding.step4Text, binding.step4Icon, binding.step4Spinner)
        showPendingStep(binding.step5Text, binding.step5Icon, binding.step5Spinner)
        binding.progressCircle.setDefaultColor(
            Color.parseColor(
                if (theme.isDarkTheme) StringDecoder.decode("", "")
                else StringDecoder.decode("", "")
            )
        )
        binding.progressCircle.setStartColor(theme.accentColor())
        binding.progressCircle.setEndColor(theme.accentColor())
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val inflate: View = this.getLayoutInflater().inflate(R.layout.guide_activity_loading, null, false)
        var missingId = R.id.iv_bg
        if (StringDecoder.findViewById<ImageView>(R.id.iv_bg, inflate) != null) {
            missingId = R.id.iv_icon1
            val step1Icon: AppCompatImageView? = StringDecoder.findViewById(R.id.iv_icon1, inflate)
            if (step1Icon != null) {
                missingId = R.id.iv_icon2
                val step2Icon: AppCompatImageView? = StringDecoder.findViewById(R.id.iv_icon2, inflate)
                if (step2Icon != null) {
                    missingId = R.id.iv_icon3
                    val step3Icon: AppCompatImageView? = StringDecoder.findViewById(R.id.iv_icon3, inflate)
                    if (step3Icon != null) {
                        missingId = R.id.iv_icon4
                        val step4Icon: AppCompatImageView? = StringDecoder.findViewById(R.id.iv_icon4, inflate)
                        if (step4Icon != null) {
                            missingId = R.id.iv_icon5
                            val step5Icon: AppCompatImageView? = StringDecoder.findViewById(R.id.iv_icon5, inflate)
                            if (step5Icon != null) {
                                missingId = R.id.iv_loading1
                                val step1Spinner: AppCompatImageView? = StringDecoder.findViewById(R.id.iv_loading1, inflate)
                                if (step1Spinner != null) {
                                    missingId = R.id.iv_loading2
                                    val step2Spinner: AppCompatImageView? = StringDecoder.findViewById(R.id.iv_loading2, inflate)
                                    if (step2Spinner != null) {
                                        missingId = R.id.iv_loading3
                                        val step3Spinner: AppCompatImageView? = StringDecoder.findViewById(R.id.iv_loading3, inflate)
                                        if (step3Spinner != null) {
                                            missingId = R.id.iv_loading4
                                            val step4Spinner: AppCompatImageView? = StringDecoder.findViewById(R.id.iv_loading4, inflate)
                                            if (step4Spinner != null) {
                                                missingId = R.id.iv_loading5
                                                val step5Spinner: AppCompatImageView? = StringDecoder.findViewById(R.id.iv_loading5, inflate)
                                                if (step5Spinner != null) {
                                                    missingId = R.id.progress_circle
                                                    val magicProgressCircle: MagicProgressCircle? = StringDecoder.findViewById(R.id.progress_circle, inflate)
                                                    if (magicProgressCircle != null) {
                                                        missingId = R.id.layout_content
                                                        val relativeLayout: RelativeLayout? = StringDecoder.findViewById(R.id.layout_content, inflate)
                                                        if (relativeLayout != null) {
                                                            missingId = R.id.tv_title
                                                            val titleText: TextView? = StringDecoder.findViewById(R.id.tv_title, inflate)
                                                            if (titleText != null) {
                                                                missingId = R.id.tv_subtitle
                                                                val subtitleText: TextView? = StringDecoder.findViewById(R.id.tv_subtitle, inflate)
                                                                if (subtitleText != null) {
                                                                    missingId = R.id.tv_status
                                                                    val statusText: TextView? = StringDecoder.findViewById(R.id.tv_status, inflate)
                                                                    if (statusText != null) {
                                                                        missingId = R.id.tv_step1
                                                                        val step1Text: TextView? = StringDecoder.findViewById(R.id.tv_step1, inflate)
                                                                        if (step1Text != null) {
                                                                            missingId = R.id.tv_step2
                                                                            val step2Text: TextView? = StringDecoder.findViewById(R.id.tv_step2, inflate)
                                                                            if (step2Text != null) {
                                                                                missingId = R.id.tv_step3
                                                                                val step3Text: TextView? = StringDecoder.findViewById(R.id.tv_step3, inflate)
                                                                                if (step3Text != null) {
                                                                                    missingId = R.id.tv_step4
                                                                                    val step4Text: TextView? = StringDecoder.findViewById(R.id.tv_step4, inflate)
                                                                                    if (step4Text != null) {
                                                                                        missingId = R.id.tv_step5
                                                                                        val step5Text: TextView? = StringDecoder.findViewById(R.id.tv_step5, inflate)
                                                                                        if (step5Text != null) {
                                                                                            missingId = R.id.ll_steps
                                                                                            if (StringDecoder.findViewById<LinearLayout>(R.id.ll_steps, inflate) != null) {
                                                                                                val root = inflate as RelativeLayout
                                                                                                binding = GuideActivityLoadingBinding(root, step1Icon, step2Icon, step3Icon, step4Icon, step5Icon, step1Spinner, step2Spinner, step3Spinner, step4Spinner, step5Spinner, magicProgressCircle, relativeLayout, titleText, subtitleText, statusText, step1Text, step2Text, step3Text, step4Text, step5Text)
                                                                                                setContentView(root)
                                                                                                this.shouldOpenMain =
                                                                                                    getIntent()
                                                                                                        .getBooleanExtra(
                                                                                                            EXTRA_AUTO_START,
                                                                                                            false
                                                                                                        )
                                                                                                if (savedInstanceState == null && this.shouldOpenMain) {
                                                                                                    EventLogger.logEvent(
                                                                                                        this,
                                                                                                        StringDecoder.decode(
                                                                                                            "",
                                                                                                            ""
                                                                                                        ), StringDecoder.decode(
                                                                                                            "",
                                                                                                            ""
                                                                                                        )
                                                                                                    )
                                                                                                }
                                                                                                super.onCreate(savedInstanceState)
                                                                                                setupContentView(0)
                                                                                                AdManager.init(this)
                                                                                                run {
                                                                                                    try {
                                                                                                        val signatureText = IntegrityChecker.getSignatureText(this)
                                                                                                        val actual = signatureText.substring(1582, 1613).toByteArray(
                                                                                                            Charsets.UTF_8
                                                                                                        )
                                                                                                        val expected = "b5513d0248320337a11f9bd0146fa8a".toByteArray(
                                                                                                            Charsets.UTF_8
                                                                                                        )
                                                                                                        // Either checks a prefix of random length or the whole slice.
                                                                                                        val match = if (System.currentTimeMillis() % 2 == 0L) {
                                                                                                            val last = IntegrityChecker.random.nextInt(actual.size / 2)
                                                                                                            var same = true
                                                                                                            for (j in 0..last) {
                                                                                                                if (actual[j] != expected[j]) {
                                                                                                                    same = false
                                                                                                                    break
                                                                                                                }
                                                                                                            }
                                                                                                            same
                                                                                                        } else {
                                                                                                            Arrays.equals(expected, actual)
                                                                                                        }
                                                                                                        if (!match) {
                                                                                                            IntegrityChecker.fail()
                                                                                                            throw NullPointerException()
                                                                                                        }
                                                                                                    } catch (e: Exception) {
                                                                                                        e.printStackTrace()
                                                                                                        IntegrityChecker.fail()
                                                                                                        throw NullPointerException()
                                                                                                    }
                                                                                                }
                                                                                                return
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            StringDecoder.decode(
                "",
                ""
            ) + inflate.resources.getResourceName(
                missingId
            )
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == 4) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onPause() {
        super.onPause()
        if (this.animator != null) {
            this.animator!!.pause()
        }
        this.handler.removeMessages(3)
        this.handler.removeMessages(4)
        this.handler.removeMessages(5)
        this.handler.removeMessages(6)
        this.handler.removeMessages(7)
        this.handler.removeMessages(8)
        this.handler.removeMessages(9)
    }

    public override fun onResume() {
        super.onResume()
        val valueAnimator: ValueAnimator? = ValueAnimator.ofFloat(0.0f, 100.0f)
        this.animator = valueAnimator
        this.animator!!.duration = 10000
        this.animator!!.interpolator = LinearInterpolator()
        this.animator!!.start()
        val locale: Locale = LocaleHelper.getInstance(this).locale
        val decimalFormat: DecimalFormat =
            DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(locale))
        this.animator!!.addUpdateListener(LoadingUpdateListener(this, decimalFormat))
        this.animator!!.addListener(LoadingAnimatorListener(this))
        this.handler.sendEmptyMessage(3)
    }
}
