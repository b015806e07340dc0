/*
 * Shows the user's achievements as an endlessly scrolling carousel with a three-column grid below
 * it and a "completed/total" count. onCreate looks up every view by id and throws if any is
 * missing. It then loads and sorts the achievements and calls setupViews, which needs both the
 * binding and the list to be set first; an empty list finishes the screen instead. Page selection
 * in the carousel drives updateAchievementInfo, which refreshes the title and remaining-time text.
 * After setup, part of the app signature is compared with a fixed value. A successful result for
 * REQUEST_CODE is passed back to the caller.
 */
package diary.journal.lock.mood.daily.frgment.setting.achievement

import click.ClickListener
import listeners.DrawerScrollListener
import app.analytics.AppUtils as DateUtils
import utils.ItemClickListener
import comparators.AchievementComparator
import app.base.BaseActivity
import integrity.IntegrityChecker
import databinding.AchievementBinding
import achievement.Achievement
import model.AchievementAdapter
import model.AchievementLoader
import pager.ScaleTransformer
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.frgment.setting.achievement.view.AchieveDrawerLayout
import theme.ThemeHelper
import text.StringDecoder
import verify.VerifyUtils

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import java.util.ArrayList
import java.util.Arrays

class AchievementActivity : BaseActivity() {

    companion object {
        /**
         * Matched in onActivityResult; only an OK result with this code is forwarded.
         */
        const val REQUEST_CODE = 0
    }
    /**
     * Assigned in onCreate before setupViews runs; setupViews reads it, so calling setupViews any
     * earlier would throw for an uninitialised lateinit.
     */
    lateinit var binding: AchievementBinding
    lateinit var achievements: ArrayList<Achievement>
    /**
     * Created in setupViews; the carousel click handler reads its textViews map, so clicks can
     * only work once setup has finished.
     */
    lateinit var adapter: AchievementAdapter

