/*
 * Shows a purchase screen with three parts: a looping carousel of feature cards with indicator
 * dots, three selectable price options with a purchase button, and a countdown banner for a
 * time-limited offer. onCreate reads position, source and sku from the launching intent and builds
 * the nine PlanItem entries and one dot per entry. It then starts the main-thread timerHandler,
 * which runs the countdown (10019/10020), the carousel auto-advance (1002) and a delayed retention
 * screen (1001). The field state holds the chosen price option (0, 1 or 2) and survives
 * recreation. updatePrices, updateButtons and updateSelectedState re-render texts from state,
 * PurchaseManager and DiscountHelper. finish picks the result code and may open
 * IapRetentionActivity before closing.
 */
package diary.journal.lock.mood.daily.activity.iap

import adapter.MoodCarouselAdapter as PlanPagerAdapter
import app.tracking.EventLogger as Analytics
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity as BaseThemeActivity
import com.airbnb.lottie.LottieAnimationView
import text.StringDecoder
import device.DeviceHelper
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.view.TouchViewPager2
import feedback.FeedbackHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import listeners.BackClickListener
import listeners.CloseClickListener
import listeners.ContinueClickListener
import listeners.DecrementClickListener
import listeners.OptionClickListener
import locale.LocaleHelper
import logging.Logger as RewardAdHelper
import app.reminder.IapTopItemData as PlanItem
import app.cloud.CloudDiscount as DiscountHelper
import app.util5.PrefsHelper as PreferenceHelper
import prefs.UserTierHelper
import pricing.PriceFormatter
import purchase.ConfigHolder
import billing2.BillingHelper as PurchaseManager
import pro.ProStatus as SkuRepository
import tasks.RefreshTask
import app.util5.ScreenUtils as ScreenHelper
import theme.ThemeHelper as ThemeColors
import app.util5.ChallengeManager as UnlockState

class IapActivity : BaseThemeActivity() {

    /**
     * Set in onCreate from EXTRA_SKU, or DEFAULT_SKU when the extra is absent; the 1001 message
     * reads it, which is safe because that message is posted at the end of onCreate.
     */
    lateinit var sku: String
    /**
     * Carousel card to open first, read from EXTRA_POSITION with default 0; finish also puts it
     * back into the result intent.
     */
    var position = 0
    /**
     * Stays 0 unless the retention screen returns 10002, which sets it to -1; any nonzero value
     * makes finish return it directly and skip the retention branch.
     */
    var resultCode = 0
    var viewPager: ViewPager2? = null
    /**
     * Written by the TouchViewPager2 touch callback set in setupLayout; while it is true the 1002
     * auto-advance stops rescheduling itself.
     */
    var userTouching: Boolean = false

    lateinit var planCardA: View
    lateinit var planCardB: View
    lateinit var frameTop: View
    lateinit var frameBottom: View
    lateinit var backdrop: View
    lateinit var tierContainer: LinearLayout
    lateinit var priceOne: TextView
    lateinit var priceTwo: TextView

    lateinit var iconOne: ImageView
    lateinit var optionOneBg: View
    lateinit var priceThree: TextView
    lateinit var originalPrice: TextView
    lateinit var iconTwo: ImageView
    lateinit var optionTwoBg: View
    lateinit var priceFour: TextView
    lateinit var iconThree: ImageView
    lateinit var optionThreeBg: View
    lateinit var loadingView: View
    lateinit var lottieView: LottieAnimationView
    lateinit var titleView: TextView
    lateinit var subtitleText: TextView
    lateinit var periodOne: TextView
    lateinit var periodTwo: TextView
    lateinit var periodThree: TextView
    lateinit var closeButton: View
    lateinit var discountBadge: TextView
    lateinit var countdownView: View
    lateinit var spinnerImage: ImageView
    /**
     * Selected price option: 0, 1 or 2, with 1 as the default, which is the option that shows the
     * rotating spinner. It is saved under stateKey in onSaveInstanceState and restored in
     * onCreate.
     */
    var state = 1
    /**
     * Index of the carousel card currently shown, always in 0 until tabs.size; onCreate sets it
     * from position and onPageSelected sets it from the page number modulo tabs.size.
     */
    var selectedIndex = 0
    var source = StringDecoder.decode("", "")
    /**
     * Bundle key shared by onSaveInstanceState and the restore in onCreate, so both sides read and
     * write the same entry.
     */
    val stateKey = StringDecoder.decode("", "")
    /**
     * Main-looper handler that multiplexes four message codes: 1001 opens the retention screen
     * once, 1002 advances the carousel every 3 s, 10019 ticks the countdown every second and 10020
     * stops it. onDestroy removes every pending message.
     */
    val timerHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1001 -> {
                    // Opens IapRetentionActivity only when four conditions hold: sku differs from
                    // the compared constant, no discount is active,
                    // PreferenceHelper.lastUpdateTime is still 0 and the user tier is not
                    // restricted. Any one failing leaves the screen as is.
                    if (sku != StringDecoder.decode("", "")) when {
                        DiscountHelper.isDiscountActive(this@IapActivity) -> Unit
                        PreferenceHelper.lastUpdateTime(this@IapActivity) != 0L || UserTierHelper.isRestricted() -> Unit
                        else -> {
                            // Started for result with request 1001, so onActivityResult can close
                            // this screen (10002) or restart the countdown (10001).
                            val intent = Intent(this@IapActivity, IapRetentionActivity::class.java)
                            startActivityForResult(intent, 1001)
                            overridePendingTransition(R.anim.slide_in_bottom, R.anim.push_up_out)
                        }
                    }
                }

