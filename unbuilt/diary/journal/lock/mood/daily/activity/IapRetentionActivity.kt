/*
 * Runs a timed retention offer screen from a main-looper Handler, whose message codes act as
 * states. The codes play an intro of the title, a banner and the offer card, then run a countdown
 * that ticks once a second and an endless pulse on the redeem button. currentStep is shared by
 * showStep, the handler and the saved instance state, so a recreated screen restarts from the last
 * step shown. The countdown measures from a start time read from preferences and closes the screen
 * once the remaining time leaves the one-hour range. finish and onDestroy drain the handler so no
 * queued message touches the views afterwards.
 */
package diary.journal.lock.mood.daily.activity

import A0.AnimationRunnable
import text.StringDecoder
import C1.StepRunnable
import app.tracking.EventLogger as Analytics
import locale.LocaleHelper
import I.f_2
import K8.BackClickListener
import K8.ClickListener
import K8.DelayedStart
import K8.LayoutListener
import app.base.BaseActivity as BaseThemeActivity
import app.analytics.AppUtils
import app.util5.PrefsHelper as PreferenceHelper
import b9.IapRetentionBinding
import diary.journal.lock.mood.daily.R
import purchase.PurchaseManager
import w8.ConfigHelper
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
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

/**
 * Retention offer screen with a one-hour countdown, shown in animated steps.
 */
class IapRetentionActivity : BaseThemeActivity() {

    companion object {
        /**
         * One hour in milliseconds (3,600,000), used as the countdown length and as the divisor
         * for the hours field.
         */
        private const val HOURS_IN_MILLIS = 60 * 60 * 1000L
    }

    lateinit var binding: IapRetentionBinding

    /**
     * Message code sent to the handler first in onCreate; only showStep changes it, to 4, 2 or 3,
     * and it is saved in onSaveInstanceState.
     */
    var currentStep = 4