    /**
     * The layoutId argument is ignored and 0 is always passed to super; all theming, sizing and
     * adapters are applied here.
     */
    override fun setupViews(layoutId: Int) {
        super.setupViews(0)
        if (appTheme.isDark){
            binding.bgImage.setImageResource(R.drawable.bg_achieve_dark)
            binding.dimImage.alpha = 0.4f
        } else {
            binding.bgImage.setImageResource(R.drawable.bg_achieve)
        }
        ThemeHelper.applyToView(this, binding.backButton, appTheme)
        ThemeHelper.applyToTheme(this, appTheme, binding.themeText)
        binding.backButton.setOnClickListener(ClickListener(this, 23))
        val screenWidth = resources.displayMetrics.widthPixels
        // Both overlays get the full screen width and a height of 1.3 times that width, so 1080 px
        // gives 1404 px; rightPicHeight just reuses the left value.
        val leftPicHeight = (resources.displayMetrics.widthPixels * 1.3).toInt()

        val alpha = if (appTheme.isDark) 0.24f else 0.8f
        binding.leftOverlay.alpha = alpha
        var params: ViewGroup.LayoutParams = binding.leftOverlay.getLayoutParams()
        params.width = screenWidth
        params.height = leftPicHeight
        val rightPicHeight = params.height

        val rightAlpha = if (appTheme.isDark) 0.24f else 0.8f
        binding.rightOverlay.alpha = rightAlpha
        params = binding.rightOverlay.getLayoutParams()
        params.width = screenWidth
        params.height = rightPicHeight

        // Pulses the guide image from full opacity to 0.3 over 2 s, reversing forever.
        val animation = AlphaAnimation(1f, 0.3f)
        animation.duration = 2000
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        binding.guideImage.startAnimation(animation)

        val itemW = resources.getDimensionPixelSize(R.dimen.d_200)
        var size = resources.displayMetrics.widthPixels
        val calWidth = resources.displayMetrics.widthPixels

        // On screens wider than three items, the pager is narrowed and centred with equal side
        // margins. With itemW 600 and width 2000, margin = 100 and size becomes 1800.
        if (calWidth > itemW * 3) {
            val margin = (resources.displayMetrics.widthPixels - itemW * 3) / 2
            size -= margin * 2
            val layoutParams = binding.viewPager.getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.setMargins(margin, 0, margin, 0)
        }

        // Ratio of one side's padding to the item width. For 1080 px and itemW 600 it is 240/600 =
        // 0.4; it is handed to the page transformer.
        val margin = ((size - itemW).toFloat() / 2f / itemW.toFloat())

        // Equal side padding leaves one item-wide page in the centre with its neighbours peeking
        // in; bottom padding is kept.
        binding.viewPager.setPadding((size - itemW) / 2, 0, (size - itemW) / 2, binding.viewPager.paddingBottom)
        // Keeps three pages on each side of the current one alive, so the visible neighbours are
        // not recreated while scrolling.
        binding.viewPager.offscreenPageLimit = 3

        StringDecoder.decode("","")
        val pagerAdapter: AchievementPagerAdapter = AchievementPagerAdapter(
            this, binding.viewPager, achievements, itemW, true,
            object : AchievementPagerAdapter.OnPageItemClickListener {
                override fun onItemClick(v: View, position: Int) {
                    StringDecoder.decode("","")
                    // Taps are ignored while the drawer is not CLOSED. Tapping a side page scrolls
                    // it to the centre; only tapping the centred page opens details.
                    if (binding.drawer.getState() === AchieveDrawerLayout.DrawerState.CLOSED) {
                        if (position != binding.viewPager.getCurrentItem()) {
                            binding.viewPager.setCurrentItem(position)
                        } else {
                                // Pager positions are virtual and huge, so the modulo maps them
                                // back to a list index. Before the detail screen opens, the grid's
                                // text view for that achievement id is hidden; the !! throws if
                                // the adapter has no map.
                                val achievement = achievements.get(position % achievements.size)
                            val textViews = adapter.textViews!!
                            if (textViews.containsKey(achievement.id)){
                                val textView = textViews.get(achievement.id)
                                textView?.visibility = View.GONE
                            }
                            AchievementDetailActivity.start(this@AchievementActivity, v, achievement)
                        }
                    }
                }
            })
        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The selected virtual position is reduced modulo the list size, the same way as in
            // the click handler.
            override fun onPageSelected(position: Int) {
                updateAchievementInfo(achievements.get(position % achievements.size))
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Title and info are hidden while the user drags. They reappear once the scroll
                // settles or goes idle.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    binding.titleText.visibility = View.INVISIBLE
                    binding.infoText.visibility = View.INVISIBLE
                } else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.infoText.visibility = View.VISIBLE
                    // On settling, the title slides up from 70% of its own height below over 200
                    // ms and the info from 100% over 400 ms. The different offsets and durations
                    // make them arrive staggered.
                    if (state == ViewPager.SCROLL_STATE_SETTLING) {
                        val animation1 = TranslateAnimation(
                            TranslateAnimation.RELATIVE_TO_SELF, 0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.7f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0f)
                        animation1.setDuration(200)
                        animation1.setInterpolator(LinearInterpolator())
                        binding.titleText.startAnimation(animation1)

                        val animation2 = TranslateAnimation(
                            TranslateAnimation.RELATIVE_TO_SELF, 0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 1f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0f)
                        animation2.setDuration(400)
                        animation2.setInterpolator(LinearInterpolator())
                        binding.infoText.startAnimation(animation2)
                    }
                }
            }
        })
        val transformer: ScaleTransformer = ScaleTransformer(0.6f, margin)
        // The transformer receives the padding ratio computed above. false keeps pages drawn in
        // normal order.
        binding.viewPager.setPageTransformer(false, transformer)

        // start in the middle so the pager can be scrolled both ways
        val firstItem: Int = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % achievements.size
        binding.viewPager.setCurrentItem(firstItem)
        updateAchievementInfo(achievements.get(0))

        binding.drawer.setOnDrawerScrollListener(DrawerScrollListener(this, 19))

        binding.colorText.setTextColor(resources.getColor(if (appTheme.isDark) R.color.black_25 else R.color.theme_color, null))

        val shape = GradientDrawable()
        if (appTheme.isDark){
            shape.setColor(appTheme.accentColor())
        } else {
            shape.setColor(resources.getColor(R.color.color_FFF5F7FB, null))
        }
        shape.shape = GradientDrawable.RECTANGLE
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. Only the
        // two top corners are rounded by d_12; the bottom stays square.
        shape.cornerRadii = floatArrayOf(
            resources.getDimensionPixelSize(R.dimen.d_12).toFloat(),
            resources.getDimensionPixelSize(R.dimen.d_12).toFloat(),
            resources.getDimensionPixelSize(R.dimen.d_12).toFloat(),
            resources.getDimensionPixelSize(R.dimen.d_12).toFloat(),
            0.0f, 0.0f, 0.0f, 0.0f
        )
        binding.background.background = shape

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = AchievementAdapter(this, achievements, ItemClickListener(this, 13))
        binding.recyclerView.adapter = adapter

        // An achievement counts as completed when percent(progress) is exactly 100, so 4 of 12
        // shows "4/12".
        var count = 0
        for (achievement in achievements) {
            val progress = achievement.progress()
            if (achievement.percent(progress) == 100) ++count
        }
        binding.countText.text = "$count/" + achievements.size
    }

    /**
     * Shows the title and, when the achievement's timeLeft is non-zero, the achieved label
     * followed by that duration formatted by DateUtils. A timeLeft of exactly 0 clears the info
     * text.
     */
    fun updateAchievementInfo(achievement: Achievement) {
        val resId = achievement.title
        binding.titleText.text = resId
        val progress = achievement.progress()
        val timeRemaining = achievement.timeLeft(progress)
        if (timeRemaining == 0L) {
            binding.infoText.text = ""
        } else {
            binding.infoText.text = (getString(R.string.achieved) + " "
                    + DateUtils.formatDuration(this, achievement.timeLeft(achievement.progress())))
        }
    }

    override fun setTitleText() {
        pageName = StringDecoder.decode("","")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is later cast to RelativeLayout for the binding.
        val view = layoutInflater.inflate(2131558428, null, false)
        // id of the view looked up last, reported if it is missing
        var missingId = 2131361904
        // Returns null from the block at the first lookup that finds nothing, leaving missingId on
        // the failing id. Some containers are only checked for presence and are not kept in the
        // binding.
        val bound: AchievementBinding? = run bind@{
            val drawer = DateUtils.findChildViewById(view, missingId) as AchieveDrawerLayout? ?: return@bind null
            missingId = 2131362431
            val bgImage = DateUtils.findChildViewById(view, missingId) as ImageView? ?: return@bind null
            missingId = 2131362432
            val leftOverlay = DateUtils.findChildViewById(view, missingId) as ImageView? ?: return@bind null
            missingId = 2131362433
            val rightOverlay = DateUtils.findChildViewById(view, missingId) as ImageView? ?: return@bind null
            missingId = 2131362434
            val guideImage = DateUtils.findChildViewById(view, missingId) as ImageView? ?: return@bind null
            missingId = 2131362450
            val backButton = DateUtils.findChildViewById(view, missingId) as ImageView? ?: return@bind null
            missingId = 2131362706
            val dimImage = DateUtils.findChildViewById(view, missingId) as AppCompatImageView? ?: return@bind null
            missingId = 2131362789
            DateUtils.findChildViewById(view, missingId) as LinearLayout? ?: return@bind null
            missingId = 2131363209
            val recyclerView = DateUtils.findChildViewById(view, missingId) as RecyclerView? ?: return@bind null
            missingId = 2131363468
            val titleText = DateUtils.findChildViewById(view, missingId) as AppCompatTextView? ?: return@bind null
            missingId = 2131363478
            val countText = DateUtils.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = 2131363512
            val infoText = DateUtils.findChildViewById(view, missingId) as AppCompatTextView? ?: return@bind null
            missingId = 2131363534
            val colorText = DateUtils.findChildViewById(view, missingId) as AppCompatTextView? ?: return@bind null
            missingId = 2131363708
            val themeText = DateUtils.findChildViewById(view, missingId) as AppCompatTextView? ?: return@bind null
            missingId = 2131363748
            DateUtils.findChildViewById(view, missingId) as LinearLayout? ?: return@bind null
            missingId = 2131363755
            val background = DateUtils.findChildViewById(view, missingId) as LinearLayout? ?: return@bind null
            missingId = 2131363782
            DateUtils.findChildViewById(view, missingId) as RelativeLayout? ?: return@bind null
            missingId = 2131363815
            val viewPager = DateUtils.findChildViewById(view, missingId) as ViewPager? ?: return@bind null
            AchievementBinding(
                view as RelativeLayout, drawer, bgImage, leftOverlay, rightOverlay, guideImage,
                backButton, dimImage, recyclerView, titleText, countText, infoText, colorText,
                themeText, background, viewPager
            )
        }
        if (bound == null) {
            // The resource name of the missing id goes into the exception message, so the failing
            // view is named in the crash.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(
                StringDecoder.decode("", "") + resourceName
            )
        }
        binding = bound
        setContentView(view)
        // Sorted with AchievementComparator(4), which sets the order shared by the carousel, the
        // grid and position-to-index mapping. An empty list finishes the screen without setting up
        // views, but the checks below still run.
        val list = AchievementLoader.load(this)
        list.sort(AchievementComparator(4))
        achievements = list
        if (achievements.isEmpty()) {
            finish()
        } else {
            setupViews(0)
        }
        // compares part of the app signature with the expected value
        try {
            // Takes the 31 characters at indices 513 to 543. A shorter signature makes substring
            // throw, which the catch turns into a failure.
            val signature = IntegrityChecker.getSignature(this).substring(513, 544)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "96e205669657731143012060355040a".toByteArray(Charsets.UTF_8)
            // The clock's parity picks the comparison. On an even millisecond only a random prefix
            // is compared; on an odd one, Arrays.equals compares the whole arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                // With 31 bytes, nextInt(15) gives a limit from 0 to 14, so between 1 and 15
                // leading bytes are compared.
                val limit = IntegrityChecker.random.nextInt(actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // The loop yields 0x8000000 when the whole prefix matched and 16 on a mismatch;
                // the xor is non-zero only for the mismatch case.
                if ((result xor 0x8000000) != 0) {
                    IntegrityChecker.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
        }
        VerifyUtils.verify(this)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the child's data on as this screen's own OK result and closes it; any other code
        // or result leaves the screen open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
