/*
 * Shows a subscription screen with feature counts in the header, a paging carousel of nine feature
 * items that advances itself every three seconds, and a row of dots that follows the current page.
 * onCreate calls initViews to bind views and size the pager. It then fills itemList, builds one
 * dot per item, attaches the adapter and page callback, and colours views for night or day mode.
 * The page callback and updateIndicators share itemList, whose indicatorState values decide how
 * each dot is drawn. autoScrollTask runs on handler; onResume posts it, and onPause and onDestroy
 * remove it.
 */
package diary.journal.lock.mood.daily.activity

import adapter.MoodCarouselAdapter as PlanPagerAdapter
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity as BaseThemeActivity
import text.StringDecoder
import color.ColorHelper
import device.DeviceHelper
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.view.TouchViewPager2
import listener.ContinueClickListener
import listener.TouchBlockListener
import locale.LocaleHelper
import app.reminder.IapTopItemData as PlanItem
import app.util5.ScreenUtils as ScreenHelper
import ui.ViewStyleHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class IapSubscriberActivity : BaseThemeActivity() {
    private lateinit var headerView: View
    private lateinit var footerView: View
    private lateinit var closeButton: View
    private lateinit var dotContainer: LinearLayout

    private lateinit var featureTitleOne: TextView
    private lateinit var featureCountOne: TextView
    private lateinit var featureTitleTwo: TextView
    private lateinit var featureCountTwo: TextView
    private lateinit var featureTitleThree: TextView
    private lateinit var featureTitleFour: TextView
    private lateinit var featureCountThree: TextView
    private lateinit var featureTitleFive: TextView

    private lateinit var bottomView: View
    /**
     * Holds the inner ViewPager2 taken from the TouchViewPager2 in initViews; it stays null until
     * then, and every use goes through ?.
     */
    private var viewPager: ViewPager2? = null
    private var paused = false
    private var handler: Handler? = null
    /**
     * Carousel items; the dots, the adapter and the page callback all index into this one list, so
     * its size must match the dot count.
     */
    private val itemList = ArrayList<PlanItem>()

    /**
     * Moves the pager forward one page and then reposts itself, so once posted it keeps running
     * every 3000 ms until removed from handler or until paused is true.
     */
    private val autoScrollTask = object : Runnable {
        override fun run() {
            if (paused) return
            viewPager?.let { vp -> vp.currentItem = vp.currentItem + 1 }
            handler?.postDelayed(this, 3000L)
        }
    }

    /**
     * Marks the result as RESULT_OK and plays the close fade animations whenever the screen
     * finishes, including through onBackPressed.
     */
    override fun finish() {
        super.finish()
        setResult(Activity.RESULT_OK)
        overridePendingTransition(
            R.anim.anim_activity_close_fade_in,
            R.anim.anim_activity_close_fade_out
        )
    }

    /**
     * Binds views and sizes the pager; it inflates R.layout.activity_iap_subscriber whatever res
     * is passed.
     */
    override fun initViews(res: Int) {
        super.initViews(R.layout.activity_iap_subscriber)
        setLightStatusBar(false)
        headerView = findViewById(R.id.cl_subscriber_header)
        footerView = findViewById(R.id.cl_subscriber_footer)
        closeButton = findViewById(R.id.iv_subscribe_close)
        dotContainer = findViewById(R.id.id_ll_indicator_container)

        val currentLocale = LocaleHelper.getLocaleInfo(this).locale
        // Formats the header counts with the current locale's DecimalFormatSymbols; the same
        // counts (20, 60, 30) and string resources are reused for the carousel items in onCreate.
        val decimalFormat = DecimalFormat(StringDecoder.decode("MA==", "nSHDjUf7"), DecimalFormatSymbols(currentLocale))

        featureTitleOne = findViewById(R.id.feature_title_one)
        featureCountOne = findViewById<TextView>(R.id.feature_count_one).apply {
            text = getString(
                R.string.y_feature_title1,
                decimalFormat.format(20L).plus("+")
            )
        }
        featureTitleTwo = findViewById(R.id.feature_title_two)
        featureCountTwo = findViewById<TextView>(R.id.feature_count_two).apply {
            text = getString(
                R.string.z_feature_title2,
                decimalFormat.format(60L).plus("+")
            )
        }
        featureTitleThree = findViewById(R.id.feature_title_three)
        featureTitleFour = findViewById(R.id.feature_title_four)
        featureCountThree = findViewById<TextView>(R.id.feature_count_three).apply {
            text = getString(
                R.string.x_feature_title3,
                decimalFormat.format(30L).plus("+")
            )
        }
        featureTitleFive = findViewById(R.id.feature_title_five)

        bottomView = findViewById(R.id.iv_subscribe_container)
        // Sets the pager height as a share of screen height; for a 2000 px screen this gives 800
        // px on a tablet, 840 px on a large tablet and 880 px otherwise. isTablet is checked
        // first, so a device that passes both checks gets 40%.
        viewPager = findViewById<TouchViewPager2>(R.id.vp_plan).apply {
            if (DeviceHelper.isTablet(context)) {
                layoutParams.height = (ScreenHelper.getScreenHeight(context) * 4.0f / 10.0f).toInt()
            } else if (DeviceHelper.isLargeTablet(context)) {
                layoutParams.height = (ScreenHelper.getScreenHeight(context) * 4.2f / 10.0f).toInt()
            } else {
                layoutParams.height = (ScreenHelper.getScreenHeight(context) * 4.4f / 10.0f).toInt()
            }
            setTouchBlock(TouchBlockListener(this@IapSubscriberActivity, 1))
        }.viewPager2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews(R.layout.activity_iap_subscriber)

        // These views come from the layout that initViews inflated, so initViews must run before
        // these lookups.
        val continueButton = findViewById<ImageView>(R.id.iv_subscribe)
        val backButton = findViewById<View>(R.id.iv_subscribe_back)

        // Sizes this spacer to the status bar height so the header content sits below the status
        // bar.
        val headerHeightView = findViewById<View>(R.id.toolbar_subscriber)
        headerHeightView.layoutParams?.let { layoutParams ->
            layoutParams.height = ScreenHelper.getStatusBarHeight(this)
        }

        continueButton.setOnClickListener(ContinueClickListener(this, 1))
        backButton.setOnClickListener {
            onBackPressed()
        }

        // Builds handler on this thread's looper; if there is none, handler stays null and every
        // post and remove of autoScrollTask is skipped.
        Looper.myLooper()?.let { looper ->
            handler = Handler(looper)
        }

        // init data
        val currentLocale = LocaleHelper.getLocaleInfo(this).locale
        val decimalFormat = DecimalFormat(StringDecoder.decode("MA==", "qKnJbYW4"), DecimalFormatSymbols(currentLocale))
        // Clearing first keeps a repeated onCreate on the same instance from stacking duplicate
        // items, which would break the match between dots and items.
        itemList.clear()
        itemList.add(
            PlanItem(
                getString(R.string.y_feature_title1, decimalFormat.format(20L).plus("+")),
                R.drawable.ic_subscriber_banner_ad_left,
                R.drawable.ic_subscriber_banner_ad_right,
                0,
                0
            )
        )
        itemList.add(
            PlanItem(
                getString(R.string.f_feature_title2),
                R.drawable.cover_feature_unlock,
                R.drawable.cover_feature_unlock_foreground,
                1,
                1
            )
        )
        itemList.add(
            PlanItem(
                getString(R.string.z_feature_title2, decimalFormat.format(60L).plus("+")),
                R.drawable.cover_feature_template,
                R.drawable.cover_feature_template,
                2,
                1
            )
        )
        itemList.add(
            PlanItem(
                getString(R.string.x_feature_title3, decimalFormat.format(30L).plus("+")),
                R.drawable.cover_feature_backup,
                R.drawable.cover_feature_theme_foreground,
                3,
                1
            )
        )
        itemList.add(
            PlanItem(
                getString(R.string.g_feature_title3),
                R.drawable.cover_feature_tag,
                R.drawable.cover_feature_tag,
                4,
                1
            )
        )
        itemList.add(
            PlanItem(
                getString(R.string.s_feature_title4),
                R.drawable.cover_feature_quote,
                R.drawable.cover_feature_quote_foreground,
                5,
                1
            )
        )
        itemList.add(
            PlanItem(
                getString(R.string.i_feature_title5),
                R.drawable.cover_feature_scribbler,
                R.drawable.cover_feature_scribbler_foreground,
                6,
                1
            )
        )
        itemList.add(
            PlanItem(
                getString(R.string.a_feature_title6),
                R.drawable.cover_feature_backup,
                R.drawable.cover_feature_backup_foreground,
                7,
                1
            )
        )
        itemList.add(
            PlanItem(
                getString(R.string.u_feature_title7),
                R.drawable.cover_feature_weekly_picker,
                R.drawable.cover_feature_weekly_picker_foreground,
                8,
                1
            )
        )

        // init dot
        dotContainer.removeAllViews()
        val itemSize = resources.getDimensionPixelSize(R.dimen.indicator_item_large_size)
        val itemMargin = resources.getDimensionPixelSize(R.dimen.indicator_item_margin)
        // uiState must be non-null here, or the !! throws.
        val defaultIndicatorBackground =
            if (uiState!!.isNightMode) ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("EEJRRg1GBUZG", "7k59IFEb"))) else ColorStateList.valueOf(
                Color.parseColor(StringDecoder.decode("QEJnMHQwVjAw", "gHcTDfPf"))
            )

        // Makes one dot per item. The first dot gets only an end margin and the last only a start
        // margin, so neighbours sit 2 × itemMargin apart and the row has no outer margin. A single
        // item takes the first branch.
        repeat(itemList.size) { index ->
            val itemView = View(this).apply {
                layoutParams = LinearLayout.LayoutParams(itemSize, itemSize)
                if (index == 0) {
                    (layoutParams as LinearLayout.LayoutParams).marginEnd = itemMargin
                } else if (index == itemList.size - 1) {
                    (layoutParams as LinearLayout.LayoutParams).marginStart = itemMargin
                } else {
                    (layoutParams as LinearLayout.LayoutParams).marginStart = itemMargin
                    (layoutParams as LinearLayout.LayoutParams).marginEnd = itemMargin
                }
                setBackgroundResource(R.drawable.bg_card_normal_stroke_oval)
                backgroundTintList = defaultIndicatorBackground
            }
            dotContainer.addView(itemView)
        }
        // Runs before the pager is attached, so the dots reflect whatever indicatorState each
        // PlanItem starts with.
        updateIndicators()

        // init view pager
        val adapter = PlanPagerAdapter(this).apply {
            items.clear()
            items.addAll(itemList)
            notifyDataSetChanged()
        }
        viewPager?.let { vp ->
            vp.adapter = adapter
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Maps a pager position to an item index; with 9 items, position 18000 gives 0
                    // and 18004 gives 4.
                    val currentPosition = position % itemList.size
                    // Marks the selected item 0 and every other item 1 before redrawing the dots.
                    itemList.forEachIndexed { index, planItem ->
                        if (index == currentPosition) {
                            planItem.indicatorState = 0
                        } else {
                            planItem.indicatorState = 1
                        }
                    }
                    updateIndicators()
                }
            })
            // Starts at itemList.size × 2000 (18000 for 9 items), which maps to item 0 and leaves
            // room to page backward. Passing false skips the scroll animation.
            vp.setCurrentItem(itemList.size * 2000, false)
        }

        // A null uiState counts as day mode here, unlike the !! uses elsewhere.
        if (uiState?.isNightMode == true) {
            closeButton.setBackgroundResource(R.drawable.bg_imagebutton_inner_night_white)
            headerView.setBackgroundColor(resources.getColor(R.color.color_header_background_night, null))
            footerView.setBackgroundColor(resources.getColor(R.color.color_header_background_night, null))
            bottomView.setBackgroundResource(R.drawable.ic_subscriber_background_night)

            // Each call passes an encoded colour string, its key and the target view to
            // ColorHelper.
            ColorHelper.applyTextColor("EEYkRg1GRg==", "aiBtzbDt", featureTitleOne)
            ColorHelper.applyTextColor("EEJRRg1GBUZG", "RETkmn5R", featureCountOne)
            ColorHelper.applyTextColor("b0JnRgVGIkZG", "g46JWrOf", featureTitleTwo)
            ColorHelper.applyTextColor("EEJRRg1GBUZG", "AFLvaJrQ", featureCountTwo)
            ColorHelper.applyTextColor("EEJRRg1GBUZG", "k6YR5IhY", featureTitleThree)
            ColorHelper.applyTextColor("EEJRRg1GBUZG", "TPlP5VKq", featureTitleFour)
            ColorHelper.applyTextColor("a0JFRipGPEZG", "qpHvlzjW", featureCountThree)
            ColorHelper.applyTextColor("b0JnRgVGIkZG", "kXmBL13D", featureTitleFive)
        } else {
            ColorHelper.applyTextColor("b0ViMHEwVjBB", "juocQiL2", featureTitleOne)
            ColorHelper.applyTextColor("GkQBMHYwXzAw", "c69DFoZU", featureCountOne)
            ColorHelper.applyTextColor("EEQnMHswczAw", "a5kFaGLU", featureTitleTwo)
            ColorHelper.applyTextColor("Z0QAMEEwQzAw", "EmDEqsNe", featureCountTwo)
            ColorHelper.applyTextColor("b0QRMHMwVDAw", "y3w4pJjh", featureTitleThree)
            ColorHelper.applyTextColor("dEQ3MEowZjAw", "7jWrzVkF", featureTitleFour)
            ColorHelper.applyTextColor("UkQyMFIweTAw", "GLqwbIcL", featureCountThree)
            ColorHelper.applyTextColor("Z0QsMAcwYDAw", "7GDi7P4g", featureTitleFive)

            closeButton.setBackgroundResource(R.drawable.bg_imagebutton_inner_white)
            // Day mode sets the header and footer colours through ViewStyleHelper with encoded
            // strings, while night mode uses a colour resource.
            ViewStyleHelper.applyBackgroundColor("EEYkRg1GRg==", "5DUOK2ho", headerView)
            ViewStyleHelper.applyBackgroundColor("b0YSRgVGRg==", "PyVlTeyb", footerView)
            bottomView.setBackgroundResource(R.drawable.ic_subscriber_background)
        }
    }

    override fun initAnalyticsName() {
        // The analytics name comes from an encoded string decoded with its key.
        analyticsName = StringDecoder.decode("BWEkUzZiF2NKaQ1lGUEudBx2AHR5", "oCdcUMz4")
    }

    /**
     * Redraws every dot from its item's indicatorState. Items in state 1 get the large size, the
     * stroke-oval background and the current tint. Items in state 0 get the normal size,
     * bg_indicator_item and the default tint.
     */
    private fun updateIndicators() {
        // Returns early unless there is exactly one dot per item, which keeps itemList[index] in
        // range in the loop below.
        if (dotContainer.childCount != itemList.size) {
            return
        }
        val leftWidth = resources.getDimensionPixelSize(R.dimen.indicator_item_normal_size)
        val centerLeftWidth = resources.getDimensionPixelSize(R.dimen.indicator_item_large_size)
        val defaultIndicatorBackground =
            ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("b0YSMnY2Nw==", "xVsLcdir")))
        val currentIndicatorBackground =
            if (uiState!!.isNightMode) ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("b0JnRgVGIkZG", "AVkzhTRd"))) else ColorStateList.valueOf(
                Color.parseColor(StringDecoder.decode("EEJRMHswczAw", "S5sh4XuX"))
            )

        repeat(dotContainer.childCount) { index ->
            val indicatorView = dotContainer.getChildAt(index)
            if (itemList[index].indicatorState == 1) {
                val itemParams = indicatorView.layoutParams
                itemParams.width = centerLeftWidth
                itemParams.height = centerLeftWidth
                // Assigning layoutParams back is what makes the view pick up the new width and
                // height.
                indicatorView.layoutParams = itemParams

                indicatorView.setBackgroundResource(R.drawable.bg_card_normal_stroke_oval)
                indicatorView.backgroundTintList = currentIndicatorBackground
            } else {
                val itemParams = indicatorView.layoutParams
                itemParams.width = leftWidth
                itemParams.height = leftWidth
                indicatorView.layoutParams = itemParams

                indicatorView.setBackgroundResource(R.drawable.bg_indicator_item)
                indicatorView.backgroundTintList = defaultIndicatorBackground
            }
        }
    }

    /**
     * Removes any pending autoScrollTask so it does not run after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(autoScrollTask)
    }

    override fun onPause() {
        super.onPause()
        handler?.removeCallbacks(autoScrollTask)
    }

    override fun onResume() {
        super.onResume()
        // Removing before posting keeps at most one autoScrollTask queued, even after repeated
        // resumes; the first advance comes 3000 ms after resuming.
        handler?.removeCallbacks(autoScrollTask)
        handler?.postDelayed(autoScrollTask, 3000L)
    }
}