    /**
     * Each branch reschedules the next code, giving the chain 4 (after 700 ms) to 2 (after 2400
     * ms) to 3, then 1 every second, alongside 7 then 5 and 6 alternating. Code 0 ends the chain.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                4 -> {
                    showStep(this@IapRetentionActivity, 4)
                    sendEmptyMessageDelayed(2, 700)
                }

                2 -> {
                    showStep(this@IapRetentionActivity, 2)
                    sendEmptyMessageDelayed(3, 2400)
                }

                3 -> {
                    showStep(this@IapRetentionActivity, 3)
                    // Starts the countdown with no delay, so the digits are filled in as soon as
                    // the card appears.
                    sendEmptyMessage(1)
                }

                0 -> {
                    closeScreen()
                    // Clears the pending tick and pulse messages so nothing reschedules after
                    // closing.
                    removeCallbacksAndMessages(null)
                }

                1 -> {
                    // Milliseconds elapsed since the stored start time.
                    val countDownFuture = System.currentTimeMillis() - PreferenceHelper.getRetentionStartTime(this@IapRetentionActivity)
                    val offset = HOURS_IN_MILLIS - countDownFuture
                    // Closes when the hour has run out (offset of 0 or less) or when the elapsed
                    // time is 0 or negative (offset of an hour or more). Example: 1,234,000 ms
                    // elapsed gives an offset of 2,366,000 ms, which is shown as 0 hours, 39
                    // minutes (2,366,000 / 60,000) and 26 seconds (26,000 / 1000).
                    if (offset <= 0 || offset >= HOURS_IN_MILLIS) {
                        sendEmptyMessage(0)
                        return
                    }
                    // Always 0 here, because the check above keeps offset below one hour.
                    val h = TimeUnitFormatter.formatTimeUnit((offset / HOURS_IN_MILLIS).toInt())
                    val m = TimeUnitFormatter.formatTimeUnit(
                        (offset % HOURS_IN_MILLIS / (60 * 1000)).toInt()
                    )
                    val s = TimeUnitFormatter.formatTimeUnit(
                        (offset % (60 * 1000) / 1000).toInt()
                    )

                    binding.hoursText.text = h
                    binding.minutesText.text = m
                    binding.secondsText.text = s

                    // Reschedules itself, so the tick repeats until code 0 or the handler is
                    // cleared.
                    sendEmptyMessageDelayed(1, 1000)
                }

                5 -> {
                    animatePulse(this@IapRetentionActivity, true)
                    // The delay equals the 1600 ms animation length, so each swing ends as the
                    // opposite one starts.
                    sendEmptyMessageDelayed(6, 1600)
                }

                6 -> {
                    animatePulse(this@IapRetentionActivity, false)
                    sendEmptyMessageDelayed(5, 1600)
                }

                7 -> {
                    // Shrink the button before the pulse loop starts
                    binding.glowImage.pivotX = binding.glowImage.width / 2f
                    binding.glowImage.pivotY = binding.glowImage.height / 2f
                    binding.redeemButton.pivotX = binding.redeemButton.width / 2f
                    binding.redeemButton.pivotY = binding.redeemButton.height / 2f

                    val zoomOut = ScaleAnimation(
                        1f, 0.9f, 1f, 0.9f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = 800
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                    binding.glowImage.startAnimation(zoomOut)
                    binding.redeemButton.startAnimation(zoomOut)
                    // The pulse starts when this 800 ms shrink to 0.9 ends, matching the 0.9 start
                    // scale used by animatePulse.
                    sendEmptyMessageDelayed(5, 800)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Restores the step before the handler is first messaged below, so a recreated screen
            // replays from that step rather than from 4.
            currentStep = it.getInt(StringDecoder.decode("", ""))
        }

        super.onCreate(savedInstanceState)
        binding = IapRetentionBinding.inflate(layoutInflater)
        setTheme(R.style.Theme_MainScreen)
        setContentView(binding.root)

        binding.closeButton.setOnClickListener(BackClickListener(this, 3))

        // When the stored start time reads 0, the current time is written to the preferences.
        if (PreferenceHelper.getRetentionStartTime(this@IapRetentionActivity) == 0L)
            PreferenceHelper.getPreferences(this@IapRetentionActivity).edit().putLong("", System.currentTimeMillis())
                .apply()

        val description = getString(R.string.sale_unlock)
        // Rebuilds the text from its split pieces, joined by spaces, with the first character of
        // each piece in upper case.
        binding.descriptionText.text =
            description.split(*charArrayOf())
                .joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }
        val typfaceDisplay = f_2.a(R.font.sf_bold, this)
        binding.titleText.typeface = typfaceDisplay
        val typefaceMedium = f_2.a(R.font.sf_medium, this)
        binding.subtitleText.run {
            typeface = typefaceMedium
            text = buildSubtitle(true)
            postDelayed(DelayedStart(this@IapRetentionActivity, 0), 200)
        }
        val header = getString(R.string.btn_redeem_now)
        binding.offerText.text =
            header.split(*charArrayOf())
                .joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }

        binding.redeemButton.typeface = f_2.a(R.font.sf_medium, this)

        val font = f_2.a(R.font.sf_regular, this)
        binding.hoursText.typeface = font
        binding.minutesText.typeface = f_2.a(R.font.sf_regular, this)
        binding.secondsText.typeface = f_2.a(R.font.sf_regular, this)

        binding.redeemButton.setOnClickListener(ClickListener(this, 4))

        // Picks the background drawable by comparing the current locale's language code.
        val target = if (
            LocaleHelper.getInstance(this@IapRetentionActivity).locale.language ==
            StringDecoder.decode("", "")) {
            f_2.a_2.a(resources, R.drawable.image1, null)
        } else {
            f_2.a_2.a(resources, 2131231523, null)
        }

        binding.backgroundImage.background = target

        // Starts the handler chain at the current or restored step.
        handler.sendEmptyMessage(currentStep)

        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this))

        Analytics.logEvent(
            this,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Builds the subtitle as the discounted weekly price, enlarged and coloured inside its
     * surrounding sentence, followed by the original weekly price struck through and coloured;
     * sameLine chooses a space or a line break between the two.
     */
    fun buildSubtitle(sameLine: Boolean): SpannableStringBuilder {
        val priceText = getString(R.string.sale_per_week, PurchaseManager.getDiscountPrice())
        val plainText = getString(R.string.sale_then_per_week, priceText)

        return SpannableStringBuilder().apply {
            append(plainText)

            // Spans cover only the price part of the sentence, found by searching for the
            // formatted price text.
            val start = plainText.indexOf(priceText)
            val end = start + priceText.length
            // Turns the pixel dimension into a scaled value for a size span that uses dip units.
            // Example: 42 px at a scaledDensity of 3 gives 14.
            val sizePx =
                (resources.getDimensionPixelSize(R.dimen.iap_discount_redeem_small_font)
                        / resources.displayMetrics.scaledDensity).toInt()
            setSpan(
                AbsoluteSizeSpan(sizePx, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val discount = getString(
                R.string.sale_per_week,
                PurchaseManager.getOriginalPrice()
            )
            // Padding is concatenated around the original price, so the strikethrough is placed by
            // indexOf while the colour covers the whole string.
            val original = ""+discount+""

            val spannable = SpannableString(original)
            val start1 = original.indexOf(discount)
            val end1 = start1 + discount.length
            spannable.setSpan(StrikethroughSpan(), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
                0,
                original.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (sameLine) {
                append(" ")
                append(spannable)
            } else {
                append("\n")
                append(spannable)
            }
        }
    }

    /**
     * Persists currentStep so the next onCreate can resume the sequence.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(StringDecoder.decode("", ""), currentStep)
    }

    override fun initScreenName() {
        screenName = StringDecoder.decode("", "")
    }

    /**
     * Sets result code 10001 before finishing so the calling screen can tell this screen closed
     * itself.
     */
    override fun closeScreen() {
        setResult(10001)
        finish()
    }

    /**
     * Turns a time unit count into the text put in the hour, minute and second fields.
     */
    object TimeUnitFormatter {
        fun formatTimeUnit(unit: Int): String {
            return "${if (unit in 0..9) "" + unit else unit.toString()}"
        }
    }

    /**
     * Sets currentStep first, so a save during any step records it. Each step then sets which
     * views are shown and starts that step's animations.
     */
    private fun showStep(activity: IapRetentionActivity, step: Int) {
        activity.currentStep = step
        if (step == 2) {
            activity.binding.bannerImage.visibility = View.VISIBLE
            activity.binding.titleText.visibility = View.VISIBLE
            activity.binding.contentLayout.visibility = View.INVISIBLE
            activity.binding.redeemButton.visibility = View.INVISIBLE
            activity.binding.glowImage.visibility = View.INVISIBLE
            activity.binding.closeButton.visibility = View.INVISIBLE
            activity.binding.descriptionText.visibility = View.INVISIBLE

            // Grows the banner from nothing to 1.2x over 700 ms; the posted runnable, delayed by
            // the same 700 ms, receives the 1.2 to 1.0 settle animation.
            val bannerAnimation = ScaleAnimation(
                0f, 1.2f, 0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 700
                interpolator = AccelerateDecelerateInterpolator()
            }
            activity.binding.bannerImage.startAnimation(bannerAnimation)

            val bannerZoomOut = ScaleAnimation(
                1.2f, 1f, 1.2f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
            }

            // Start banner zoom out
            activity.binding.bannerImage.postDelayed(
                StepRunnable(
                    3,
                    activity,
                    bannerZoomOut,
                ),
                700
            )
        } else if (step == 3) {
            activity.binding.bannerImage.visibility = View.INVISIBLE
            activity.binding.titleText.visibility = View.INVISIBLE
            activity.binding.contentLayout.visibility = View.VISIBLE
            activity.binding.redeemButton.visibility = View.VISIBLE
            activity.binding.glowImage.visibility = View.VISIBLE
            activity.binding.closeButton.visibility = View.VISIBLE
            activity.binding.descriptionText.visibility = View.VISIBLE

            // Hides the offer text only when the config value differs from the expected one and
            // the discount is also disabled.
            val hideOffer = !TextUtils.equals(
                ConfigHelper.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                StringDecoder.decode("", "")
            ) && !AppUtils.isDiscountEnabled()
            activity.binding.offerText.visibility = if (hideOffer) View.GONE else View.VISIBLE

            // Scale the card in
            val cardAnimation = ScaleAnimation(
                0f, 1.1f, 0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 700
                interpolator = AccelerateDecelerateInterpolator()
            }
            activity.binding.cardLayout.startAnimation(cardAnimation)

            val zoomOut = ScaleAnimation(
                1.1f, 1f, 1.1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 800
                interpolator = AccelerateDecelerateInterpolator()
            }

            // Start card zoom out
            activity.binding.cardLayout.postDelayed(
                AnimationRunnable(
                    1,
                    activity,
                    zoomOut,
                ),
                700
            )

            // Starts the button shrink (code 7) 1500 ms in, which is when the card's grow and
            // settle have both ended (700 + 800).
            activity.handler.sendEmptyMessageDelayed(7, 1500)
        } else if (step == 4) {
            activity.binding.bannerImage.visibility = View.INVISIBLE
            activity.binding.titleText.visibility = View.VISIBLE
            activity.binding.contentLayout.visibility = View.INVISIBLE
            activity.binding.redeemButton.visibility = View.INVISIBLE
            activity.binding.glowImage.visibility = View.INVISIBLE
            activity.binding.closeButton.visibility = View.INVISIBLE
            activity.binding.descriptionText.visibility = View.INVISIBLE

            // The start and end positions come from two width readings. Example: with both at 1080
            // px the end value is 1080 / 2 - 1080 / 2 = 0, so the title runs from 1080 to 0.
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            val device = activity.resources.displayMetrics.widthPixels
            val center = width / 2 - device / 2
            // This animation and the one below run together as one 700 ms set, the second going
            // from -200 to 0.
            val animator = ObjectAnimator.ofFloat(activity.binding.titleText, StringDecoder.decode("", ""), width.toFloat(), center.toFloat())
            val downAnimator = ObjectAnimator.ofFloat(activity.binding.titleText, StringDecoder.decode("", ""), -200f, 0f)
            val set = AnimatorSet().apply {
                play(animator).with(downAnimator)
                duration = 700
            }
            set.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued messages so none run against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }

    override fun finish() {
        // Clears the queue before finishing, so a pending tick or pulse cannot restart animations
        // while the screen closes.
        handler.removeCallbacksAndMessages(null)
        binding.bannerImage.clearAnimation()
        binding.titleText.clearAnimation()
        binding.contentLayout.clearAnimation()
        super.finish()
    }
}

/**
 * Runs one half of the button pulse on the glow and the button together: true grows from 0.9x to
 * 1.1x and false shrinks back, each over 1600 ms, the same interval the handler waits before the
 * next half.
 */
private fun animatePulse(activity: IapRetentionActivity, isToB: Boolean) {
    val depthToC = ScaleAnimation(
        0.9f, 1.1f, 0.9f, 1.1f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1600
        interpolator = AccelerateDecelerateInterpolator()
    }

    val depthToA = ScaleAnimation(
        1.1f, 0.9f, 1.1f, 0.9f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1600
        interpolator = AccelerateDecelerateInterpolator()
    }

    if (isToB) {
        activity.binding.glowImage.startAnimation(depthToC)
        activity.binding.redeemButton.startAnimation(depthToC)
    } else {
        activity.binding.glowImage.startAnimation(depthToA)
        activity.binding.redeemButton.startAnimation(depthToA)
    }
}
