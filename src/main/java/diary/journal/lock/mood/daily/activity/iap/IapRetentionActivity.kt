/*
 * Runs a timed offer screen. A Handler on the main looper sends itself numbered messages that move
 * the layout through stages 4, 2 and 3. After that it starts a one-second countdown and an endless
 * pulse on the third image and the bottomThree view. The current stage is held in state:
 * applyState sets it, onSaveInstanceState stores it, and onCreate reads it back and sends it as
 * the first message, so a recreated screen resumes at its saved stage. The countdown measures one
 * hour from a start time kept in preferences, and when it runs out the screen finishes with result
 * 10001.
 */
package diary.journal.lock.mood.daily.activity.iap

import locale.LocaleHelper
import app.font.FontLoader
import app.remote.RemoteConfig
import strings.StringPredicates
import app.base.BaseActivity
import app.binding.DetailBinding
import app.cloud.AppConstants
import app.util5.PrefsHelper
import app.dialog.ActionClickListener
import app.iap.ui.AnimationStarter
import app.iap.ui.RetentionButtonClickListener
import app.iap.ui.RetentionLayoutListener
import app.iap.ui.RetentionMessageFormatter
import app.iap.ui.RetentionTitleFormatter
import app.tracking.EventLogger
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import billing2.BillingHelper
import collections.ListUtils
import diary.journal.lock.mood.daily.R
import text.StringDecoder
import util.MapBuilder

class IapRetentionActivity : BaseActivity() {