                1002 -> {
                    // Each tick moves one page forward and posts the next tick 3 s later. Once the
                    // user touches the pager the chain ends, and only a later onResume or onPause
                    // posts 1002 again.
                    if (!userTouching) {
                        viewPager?.setCurrentItem((viewPager?.getCurrentItem() ?: 0) + 1)
                        sendEmptyMessageDelayed(1002, 3000L)
                    }
                }

                // Countdown of the remaining offer time, refreshed every second.
                10019 -> {
                    // Runs on every tick; updateTimerVisibility also re-renders prices and
                    // buttons, so a discount that expires between ticks is reflected within a
                    // second.
                    updateTimerVisibility(this@IapActivity, true)
                    val currentTime = System.currentTimeMillis()
                    var remainingTime = 0L
                    val isPremium = PurchaseManager.isPurchased(this@IapActivity)
                    val isDiscountActive = DiscountHelper.isDiscountActive(this@IapActivity)
                    // Chooses the countdown start time by case. An active discount reads the
                    // stored "new_discount_update_time". Otherwise a purchased user uses
                    // PreferenceHelper.lastUpdateTime. With neither, it posts 10020 and returns,
                    // so the banner is hidden.
                    val lastUpdateTime = if (isDiscountActive) {
                        PreferenceHelper.prefs(this@IapActivity)
                            .getLong("new_discount_update_time", 0L)
                    } else {
                        if (isPremium) {
                            PreferenceHelper.lastUpdateTime(this@IapActivity)
                        } else {
                            this.sendEmptyMessage(10020)
                            return
                        }
                    }

                    // The discount window is 72 h = 259,200,000 ms, so a discount stored 2 h ago
                    // leaves 259,200,000 - 7,200,000 = 252,000,000 ms. The purchased case uses a 1
                    // h window of 3,600,000 ms instead.
                    if (isDiscountActive) {
                        val discountDuration = 72L * 60 * 60 * 1000
                        remainingTime = discountDuration - (currentTime - lastUpdateTime)
                    } else if (isPremium) {
                        val duration = 1L * 60 * 60 * 1000
                        remainingTime = duration - (currentTime - lastUpdateTime)
                    }
                    // Splits the remaining milliseconds into units. For example, 3,723,000 ms
                    // gives hours 3,723,000 / 3,600,000 = 1, then remainder 123,000 gives minutes
                    // 2, then remainder 3,000 gives seconds 3. Hours are not capped, so
                    // 252,000,000 ms shows 70 hours.
                    if (remainingTime > 0) {
                        val hours = IapRetentionActivity.formatTimeUnit((remainingTime / (1000 * 60 * 60)).toInt())
                        remainingTime %= (1000 * 60 * 60)
                        val minutes =
                            IapRetentionActivity.formatTimeUnit((remainingTime / (1000 * 60)).toInt())
                        remainingTime %= (1000 * 60)
                        val seconds = IapRetentionActivity.formatTimeUnit((remainingTime / 1000).toInt())
                        val countdownText = "$hours:$minutes:$seconds"
                        (countdownView as TextView).text =
                            this@IapActivity.getString(R.string.special_offer) + " - " + countdownText
                        // Reschedules itself every second while time is left; a zero or negative
                        // remainder posts 10020 instead, ending the chain.
                        this@IapActivity.timerHandler.sendEmptyMessageDelayed(10019, 1000)
                    } else {
                        this@IapActivity.timerHandler.sendEmptyMessage(10020)
                    }
                }

                // Hides the banner and clears any queued tick or stop message, so no further
                // countdown update runs until 10019 is sent again, for example from
                // onActivityResult.
                10020 -> {
                    updateTimerVisibility(this@IapActivity, false)
                    this@IapActivity.timerHandler.removeMessages(10019)
                    this@IapActivity.timerHandler.removeMessages(10020)
                }
            }
        }

    }
    /**
     * The nine carousel entries built in onCreate. A status of 0 marks the selected card and 1 the
     * others. updateSelectionStyles reads the list to size the dots, and it is copied into the
     * pager adapter's items.
     */
    val tabs = ArrayList<PlanItem>()

    companion object {
        val EXTRA_POSITION = StringDecoder.decode("", "")
        val EXTRA_SOURCE = StringDecoder.decode("", "")
        val EXTRA_SKU = StringDecoder.decode("", "")

        init {
            StringDecoder.decode("", "")
        }

        val DEFAULT_SOURCE = StringDecoder.decode("", "")

        init {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }

        // Sources compared in onCreate, finish and reportSuccess. For these two, analytics use
        // different events, the delayed retention screen is not scheduled and finish returns
        // resultCode unchanged.
        val SOURCE_ONE = StringDecoder.decode("", "")
        val SOURCE_TWO = StringDecoder.decode("", "")

        init {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }

        val SKU_EXIT = StringDecoder.decode("", "")
        val DEFAULT_SKU = StringDecoder.decode("", "")

        init {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }

        // Launches with request code 12345 through startActivityForResult; the caller gets the
        // result set in finish, which always carries position.
        fun start(activity: BaseThemeActivity, position: Int, source: String) {
            val intent = Intent(activity, IapActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), position)
            intent.putExtra(StringDecoder.decode("", ""), source)
            activity.startActivityForResult(intent, 12345)
            activity.overridePendingTransition(R.anim.push_up_in, R.anim.vertical_fly_in)
        }

        // Same extras as start, but the result is delivered to the given ActivityResultLauncher
        // instead of onActivityResult.
        fun startWithLauncher(
            activity: BaseThemeActivity,
            position: Int,
            launcher: ActivityResultLauncher<Intent>,
            source: String,
        ) {
            val intent = Intent(activity, IapActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), position)
            intent.putExtra(StringDecoder.decode("", ""), source)
            launcher.launch(intent)
            activity.overridePendingTransition(R.anim.push_up_in, R.anim.vertical_fly_in)
        }

        fun launch(activity: BaseThemeActivity, position: Int, source: String) = start(activity, position, source)

        // Uses the launcher when one is given and falls back to the request-code path of start
        // otherwise.
        fun launch(activity: BaseThemeActivity, position: Int, launcher: ActivityResultLauncher<Intent>?, source: String) {
            if (launcher != null) {
                startWithLauncher(activity, position, launcher, source)
            } else {
                start(activity, position, source)
            }
        }

        // Also passes sku, which onCreate stores in sku; without it, the screen uses DEFAULT_SKU.
        fun startWithLauncherAndSource(
            activity: BaseThemeActivity,
            position: Int,
            launcher: ActivityResultLauncher<Intent>,
            source: String,
            sku: String,
        ) {
            val intent = Intent(activity, IapActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), position)
            intent.putExtra(StringDecoder.decode("", ""), source)
            intent.putExtra(StringDecoder.decode("", ""), sku)
            launcher.launch(intent)
            activity.overridePendingTransition(R.anim.push_up_in, R.anim.vertical_fly_in)
        }

        // Toggles the banner and re-renders prices and buttons, because both depend on isPurchased
        // and isDiscountActive, which can change as the offer runs out.
        private fun updateTimerVisibility(activity: IapActivity, visible: Boolean) {
            activity.countdownView.visibility = if (visible) View.VISIBLE else View.GONE
            activity.updatePrices()
            activity.updateButtons()
        }
    }

    /**
     * Decides the result code. If resultCode is nonzero, or the source is SOURCE_ONE or
     * SOURCE_TWO, or sku equals SKU_EXIT, that code is returned unchanged. Otherwise an active
     * discount returns resultCode as well. Failing both, 100 is returned, and when lastUpdateTime
     * is 0 and the tier is unrestricted, IapRetentionActivity is first started without a result.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra(StringDecoder.decode("", ""), position)
        when {
            resultCode != 0 || (source == SOURCE_ONE || source == SOURCE_TWO || sku == SKU_EXIT) -> setResult(
                resultCode,
                intent
            )


            else -> when {
                DiscountHelper.isDiscountActive(this) -> setResult(resultCode, intent)
                else -> {
                    // Started with plain startActivity, so unlike the 1001 path its outcome never
                    // reaches onActivityResult here.
                    if (PreferenceHelper.lastUpdateTime(this) == 0L && !UserTierHelper.isRestricted()) {
                        startActivity(Intent(this, IapRetentionActivity::class.java))
                        overridePendingTransition(R.anim.slide_in_bottom, R.anim.push_up_out)
                    }

                    setResult(100, intent)
                }
            }
        }
        // The exit transition is applied after super.finish so it animates this screen's close.
        super.finish()
        overridePendingTransition(R.anim.fade_out, R.anim.vertical_fly_out)
    }

    /**
     * Always inflates R.layout.activity_iap whatever layoutId is passed, then binds every lateinit
     * view. It must run before any method that touches those views, which is why onCreate calls it
     * first.
     */
    override fun setupLayout(layoutId: Int) {
        super.setupLayout(R.layout.activity_iap)
        setStatusBarMode(false)
        planCardA = findViewById(R.id.plan_card_a)
        planCardB = findViewById(R.id.plan_card_b)
        frameTop = findViewById(R.id.frame_top)
        frameBottom = findViewById(R.id.frame_bottom)
        backdrop = findViewById(R.id.backdrop)
        tierContainer = findViewById(R.id.tier_container)
        priceOne = findViewById(R.id.price_one)
        priceTwo = findViewById(R.id.price_two)
        iconOne = findViewById(R.id.icon_one)
        optionOneBg = findViewById(R.id.option_one_bg)
        priceThree = findViewById(R.id.price_three)
        originalPrice = findViewById(R.id.original_price)
        iconTwo = findViewById(R.id.icon_two)
        optionTwoBg = findViewById(R.id.option_two_bg)
        priceFour = findViewById(R.id.price_four)
        iconThree = findViewById(R.id.icon_three)
        optionThreeBg = findViewById(R.id.option_three_bg)
        loadingView = findViewById(R.id.loading_frame)
        lottieView = findViewById(R.id.lottie_view)
        titleView = findViewById(R.id.iap_title)
        subtitleText = findViewById(R.id.subtitle_text)
        periodOne = findViewById(R.id.period_one)
        periodTwo = findViewById(R.id.period_two)
        periodThree = findViewById(R.id.period_three)
        closeButton = findViewById(R.id.close_button)
        discountBadge = findViewById(R.id.discount_badge)
        spinnerImage = findViewById(R.id.spinner_image)
        countdownView = findViewById(R.id.countdown_view)
        // The rotation started here is kept or replaced by updateSelectedState for state 1 and
        // cleared for states 0 and 2.
        val animation = AnimationUtils.loadAnimation(this, R.anim.clockwise_rotate)
        spinnerImage.setAnimation(animation)
        (findViewById<View?>(R.id.spin_badge_label) as TextView).text =
            "-" + PurchaseManager.discountPercent(this)
        // Pager height is a fraction of screen width: 40% on tablets, 42% on large screens and 44%
        // otherwise. For example, a 1080 px wide phone gets (1080 * 4.4 / 10) = 475 px.
        viewPager = (findViewById<View?>(R.id.view_pager_plans) as TouchViewPager2).apply {
            if (DeviceHelper.isTablet(this.context)) {
                layoutParams.height = (ScreenHelper.screenWidth(context) * 4.0f / 10).toInt()
            } else if (DeviceHelper.isLargeScreen(context)) {
                layoutParams.height = (ScreenHelper.screenWidth(context) * 4.2f / 10).toInt()
            } else {
                layoutParams.height = (ScreenHelper.screenWidth(context) * 4.4f / 10).toInt()
            }
            // The touch callback keeps userTouching current, which is how the 1002 auto-advance
            // pauses while the user drags.
            setTouchBlock { userTouching = it }
        }.viewPager2
    }


    /**
     * Handles only the retention screen started by message 1001. A result of 10002 sets resultCode
     * to -1 and closes, so finish returns -1 without opening the retention screen again. A result
     * of 10001 restarts the countdown tick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            when (resultCode) {
                10002 -> {
                    this.resultCode = -1
                    this@IapActivity.finish()
                }

                10001 -> {
                    this@IapActivity.timerHandler.sendEmptyMessage(10019)
                }
            }
        }
    }

    /**
     * Order matters here. setupLayout binds the views, then source and sku are read before the
     * analytics calls and before the source checks that gate the badge size and the 1001 schedule.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout(R.layout.activity_iap)
        source = intent.getStringExtra(EXTRA_SOURCE) ?: DEFAULT_SOURCE
        sku = intent.getStringExtra(EXTRA_SKU) ?: DEFAULT_SKU
        if (source == SOURCE_ONE || source == SOURCE_TWO) {
            Analytics.log(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        } else {
            Analytics.log(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        Analytics.log(
            this,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        // Restores the selected price option after recreation; without saved state the default of
        // 1 stays.
        if (savedInstanceState != null) {
            state = savedInstanceState.getInt(stateKey, state)
        }
        if (UserTierHelper.tier() == StringDecoder.decode("", "")) {
            if (source == SOURCE_ONE || source == SOURCE_TWO) {
                Analytics.log(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            } else {
                Analytics.log(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
        }
        position = intent.getIntExtra(EXTRA_POSITION, 0)

        // For SOURCE_ONE and SOURCE_TWO the badge is resized to the spacing136 by spacing100
        // dimensions; other sources keep the layout size.
        val planBadge = findViewById<ImageView>(R.id.plan_badge).apply {
            if (source == SOURCE_ONE || source == SOURCE_TWO) {
                val params = this.layoutParams
                params?.width = resources.getDimensionPixelSize(R.dimen.spacing136)
                params?.height = resources.getDimensionPixelSize(R.dimen.spacing100)
            }
        }
        findViewById<View>(R.id.root_frame).apply {
            layoutParams?.height = ScreenHelper.contentHeight(this@IapActivity)
        }
        frameBottom.setOnClickListener(CloseClickListener(this, 1))
        // Adds strike-through here; updatePrices later removes it in the tier branch and adds it
        // in the other branch, so its final look depends on that call.
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        optionOneBg.setOnClickListener(OptionClickListener(this, 0))
        optionTwoBg.setOnClickListener(DecrementClickListener(this, 1))
        optionThreeBg.setOnClickListener(ContinueClickListener(this, 0))
        closeButton.setOnClickListener(BackClickListener(this, 2))
        val locale = LocaleHelper.current(this).locale
        // Uses the current locale's symbols, so the 20, 60 and 30 counts in the card titles follow
        // local digit and grouping rules.
        val format = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(locale))
        // Each block marks its entry with status 0 when position equals its index and 1 otherwise,
        // and copies position into selectedIndex on a match. For example, position 3 gives the
        // fourth entry status 0 and selectedIndex 3. A position outside 0..8 leaves every status
        // at 1 and selectedIndex at 0.
        tabs.clear()
        (if (position == 0) 0 else 1).also {

            if (position == 0) {
                selectedIndex = position
            }
            tabs.add(PlanItem(getString(R.string.feature_first, "${format.format(20L)}+"), R.drawable.shape_dash_line, R.drawable.shape_dash_line_s, 0, it))
        }
        (if (position == 1) 0 else 1).also {
            if (position == 1) {
                selectedIndex = position
            }
            tabs.add(PlanItem(getString(R.string.feature_second), R.drawable.shape_dash, R.drawable.shape_round, 1, it))
        }
        (if (position == 2) 0 else 1).also {
            if (position == 2) {
                selectedIndex = position
            }
            tabs.add(PlanItem(getString(R.string.follow_motherhood, "${format.format(60L)}+"), R.drawable.shape_plan_bg, R.drawable.shape_plan_bg, 2, it))
        }
        (if (position == 3) 0 else 1).also {
            if (position == 3) {
                selectedIndex = position
            }
            tabs.add(PlanItem(getString(R.string.feature_fourth, "${format.format(30L)}+"), R.drawable.shape_plan_aa_3, R.drawable.shape_plan_aa_4, 3, it))
        }
        (if (position == 4) 0 else 1).also {
            if (position == 4) {
                selectedIndex = position
            }
            tabs.add(PlanItem(getString(R.string.feature_fifth), R.drawable.shape_lock_plan_free_f, R.drawable.shape_lock_plan_free_f, 4, it))
        }
        (if (position == 5) 0 else 1).also {
            if (position == 5) {
                selectedIndex = position
            }
            tabs.add(PlanItem(getString(R.string.feature_sixth), R.drawable.shape_lock_applications, R.drawable.shape_lock_apply_bottom, 5, it))
        }
        (if (position == 6) 0 else 1).also {
            if (position == 6) {
                selectedIndex = position
            }
            tabs.add(PlanItem(this@IapActivity.getString(R.string.game_54), R.drawable.shape_lock_plan_free_nm, R.drawable.shape_lock_plan_free_nm_cover, 6, it))
        }
        (if (position == 7) 0 else 1).also {
            if (position == 7) {
                selectedIndex = position
            }
            tabs.add(PlanItem(this@IapActivity.getString(R.string.on_time), R.drawable.shape_plan_aa_3, R.drawable.shape_plan_aa_3_s, 7, it))
        }
        (if (position == 8) 0 else 1).also {
            if (position == 8) {
                selectedIndex = position
            }
            tabs.add(PlanItem(this@IapActivity.getString(R.string.rich_data_statistics), R.drawable.shape_lock_pattern, R.drawable.shape_lock_plan_pattern_bottom, 8, it))
        }
        tierContainer.removeAllViews()

        // Builds one dot per entry. The first dot gets only an end margin, the last only a start
        // margin and the middle ones both, so neighbouring dots are two spacing7 margins apart.
        repeat(tabs.size) {
            val dotSize = this.resources.getDimensionPixelSize(R.dimen.spacing14)
            val startMargin = this.resources.getDimensionPixelSize(R.dimen.spacing7)
            val dot = View(this)
            val dotParams = LinearLayout.LayoutParams(dotSize, dotSize)
            when (it) {
                0 -> dotParams.setMarginEnd(startMargin)
                tabs.size - 1 -> {
                    dotParams.setMarginStart(startMargin)
                }

                else -> {
                    dotParams.setMarginStart(startMargin)
                    dotParams.setMarginEnd(startMargin)
                }
            }
            dot.layoutParams = dotParams
            dot.setBackgroundResource(R.drawable.shape_bg_common)
            // The dot tint follows the base class's purchaseState.isPremium; updateSelectionStyles
            // then repaints every dot by its entry's status.
            dot.backgroundTintList = when (purchaseState!!.isPremium) {
                true -> ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", "")))
                else -> ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", "")))

            }
            tierContainer.addView(dot)
        }
        // Runs after the dots are added, because it returns early unless the dot count equals
        // tabs.size.
        updateSelectionStyles()
        // The first tick is handled only after onCreate returns. Whichever branch it takes,
        // updateTimerVisibility calls updatePrices and updateButtons again, so the texts set just
        // below can be replaced at that point.
        timerHandler.sendEmptyMessage(10019)
        updatePrices()
        updateButtons()
        priceOne.text = getString(R.string.tip_54, PurchaseManager.priceMonth())
        priceThree.text = getString(R.string.mtrl_picker_cancel, PurchaseManager.priceYearly())
        originalPrice.text = getString(R.string.mtrl_picker_cancel, PurchaseManager.priceOld())
        priceFour.text = getString(R.string.no_results, PurchaseManager.priceWeekly())
        subtitleText.text = getString(R.string.iap_subtitle)
        updateButtons()
        // Picks the colour set from purchaseState.isPremium and applies matching backgrounds to
        // the backdrop, both plan cards and both frames.
        var primaryTextHex: String
        var secondaryTextHex: String
        var tertiaryTextHex: String
        if (purchaseState?.isPremium == true) {
            primaryTextHex = StringDecoder.decode("", "")
            secondaryTextHex = StringDecoder.decode("", "")
            tertiaryTextHex = StringDecoder.decode("", "")
            backdrop.setBackgroundResource(R.drawable.shape_lock_pattern_hm)
            planCardA.setBackgroundColor(resources.getColor(R.color.color_common, null))
            planCardB.setBackgroundColor(resources.getColor(R.color.color_common, null))
            frameTop.setBackgroundResource(R.drawable.shape_bg_iap)
            frameBottom.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
        } else {
            primaryTextHex = StringDecoder.decode("", "")
            secondaryTextHex = StringDecoder.decode("", "")
            tertiaryTextHex = StringDecoder.decode("", "")
            backdrop.setBackgroundResource(R.drawable.shape_lock_pattern_he_yt)
            planCardA.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
            planCardB.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
            frameTop.setBackgroundResource(R.drawable.shape_bg)
            frameBottom.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
        }
        priceOne.setTextColor(Color.parseColor(primaryTextHex))
        priceThree.setTextColor(Color.parseColor(primaryTextHex))
        priceFour.setTextColor(Color.parseColor(primaryTextHex))
        originalPrice.setTextColor(Color.parseColor(secondaryTextHex))
        priceTwo.setTextColor(
            Color.parseColor(
                if (purchaseState?.isPremium == true) StringDecoder.decode("", "")
                else StringDecoder.decode("", "")
            )
        )
        subtitleText.setTextColor(Color.parseColor(tertiaryTextHex))

        // Applies the selection look for state. It also calls updateButtons, so the button labels
        // follow the restored state.
        updateSelectedState()

        // The adapter receives the same PlanItem references held in tabs, so status changes made
        // in onPageSelected touch the same objects.
        val pagerAdapter = PlanPagerAdapter(this)
        pagerAdapter.items.clear()
        pagerAdapter.items.addAll(tabs)
        pagerAdapter.notifyDataSetChanged()
        viewPager?.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Pages are numbered virtually, and position modulo tabs.size gives the entry.
                // With 9 entries, page 18003 maps to 18003 % 9 = 3, which is then marked status 0
                // while every other entry gets 1.
                override fun onPageSelected(position: Int) {
                    val index = position % this@IapActivity.tabs.size
                    this@IapActivity.selectedIndex = index
                    this@IapActivity.tabs.forEachIndexed { idx, item ->
                        item.status = if (idx == index) 0 else 1
                    }
                    this@IapActivity.updateSelectionStyles()
                    (this@IapActivity.findViewById<View>(R.id.plan_title) as AppCompatTextView).apply {
                        // The title colour comes from ThemeColors.textColorFor with the current
                        // purchaseState, and the text from the entry at the same modulo index.
                        this.setTextColor(ThemeColors.textColorFor(this@IapActivity, this@IapActivity.purchaseState))
                        text = this@IapActivity.tabs[position % this@IapActivity.tabs.size].title
                    }
                }

            })
            // Starts at tabs.size * 2000 + selectedIndex; since 18000 is a multiple of 9, the
            // modulo mapping lands on selectedIndex, and many pages lie on both sides for swiping.
            setCurrentItem(tabs.size * 2000 + selectedIndex, false)
        }

        // The retention screen is queued for 12 s later, but only for sources other than
        // SOURCE_ONE and SOURCE_TWO; the 1001 handler still checks its own conditions at that
        // point.
        if (source != SOURCE_ONE && source != SOURCE_TWO) {
            timerHandler.sendEmptyMessageDelayed(1001, 12000L)
        }
    }

    /**
     * Clearing every message stops the countdown, auto-advance and retention callbacks from
     * touching views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerHandler.removeCallbacksAndMessages(null)
        spinnerImage.clearAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Posts another 1002 auto-advance tick 3 s after the screen is paused.
        timerHandler.sendEmptyMessageDelayed(1002, 3000L)
    }

    override fun onResume() {
        super.onResume()
        // Removing any pending 1002 before posting keeps a single auto-advance chain running after
        // repeated resumes.
        with(timerHandler) {
            removeMessages(1002)
            sendEmptyMessageDelayed(1002, 3000L)
        }
        loadingView.visibility = View.GONE
        // While PurchaseManager reports it is not initialized, each resume logs and calls
        // startPurchase again.
        if (!PurchaseManager.initialized) {
            RewardAdHelper.log(StringDecoder.decode("", ""))
            PurchaseManager.startPurchase(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate under the same stateKey.
        outState.putInt(stateKey, state)
    }

    override fun initScreenName() {
        this.screenName = StringDecoder.decode("", "")
    }

    /**
     * When product is non-empty, it logs success events under several keys. Examples are the
     * tier-dependent keys, "iap_<product>_success" under PreferenceHelper.analyticsKey and
     * FeedbackHelper, and "<product>_success" under "iap_<source>"; for product p1 and source s
     * the latter is "p1_success" under "iap_s". The steps from the log line on run even when
     * product is null or empty.
     */
    fun reportSuccess(filter: String, product: String?) {
        if (!product.isNullOrEmpty()) {
            Analytics.log(this, StringDecoder.decode("", ""), product + "_success")
            if (source != SOURCE_ONE && source != SOURCE_TWO) {
                Analytics.log(this, StringDecoder.decode("", ""), product + "_success")
            }
            Analytics.log(this, PreferenceHelper.analyticsKey(this), "iap_" + product + "_success")
            val event = "iap_" + product + "_success"
            StringDecoder.decode("", "")
            FeedbackHelper.logEvent(this, event)
            Analytics.log(this, "iap_$source", product + "_success")
            if (source == SOURCE_TWO) {
                Analytics.log(this, StringDecoder.decode("", ""), product + "_success")
            }
            Analytics.log(this, StringDecoder.decode("", ""), product + "_success")
            if (filter == StringDecoder.decode(
                    "",
                    ""
                )
            ) {
                Analytics.log(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
            if (UserTierHelper.tier() != StringDecoder.decode("", "")) {
                Analytics.log(this, StringDecoder.decode("", ""), product + "_success")
                if (source != SOURCE_ONE && source != SOURCE_TWO) {
                    Analytics.log(this, StringDecoder.decode("", ""), product + "_success")
                } else {
                    Analytics.log(this, StringDecoder.decode("", ""), product + "_success")
                }
            }
        }
        RewardAdHelper.log("IapActivity onSuccess $source ${product}_success")
        // Schedules a RefreshTask 200 ms later on closeButton's view queue, then refreshes the
        // shared UnlockState and marks ConfigHolder as purchased.
        closeButton.postDelayed(RefreshTask(this, 2), 200L)
        UnlockState.shared.get(this).refresh()
        ConfigHolder.getInstance().setPurchased(true)

    }

    /**
     * Sets the purchase button labels in three cases. A restricted tier shows only periodTwo with
     * the price for state. Otherwise, if state is not 1, no intro is active or a purchase or
     * discount exists, it shows an uppercase continue label. In the remaining case it shows
     * continue plus periodThree. The top frame is then hidden when there is neither a purchase nor
     * a discount.
     */
    fun updateButtons() {
        val isPurchased = PurchaseManager.run { isPurchased(this@IapActivity) || DiscountHelper.isDiscountActive(this@IapActivity) }
        if (UserTierHelper.isRestricted()) {
            periodOne.visibility = View.GONE
            periodTwo.visibility = View.VISIBLE
            periodThree.visibility = View.GONE
            // Starts as INVISIBLE when an intro offer is active, keeping its space, and GONE
            // otherwise. Only state 1 then overrides it to VISIBLE or GONE.
            discountBadge.visibility =
                if (PurchaseManager.isIntroActive(this@IapActivity)) View.INVISIBLE else View.GONE
            // In the restricted branch, state 0 shows the monthly price and state 2 the weekly
            // price. State 1 shows the yearly price, or priceAlt when a purchase or discount
            // exists, formatted with action_52 during an intro and mtrl_picker_cancel otherwise.
            when (state) {
                0 -> periodTwo.text =
                    this@IapActivity.getString(R.string.tip_54, PurchaseManager.priceMonth())

                1 -> {
                    if (PurchaseManager.isIntroActive(this@IapActivity)) {
                        discountBadge.visibility = View.VISIBLE
                        periodOne.text = getString(
                            R.string.sugar_diabetes,
                            StringDecoder.decode("", "")
                        )
                        periodTwo.text =
                            if (isPurchased) getString(R.string.action_52,
                                PurchaseManager.priceAlt()
                            ) else getString(
                                R.string.action_52, PurchaseManager.priceYearly()
                            )
                        periodOne.visibility = View.VISIBLE
                    } else {
                        discountBadge.visibility = View.GONE
                        periodTwo.text =
                            if (isPurchased) getString(R.string.mtrl_picker_cancel, PurchaseManager.priceAlt()) else this@IapActivity.getString(
                                R.string.mtrl_picker_cancel, PurchaseManager.priceYearly()
                            )
                    }
                }

                2 -> periodTwo.text =
                    this@IapActivity.getString(R.string.no_results, PurchaseManager.priceWeekly())
            }
        } else if (state != 1 || !PurchaseManager.isIntroActive(this@IapActivity) ||
            isPurchased
        ) {
            periodTwo.text = this@IapActivity.getString(R.string.continue_word).uppercase(Locale.ROOT)
            periodOne.visibility = View.GONE
            periodTwo.visibility = View.VISIBLE
            periodThree.visibility = View.GONE
            discountBadge.visibility = View.GONE
        } else {
            discountBadge.visibility = View.GONE
            periodTwo.text = this@IapActivity.getString(R.string.continue_word)
            periodThree.text =
                this@IapActivity.getString(R.string.sugar_diabetes, StringDecoder.decode("Mw==", "Lrb6On0Z"))
            periodOne.visibility = View.GONE
            periodTwo.visibility = View.VISIBLE
            periodThree.visibility = View.VISIBLE
        }
        // Same check as isPurchased at the top; it decides whether frameTop is shown and whether
        // frameBottom gets a drawable or a plain colour.
        val premiumState =
            PurchaseManager.isPurchased(this@IapActivity) || DiscountHelper.isDiscountActive(this@IapActivity)
        if (!premiumState) {
            frameTop.visibility = View.GONE
            frameBottom.visibility = View.VISIBLE
            frameBottom.setBackgroundResource(
                if (purchaseState?.isPremium == true) R.drawable.shape_bg_iap else R.drawable.shape_bg
            )
        } else {
            frameTop.visibility = View.VISIBLE
            frameBottom.visibility = View.VISIBLE
            val bottomColor =
                if (purchaseState?.isPremium == true) StringDecoder.decode("", "")
                else StringDecoder.decode("", "")
            frameBottom.setBackgroundColor(Color.parseColor(bottomColor))
        }
    }

    /**
     * Resizes each dot by its entry's status: 0 gets the spacing14 size with the premium-dependent
     * tint, and 1 gets the spacing10 size with a fixed tint. It returns without change when the
     * dot count and entry count differ, for example before the dots exist.
     */
    fun updateSelectionStyles() {
        if (tierContainer.childCount != tabs.size) return
        val smallSize = this.resources.getDimensionPixelSize(R.dimen.spacing10)
        val largeSize = this.resources.getDimensionPixelSize(R.dimen.spacing14)
        repeat(tierContainer.childCount) { index ->
            val dot = tierContainer.getChildAt(index)
            if (tabs[index].status == 0) {
                val params = dot.layoutParams
                params.width = largeSize
                params.height = largeSize
                dot.layoutParams = params
                dot.setBackgroundResource(R.drawable.shape_bg_common)
                dot.backgroundTintList = when (purchaseState!!.isPremium) {
                    true -> ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", "")))
                    else -> ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", "")))
                }
            } else {
                val params = dot.layoutParams
                params.width = smallSize
                params.height = smallSize
                dot.layoutParams = params
                dot.setBackgroundResource(R.drawable.shape_bg_sku_1)
                dot.backgroundTintList = ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", "")))
            }
        }
    }

    /**
     * Has two layouts. With the compared tier and no restriction, monthly and yearly texts come
     * from SkuRepository details run through PriceFormatter.format with a fixed factor, falling
     * back to fixed texts, and priceTwo is shown. Otherwise plain PurchaseManager prices are used
     * and priceTwo is hidden. A purchase or active discount switches the yearly SKU and uses
     * priceAlt in place of priceYearly.
     */
    fun updatePrices() {
        val hasDiscount =
            PurchaseManager.isPurchased(this@IapActivity) || DiscountHelper.isDiscountActive(this@IapActivity)
        if (UserTierHelper.tier() != StringDecoder.decode("", "") && !UserTierHelper.isRestricted()) {
            val monthlyDetail = SkuRepository.find(
                StringDecoder.decode("", "")
            )
            priceOne.text = this@IapActivity.getString(
                R.string.left_days_43,
                if (monthlyDetail != null && !TextUtils.isEmpty(monthlyDetail.price))
                    PriceFormatter.format(monthlyDetail.price, monthlyDetail.priceAmountMicros, 0.23333333f)
                else StringDecoder.decode("SDBbNzA=", "GZluqpdv")
            )
            priceThree.text = if (hasDiscount) {
                val yearlyDiscountDetail = SkuRepository.find(
                    StringDecoder.decode("", "")
                )
                this@IapActivity.getString(
                    R.string.left_days_43,
                    if (yearlyDiscountDetail != null && !TextUtils.isEmpty(yearlyDiscountDetail.price))
                        PriceFormatter.format(
                            yearlyDiscountDetail.price,
                            yearlyDiscountDetail.priceAmountMicros,
                            0.019178081f
                        )
                    else StringDecoder.decode("aDB6MTk=", "DhP6cmJy")
                )
            } else {
                val yearlyOldDetail = SkuRepository.find(
                    StringDecoder.decode("", "")
                )
                // The stored detail is used only when it has both a price text and a nonzero
                // amount; otherwise its price text is combined with the first nonzero phase
                // amount. When neither is available, a fixed text is used.
                val yearlyPrice = if (yearlyOldDetail != null && !TextUtils.isEmpty(yearlyOldDetail.price) &&
                    yearlyOldDetail.priceAmountMicros != 0L
                ) {
                    PriceFormatter.format(yearlyOldDetail.price, yearlyOldDetail.priceAmountMicros, 0.019178081f)
                } else {
                    // Falls back to the first non-zero pricing phase of the subscription offers.
                    val firstPricedItem = firstPriceMicros()
                    if (yearlyOldDetail != null && !TextUtils.isEmpty(yearlyOldDetail.price) && firstPricedItem != 0L) {
                        PriceFormatter.format(yearlyOldDetail.price, firstPricedItem, 0.019178081f)
                    } else {
                        StringDecoder.decode("", "")
                    }
                }
                this@IapActivity.getString(R.string.left_days_43, yearlyPrice)
            }
            // Clears only the strike-through bit and keeps the other paint flags; the other branch
            // sets the bit again, so each call leaves the flag matching its branch.
            originalPrice.paintFlags = originalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            originalPrice.text = if (hasDiscount) this@IapActivity.getString(
                R.string.mtrl_picker_cancel, PurchaseManager.priceAlt()
            ) else this@IapActivity.getString(R.string.mtrl_picker_cancel, PurchaseManager.priceYearly())
            priceTwo.text = this@IapActivity.getString(
                R.string.tip_54,
                PurchaseManager.priceMonth()
            )
            priceTwo.visibility = View.VISIBLE
        } else {
            priceOne.text = this@IapActivity.getString(R.string.tip_54, PurchaseManager.priceMonth())
            priceThree.text =
                if (hasDiscount) this@IapActivity.getString(
                    R.string.mtrl_picker_cancel, PurchaseManager.priceAlt()
                ) else this@IapActivity.getString(R.string.mtrl_picker_cancel, PurchaseManager.priceYearly())
            originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalPrice.text = this@IapActivity.getString(R.string.mtrl_picker_cancel, PurchaseManager.priceOld())
            priceTwo.visibility = View.GONE
        }
        // Rewritten on every call, and through the countdown ticks every second, so the badge
        // follows PurchaseManager.discountPercent.
        findViewById<TextView>(R.id.spin_badge_label).text = "-${PurchaseManager.discountPercent(this@IapActivity)}"
    }

    /**
     * Walks subscription offers in order and each offer's pricing phases in order, returning the
     * first nonzero priceAmountMicros through a non-local return from the inline forEach. For
     * example, phases [0, 4,990,000] give 4,990,000. A missing detail, no offers or all-zero
     * phases give 0, as does any exception.
     */
    private fun firstPriceMicros(): Long {
        return try {
            SkuRepository.find(
                StringDecoder.decode("", "")
            )
                ?.productDetails?.subscriptionOfferDetails?.forEach { offer ->
                    offer.pricingPhases.pricingPhaseList.forEach { item ->
                        if (item.priceAmountMicros != 0L) return item.priceAmountMicros
                    }
                }
            0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Highlights the option that matches state. The matching icon gets ic_pencil_svg and its
     * background shape_bg_com, while the others get the alternate icon and no background.
     * updateButtons runs first so the labels match. Only state 1 shows and spins spinnerImage, and
     * a value outside 0..2 changes nothing beyond the labels.
     */
    fun updateSelectedState() {
        RewardAdHelper.log("IapActivity updateSelected $state")
        updateButtons()
        when (state) {
            0 -> {
                // The premium price colours are applied only when purchaseState.isPremium is true;
                // otherwise the colours set in onCreate stay.
                if (purchaseState?.isPremium == true) {
                    priceOne.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    priceThree.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    priceFour.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                }

                spinnerImage.visibility = View.GONE
                spinnerImage.clearAnimation()

                iconOne.setImageResource(R.drawable.ic_pencil_svg)
                iconTwo.setImageResource(R.drawable.ic_pencil_svg_won)
                iconThree.setImageResource(R.drawable.ic_pencil_svg_won)

                optionOneBg.setBackgroundResource(R.drawable.shape_bg_com)
                optionTwoBg.setBackgroundResource(0)
                optionThreeBg.setBackgroundResource(0)
            }

            1 -> {
                if (purchaseState?.isPremium == true) {
                    priceOne.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    priceThree.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    priceFour.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                }

                spinnerImage.visibility = View.VISIBLE
                spinnerImage.setAnimation(
                    AnimationUtils.loadAnimation(this@IapActivity, R.anim.clockwise_rotate)
                )

                iconOne.setImageResource(R.drawable.ic_pencil_svg_won)
                iconTwo.setImageResource(R.drawable.ic_pencil_svg)
                iconThree.setImageResource(R.drawable.ic_pencil_svg_won)

                optionOneBg.setBackgroundResource(0)
                optionTwoBg.setBackgroundResource(R.drawable.shape_bg_com)
                optionThreeBg.setBackgroundResource(0)
            }

            2 -> {
                if (purchaseState?.isPremium == true) {
                    priceOne.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    priceThree.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    priceFour.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                }

                spinnerImage.visibility = View.GONE
                spinnerImage.clearAnimation()

                iconOne.setImageResource(R.drawable.ic_pencil_svg_won)
                iconTwo.setImageResource(R.drawable.ic_pencil_svg_won)
                iconThree.setImageResource(R.drawable.ic_pencil_svg)

                optionOneBg.setBackgroundResource(0)
                optionTwoBg.setBackgroundResource(0)
                optionThreeBg.setBackgroundResource(R.drawable.shape_bg_com)
            }
        }
    }
}