    companion object {
        /**
         * The first message sent when there is no saved state. Message 4 shows the slide-in stage,
         * which then leads to stages 2 and 3.
         */
        const val START_STATE = 4

        /**
         * Delegates to TimeFormatter.pad. Values 0 to 9 take a different formatting path from
         * larger values.
         */
        fun formatTimeUnit(value: Int): String = TimeFormatter.pad(value)

        /**
         * Each branch records newState in host.state before changing views, so a save taken
         * mid-sequence resumes at this stage. Any value other than 2, 3 or 4 changes nothing,
         * including the stored state.
         */
        fun applyState(host: IapRetentionActivity, newState: Int) {
            when (newState) {
                4 -> {
                    host.state = newState
                    host.binding.fourthImage.visibility = View.INVISIBLE
                    host.binding.bottomFour.visibility = View.VISIBLE
                    host.binding.panelTwo.visibility = View.INVISIBLE
                    host.binding.bottomThree.visibility = View.INVISIBLE
                    host.binding.thirdImage.visibility = View.INVISIBLE
                    host.binding.firstImage.visibility = View.INVISIBLE
                    host.binding.panelFour.visibility = View.INVISIBLE

                    // Two widths are read. width1 comes from the default display metrics and
                    // width2 from the resources' metrics.
                    val displayMetrics =
                        DisplayMetrics().also { host.windowManager.defaultDisplay.getMetrics(it) }
                    val width1 = displayMetrics.widthPixels
                    val width2 = host.resources.displayMetrics.widthPixels

                    // Slides bottomFour from width1 to width1/2 - width2/2. With both widths at
                    // 1080 px, the view runs from 1080 to 0.
                    val slideInFourth: ObjectAnimator =
                        ObjectAnimator.ofFloat(
                            host.binding.bottomFour,
                            StringDecoder.decode("", ""),
                            *floatArrayOf(width1.toFloat(), ((width1 / 2) - (width2 / 2)).toFloat())
                        )
                    // This second animator on the same view runs over -200 to 0. The AnimatorSet
                    // plays it alongside the slide, and both last 700 ms.
                    val slideInFourth2: ObjectAnimator =
                        ObjectAnimator.ofFloat(
                            host.binding.bottomFour,
                            StringDecoder.decode("", ""),
                            *floatArrayOf(-200.0f, 0.0f)
                        )
                    val animatorSet = AnimatorSet()
                    animatorSet.play(slideInFourth).with(slideInFourth2)
                    animatorSet.duration = 700
                    animatorSet.start()
                }
                2 -> {
                    host.state = newState
                    host.binding.fourthImage.visibility = View.VISIBLE
                    host.binding.bottomFour.visibility = View.VISIBLE
                    host.binding.panelTwo.visibility = View.INVISIBLE
                    host.binding.bottomThree.visibility = View.INVISIBLE
                    host.binding.thirdImage.visibility = View.INVISIBLE
                    host.binding.firstImage.visibility = View.INVISIBLE
                    host.binding.panelFour.visibility = View.INVISIBLE

                    // The fourth image grows from 0 to 1.2 around its centre over 700 ms. The
                    // follow-up settles it back from 1.2 to 1.0.
                    val enter: Animation =
                        ScaleAnimation(
                            0.0f, 1.2f, 0.0f, 1.2f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                    enter.duration = 700
                    enter.interpolator = AccelerateDecelerateInterpolator()
                    host.binding.fourthImage.startAnimation(enter)

                    val stay: Animation =
                        ScaleAnimation(
                            1.2f, 1.0f, 1.2f, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                    stay.duration = 200
                    stay.interpolator = AccelerateDecelerateInterpolator()
                    // The settle animation is handed to AnimationStarter and posted for 700 ms.
                    // That is when the 700 ms enter animation ends, so the two scales chain at
                    // 1.2.
                    val starter = AnimationStarter(host, stay, 1)
                    host.binding.fourthImage.postDelayed(starter, 700)
                }
                3 -> {
                    host.state = newState
                    host.binding.fourthImage.visibility = View.INVISIBLE
                    host.binding.bottomFour.visibility = View.INVISIBLE
                    host.binding.panelTwo.visibility = View.VISIBLE
                    host.binding.bottomThree.visibility = View.VISIBLE
                    host.binding.thirdImage.visibility = View.VISIBLE
                    host.binding.firstImage.visibility = View.VISIBLE
                    host.binding.panelFour.visibility = View.VISIBLE

                    // bottomOne stays visible when either of two checks is true: the remote config
                    // value equals the compared string, or AppConstants.isPromptEnabled() returns
                    // true. Otherwise it is GONE, so it takes no layout space.
                    val showBottomOne = TextUtils.equals(
                        RemoteConfig.getString(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        ),
                        StringDecoder.decode("", "")
                    ) || AppConstants.isPromptEnabled()
                    host.binding.bottomOne.visibility =
                        if (showBottomOne) View.VISIBLE else View.GONE

                    val enter: Animation =
                        ScaleAnimation(
                            0.0f, 1.1f, 0.0f, 1.1f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                    enter.duration = 700
                    enter.interpolator = AccelerateDecelerateInterpolator()
                    host.binding.panelOne.startAnimation(enter)

                    val far: Animation =
                        ScaleAnimation(
                            1.1f, 1.0f, 1.1f, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                    far.duration = 800
                    far.interpolator = AccelerateDecelerateInterpolator()
                    // As in stage 2, the 1.1 to 1.0 settle is posted for when the 700 ms grow of
                    // panelOne ends.
                    val starter = AnimationStarter(host, far, 0)
                    host.binding.panelOne.postDelayed(starter, 700)
                    // 1500 ms is 700 for the grow plus 800 for the settle. Message 7 therefore
                    // starts the button shrink only after panelOne has come to rest.
                    host.handler.sendEmptyMessageDelayed(7, 1500)
                }
            }
        }

        /**
         * Both views get the same Animation instance, so they scale in step. The 1600 ms duration
         * matches the delay between messages 5 and 6, so each half starts at the scale where the
         * other ended.
         */
        fun pulse(host: IapRetentionActivity, expand: Boolean) {
            val scaleUp: Animation =
                ScaleAnimation(
                    0.9f, 1.1f, 0.9f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
            scaleUp.duration = 1600
            scaleUp.interpolator = AccelerateDecelerateInterpolator()

            val scaleDown: Animation =
                ScaleAnimation(
                    1.1f, 0.9f, 1.1f, 0.9f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
            scaleDown.duration = 1600
            scaleDown.interpolator = AccelerateDecelerateInterpolator()

            if (expand) {
                host.binding.thirdImage.startAnimation(scaleUp)
                host.binding.bottomThree.startAnimation(scaleUp)
            } else {
                host.binding.thirdImage.startAnimation(scaleDown)
                host.binding.bottomThree.startAnimation(scaleDown)
            }
        }
    }

    class TimeFormatter private constructor() {
        companion object {
            /**
             * Any value outside 0..9, including negatives, is turned into text by plain
             * concatenation.
             */
            fun pad(value: Int): String {
                return if (value in 0..9) MapBuilder.concat(value, "") else "" + value
            }
        }
    }

    /**
     * Holds the last stage applied by applyState. This is the value saved across recreation and
     * replayed as the first handler message.
     */
    private var state: Int = START_STATE
    /**
     * Assigned in onCreate. finish reads it, so it must be set before finish runs.
     */
    lateinit var binding: DetailBinding

    /**
     * Runs each message on the main thread. Timed chains go 4 → 2 (700 ms) → 3 (2400 ms) →
     * countdown 1, and in parallel 7 → 5 ⇄ 6 every 1600 ms.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            when (message.what) {
                0 -> {
                    // finishWithResult leads to finish, which already clears this handler's queue.
                    // The extra clear here also covers a countdown tick that could still be
                    // queued.
                    finishWithResult()
                    removeCallbacksAndMessages(null)
                }
                1 -> {
                    // Countdown of the remaining time within one hour from the stored start time
                    val startTimeMs = PrefsHelper.getRetentionStartTime(this@IapRetentionActivity)
                    // The offer runs only while the remaining time is strictly between 0 and one
                    // hour. Example: 15 minutes after the start, the remaining time is 3600000 -
                    // 900000 = 2700000 ms. That gives 0 hours, 2700000/60000 % 60 = 45 minutes and
                    // 2700 % 3600 % 60 = 0 seconds. A start time in the future or more than an
                    // hour ago sends message 0 and closes the screen.
                    val offerDurationMs = 3600000L - (System.currentTimeMillis() - startTimeMs)
                    if (offerDurationMs > 0L && offerDurationMs < 3600000L) {
                        // Because remaining time stays under 3600000 ms in this branch, the hour
                        // field is always 0.
                        binding.titleText.text = TimeFormatter.pad(((offerDurationMs / 3600000) % 60).toInt())
                        binding.subtitleText.text = TimeFormatter.pad(((offerDurationMs / 60000) % 60).toInt())
                        (binding.panelThree as TextView).text = TimeFormatter.pad((((offerDurationMs / 1000) % 3600) % 60).toInt())
                        // Rescheduling every 1000 ms keeps the countdown going until time runs out
                        // or the queue is cleared.
                        sendEmptyMessageDelayed(1, 1000)
                    } else {
                        sendEmptyMessage(0)
                    }
                }
                2 -> {
                    applyState(this@IapRetentionActivity, 2)
                    // Stage 2's animations take 700 + 200 = 900 ms, so 2400 ms leaves the enlarged
                    // image on screen before stage 3 replaces it.
                    sendEmptyMessageDelayed(3, 2400)
                }
                3 -> {
                    applyState(this@IapRetentionActivity, 3)
                    // The countdown starts as soon as stage 3 shows the timer views.
                    sendEmptyMessage(1)
                }
                4 -> {
                    applyState(this@IapRetentionActivity, 4)
                    // 700 ms matches the slide-in duration of stage 4.
                    sendEmptyMessageDelayed(2, 700)
                }
                5 -> {
                    pulse(this@IapRetentionActivity, true)
                    sendEmptyMessageDelayed(6, 1600)
                }
                6 -> {
                    pulse(this@IapRetentionActivity, false)
                    sendEmptyMessageDelayed(5, 1600)
                }
                7 -> {
                    // Pivots are set to each view's centre from its current measured size.
                    binding.thirdImage.pivotX = binding.thirdImage.width / 2.0f
                    binding.thirdImage.pivotY = binding.thirdImage.height / 2.0f
                    binding.bottomThree.pivotX = binding.bottomThree.width / 2.0f
                    binding.bottomThree.pivotY = binding.bottomThree.height / 2.0f

                    // Shrinks both views from 1.0 to 0.9 over 800 ms. Message 5 follows after the
                    // same 800 ms, and its pulse begins at 0.9, so the scale does not jump.
                    val enter: Animation =
                        ScaleAnimation(
                            1.0f, 0.9f, 1.0f, 0.9f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                    enter.duration = 800
                    enter.interpolator = AccelerateDecelerateInterpolator()
                    binding.thirdImage.startAnimation(enter)
                    binding.bottomThree.startAnimation(enter)

                    sendEmptyMessageDelayed(5, 800)
                }
            }
        }
    }

    override fun finishWithResult() {
        // Result code 10001 is what the caller receives when the screen closes.
        setResult(10001)
        finish()
    }

    override fun finish() {
        // Dropping all queued messages stops the countdown and pulse chains from calling finish
        // again or animating after close.
        handler.removeCallbacksAndMessages(null)
        binding.fourthImage.clearAnimation()
        binding.bottomFour.clearAnimation()
        binding.panelTwo.clearAnimation()
        super.finish()
    }

    override fun onCreate(bundle: Bundle?) {
        // State is read from the bundle before super.onCreate, so the saved stage is replayed
        // below. If the key is absent, getInt returns 0, and message 0 closes the screen at once.
        if (bundle != null) {
            state = bundle.getInt(StringDecoder.decode("", ""))
        }
        super.onCreate(bundle)

        // The layout is inflated without a parent. Each child is then looked up by id.
        val view = layoutInflater.inflate(2131558452, null, false)

        // Looks up a required child view, failing with the missing view's resource name
        fun requireView(id: Int): View =
            StringDecoder.findChildViewById(id, view)
                ?: throw NullPointerException(StringDecoder.decode("", "") + view.resources.getResourceName(id))

        // Every lookup must succeed, even for views not passed to DetailBinding. A missing one
        // throws a NullPointerException that carries its resource name.
        val firstLayout = requireView(2131362010) as ConstraintLayout
        val secondLayout = requireView(2131362028) as ConstraintLayout
        requireView(2131362478) as ImageView
        val firstImageView = requireView(2131362516) as ImageView
        val secondImageView = requireView(2131362556) as ImageView
        val thirdImageView = requireView(2131362747) as ImageView
        val fourthImageView = requireView(2131362748) as ImageView
        requireView(2131362749) as ImageView
        val firstTextView = requireView(2131363619) as TextView
        val secondTextView = requireView(2131363620) as TextView
        val thirdTextView = requireView(2131363621) as TextView
        val firstStyledText = requireView(2131363642) as AppCompatTextView
        val secondStyledText = requireView(2131363768) as AppCompatTextView
        val fourthTextView = requireView(2131363769) as TextView
        val fifthTextView = requireView(2131363770) as TextView
        val thirdStyledText = requireView(2131363771) as AppCompatTextView
        requireView(2131363832) as TextView
        requireView(2131363833) as TextView

        // The argument order must match DetailBinding's constructor. Each field such as firstImage
        // or bottomFour depends on the position of its view here.
        binding = DetailBinding(
            view as ConstraintLayout,
            firstLayout, secondLayout, firstImageView, secondImageView, thirdImageView,
            fourthImageView, firstTextView, secondTextView, thirdTextView, firstStyledText,
            secondStyledText, fourthTextView, fifthTextView, thirdStyledText
        )
        // The theme is applied before setContentView, and useAppTheme is turned off for this
        // screen.
        setTheme(2131952432)
        useAppTheme = false
        setContentView(binding.root)

        binding.firstImage.setOnClickListener(ActionClickListener(this, 19))

        // A stored start time of 0 counts as unset. The current time is written only then, so
        // reopening the screen keeps the original one-hour deadline.
        if (PrefsHelper.getRetentionStartTime(this) == 0L) {
            PrefsHelper.getPreferences(this).edit()
                .putLong(PrefsHelper.KEY_RETENTION_START_TIME, System.currentTimeMillis()).apply()
        }

        // The string is split and rejoined with single spaces through RetentionTitleFormatter,
        // with 30 passed as the last argument.
        val panelFourString = getString(R.string.text_time_green)
        (binding.panelFour as TextView).text = ListUtils.joinToString(
            StringPredicates.split(panelFourString, charArrayOf()),
            " ",
            null,
            null,
            RetentionTitleFormatter(),
            30
        )

        val boldTypeface = FontLoader.getFont(R.font.sf_pro_text_bold, this)
        (binding.bottomFour as TextView).typeface = boldTypeface

        val heavyTypeface = FontLoader.getFont(R.font.sf_pro_text_heavy, this)
        (binding.bottomTwo as TextView).typeface = heavyTypeface
        (binding.bottomTwo as TextView).text = buildMessage(true)
        // The price text first goes in as one line. After 200 ms it is replaced with the two-line
        // version.
        binding.bottomTwo.postDelayed({ (binding.bottomTwo as TextView).text = buildMessage(false) }, 200)

        val bottomOneString = getString(R.string.prompt_panel_one)
        (binding.bottomOne as TextView).text = ListUtils.joinToString(
            StringPredicates.split(bottomOneString, charArrayOf()),
            " ",
            null,
            null,
            RetentionMessageFormatter(),
            30
        )

        (binding.bottomThree as TextView).typeface = FontLoader.getFont(R.font.sf_pro_text_heavy, this)
        // The three countdown fields share the semibold font.
        binding.titleText.typeface = FontLoader.getFont(R.font.sf_pro_text_semibold, this)
        binding.subtitleText.typeface = FontLoader.getFont(R.font.sf_pro_text_semibold, this)
        (binding.panelThree as TextView).typeface = FontLoader.getFont(R.font.sf_pro_text_semibold, this)

        binding.bottomThree.setOnClickListener(RetentionButtonClickListener(this))

        // One drawable is chosen when the locale language equals the compared string, and the
        // other in every other case.
        val secondImageDrawable =
            if (LocaleHelper.getInstance(this).locale.language == StringDecoder.decode("", ""))
                FontLoader.DrawableLoader.getDrawable(resources, R.drawable.bg_trial_panel_ru, null)
            else
                FontLoader.DrawableLoader.getDrawable(resources, R.drawable.bg_trial_panel_en, null)
        binding.secondImage.background = secondImageDrawable

        // Starts the message chain at the current stage: 4 by default, or the restored value.
        handler.sendEmptyMessage(state)
        binding.panelTwo.viewTreeObserver.addOnGlobalLayoutListener(RetentionLayoutListener(this))

        EventLogger.logEvent(
            this,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears delayed messages so none run against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Stores the current stage under the same key that onCreate reads.
        bundle.putInt(StringDecoder.decode("", ""), state)
    }

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    /**
     * Builds the offer text. The monthly price appears enlarged and coloured, followed by the
     * annual price with a strikethrough. A space joins the two when asOneLine is true, and a
     * newline when it is false.
     */
    fun buildMessage(asOneLine: Boolean): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val pricePerMonthMsg = getString(R.string.promo_price_per_month, BillingHelper.getMonthlyPrice())
        builder.append(getString(R.string.trial_panel_text, pricePerMonthMsg))
        // start is where the monthly price message sits in the built text, and end adds that
        // message's length, so the spans cover only the price.
        val start = StringPredicates.indexOf(0, 6, builder.toString(), pricePerMonthMsg, false)
        val end = pricePerMonthMsg.length + start

        val resources = resources
        // The pixel dimension is divided by scaledDensity and passed with dip set to true. For
        // example, 48 px at a density of 3.0 gives a size of 16.
        val textSize = (resources.getDimensionPixelSize(R.dimen.scale_stage_width) / resources.displayMetrics.scaledDensity).toInt()
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not take on
        // the span.
        builder.setSpan(AbsoluteSizeSpan(textSize, true), start, end, 33)
        builder.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), start, end, 33)

        val pricePerYearMsg = getString(R.string.promo_price_per_month, BillingHelper.getAnnualPrice())
        val priceText = "" + pricePerYearMsg + ""
        val month = SpannableString(priceText)
        // The strikethrough covers only the annual price message. The colour span covers all of
        // the annual text.
        val indexOf = StringPredicates.indexOf(0, 6, priceText, pricePerYearMsg, false)
        val i2 = indexOf + pricePerYearMsg.length
        month.setSpan(StrikethroughSpan(), indexOf, i2, 33)
        month.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), 0, month.length, 33)

        if (asOneLine) {
            builder.append(" ")
            builder.append(month)
        } else {
            builder.append("\n")
            builder.append(month)
        }
        return builder
    }
}
