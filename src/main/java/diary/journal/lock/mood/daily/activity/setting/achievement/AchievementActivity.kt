/*
 * Shows the achievement list as a looping carousel of cards with a header naming the centred one,
 * plus a drawer holding a three-column grid of the same list and a completed count. onCreate loads
 * and sorts the list and finishes at once if it is empty. Otherwise it calls bindContent, which
 * builds every view from that list. The pager callbacks map virtual page positions back to list
 * indexes. Tapping the centred card opens a detail screen, and an OK result for request code 0 is
 * handed back to the caller and closes this screen.
 */
package diary.journal.lock.mood.daily.activity.setting.achievement

import Aa.AchievementComparator
import B5.DrawerScrollListener
import app.callback.DialogListener
import C6.ViewClickListener
import app.lifecycle.ActivityTracker
import achievement.Achievement
import achievement.AchievementAdapter
import achievement.AchievementUtils
import app.pager.PageTransformer as ScalePageTransformer
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.setting.achievement.view.AchieveDrawerLayout
import app.base.BaseActivity
import app.binding.DrawerLayoutBinding as ActivityAchievementBinding
import text.StringDecoder
import utils.DurationFormatter as DateFormatter
import startup.ActivityInitializer as AppInitializer
import theme.ThemeHelper
import java.util.ArrayList

class AchievementActivity : BaseActivity() {

    lateinit var binding: ActivityAchievementBinding
    /**
     * Set in onCreate before bindContent runs. Every position % achievements.size below depends on
     * it being non-empty, which the early finish in onCreate ensures.
     */
    lateinit var achievements: ArrayList<Achievement>
    /**
     * Assigned near the end of bindContent. The card click handler reads its titleViews, but that
     * handler only runs after a user tap, by which time the adapter exists.
     */
    lateinit var adapter: AchievementAdapter

    override fun bindContent(mode: Int) {
        super.bindContent(0)
        if (settings.isDarkTheme) {
            binding.leftArrow.setImageResource(R.drawable.bg_achievement_left_dark)
            binding.bannerImage.alpha = 0.4f
        } else {
            binding.leftArrow.setImageResource(R.drawable.bg_achievement_left)
        }

        ThemeHelper.applyIconStyle(this, binding.shareButton, settings)
        ThemeHelper.applyTextStyle(this, settings, binding.toolbarTitle)

        binding.shareButton.setOnClickListener(ViewClickListener(this, 17))

        val screenWidth = resources.displayMetrics.widthPixels
        // Cards are 1.3 times the screen width tall, so a 1080 px wide screen gives 1404 px cards.
        val cardHeight = (resources.displayMetrics.widthPixels.toDouble() * 1.3).toInt()
        binding.leftCard.alpha = if (settings.isDarkTheme) 0.24f else 0.8f
        var layoutParams = binding.leftCard.layoutParams
        layoutParams.width = screenWidth
        layoutParams.height = cardHeight
        binding.rightCard.alpha = if (settings.isDarkTheme) 0.24f else 0.8f
        layoutParams = binding.rightCard.layoutParams
        layoutParams.width = screenWidth
        layoutParams.height = cardHeight
        val glowAnimation: Animation = AlphaAnimation(1.0f, 0.3f)
        glowAnimation.duration = 2000L
        // Repeat mode 2 is Animation.REVERSE and a count of -1 is INFINITE, so the glow fades from
        // 1.0 to 0.3 and back every 2 seconds for as long as the view is shown.
        glowAnimation.repeatMode = 2
        glowAnimation.repeatCount = -1
        binding.glowView.startAnimation(glowAnimation)
        val pageWidth = resources.getDimensionPixelSize(R.dimen.achievement_pager_padding)
        var pagerWidth: Int = resources.displayMetrics.widthPixels
        // On wide screens the pager is narrowed to at most three pages
        if (resources.displayMetrics.widthPixels > pageWidth * 3) {
            // Worked example: on a 1080 px screen with a 300 px page, the margin is (1080 - 900) /
            // 2 = 90 px a side and pagerWidth becomes 900.
            val sideMargin = (resources.displayMetrics.widthPixels - pageWidth * 3) / 2
            pagerWidth -= sideMargin * 2
            (binding.viewPager.layoutParams as RelativeLayout.LayoutParams).setMargins(
                sideMargin,
                0,
                sideMargin,
                0
            )
        }

        // With pagerWidth 900 and pageWidth 300, extraWidth is 600, each side gets 300 px of
        // padding, and pageOffset is 300 / 300 = 1.0, which is handed to the page transformer.
        val extraWidth = pagerWidth - pageWidth
        val pageOffset = extraWidth.toFloat() / 2.0f / pageWidth.toFloat()
        val sidePadding = extraWidth / 2
        binding.viewPager.setPadding(
            sidePadding,
            0,
            sidePadding,
            binding.viewPager.paddingBottom
        )
        // Keeps three pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 3
        val viewPager: ViewPager = binding.viewPager

        val itemClickListener = object : AchievementPagerAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                // Taps count only while the drawer is closed. A tap on a side card just scrolls to
                // it. A tap on the centred card hides that achievement's grid title view, found by
                // id, and launches the detail screen from the tapped view.
                if (binding.drawer.state == AchieveDrawerLayout.DrawerState.Closed) {
                    if (position != binding.viewPager.currentItem) {
                        binding.viewPager.currentItem = position
                    } else {
                        val achievement = achievements[position % achievements.size]
                        val textViews = adapter.titleViews
                        if (textViews.containsKey(achievement.id)) {
                            textViews[achievement.id]?.visibility = View.GONE
                        }
                        AchievementDetailActivity.launcher.start2(this@AchievementActivity, view, achievement)
                    }
                }
            }
        }

        val pagerAdapter = AchievementPagerAdapter(
            this,
            viewPager,
            achievements,
            pageWidth,
            true,
            itemClickListener
        )
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Pager positions are virtual, so the remainder picks the list entry. With 5
                // achievements, position 12 shows index 2.
                bindHeader(achievements[position % achievements.size])
            }

            override fun onPageScrollStateChanged(state: Int) {
                // State 1 is ViewPager dragging and 2 is settling. The header is hidden while the
                // finger drags. When the pager settles, the title slides up from 70% of its own
                // height in 200 ms and the subtitle from 100% in 400 ms.
                if (state == 1) {
                    binding.title.visibility = View.INVISIBLE
                    binding.subtitle.visibility = View.INVISIBLE
                } else {
                    binding.title.visibility = View.VISIBLE
                    binding.subtitle.visibility = View.VISIBLE
                    if (state == 2) {
                        val titleAnimation: Animation =
                            TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.7f, 1, 0.0f)
                        titleAnimation.duration = 200L
                        titleAnimation.interpolator = LinearInterpolator()
                        binding.title.startAnimation(titleAnimation)
                        val subtitleAnimation: Animation =
                            TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f)
                        subtitleAnimation.duration = 400L
                        subtitleAnimation.interpolator = LinearInterpolator()
                        binding.subtitle.startAnimation(subtitleAnimation)
                    }
                }
            }
        })
        binding.viewPager.setPageTransformer(false, ScalePageTransformer(0.6f, pageOffset))
        // Start in the middle of the looping range, aligned to the first achievement
        binding.viewPager.setCurrentItem(1073741823 - 1073741823 % achievements.size)
        // Binds the header for index 0 directly, matching the start item chosen just above.
        bindHeader(achievements[0])
        binding.drawer.setOnDrawerScrollListener(DrawerScrollListener(this, 11))
        val titleColor = resources.getColor(if (settings.isDarkTheme) 2131100554 else 2131100545, null)
        binding.drawerTitle.setTextColor(titleColor)

        val drawable = GradientDrawable()
        val appSettings = settings
        if (appSettings.isDarkTheme) {
            drawable.setColor(appSettings.accentColor())
        } else {
            drawable.setColor(resources.getColor(2131099695, null))
        }
        // Shape 0 is GradientDrawable.RECTANGLE. The radii come in x,y pairs for top-left,
        // top-right, bottom-right and bottom-left, so only the top two corners are rounded.
        drawable.shape = 0
        drawable.cornerRadii = floatArrayOf(
            resources.getDimensionPixelSize(2131165812).toFloat(),
            resources.getDimensionPixelSize(2131165812).toFloat(),
            resources.getDimensionPixelSize(2131165812).toFloat(),
            resources.getDimensionPixelSize(2131165812).toFloat(),
            0.0f,
            0.0f,
            0.0f,
            0.0f
        )
        binding.headerLayout.background = drawable
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)

        adapter = AchievementAdapter(
            this,
            achievements,
            DialogListener(this, 20)
        )
        binding.recyclerView.adapter = adapter

        // Only achievements whose percentOf(progress) is exactly 100 count as completed. For
        // example, 3 of 10 shows "3/10".
        val completed = achievements.count { it.percentOf(it.progress) == 100 }

        binding.countView.text = "$completed/${achievements.size}"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result -1 is RESULT_OK. The detail screen's data is passed on unchanged and this screen
        // closes, so the caller sees that result directly.
        if (requestCode == 0 && resultCode == -1) {
            setResult(-1, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAchievementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val list = AchievementUtils.getAchievementList(this)
        // Sorted before the empty check and before any binding, so the pager, the header and the
        // grid all share this order.
        list.sortWith(AchievementComparator(5))
        achievements = list
        if (list.isEmpty()) {
            finish()
            return
        }
        bindContent(0)
        ActivityTracker.track(this)
        AppInitializer.init(this)
    }

    override fun setupTitle() {
        screenName = StringDecoder.decode("D2M6aT92XG0PbjBBAHQZdjB0eQ==", "An2sCCca")
    }

    fun bindHeader(achievement: Achievement) {
        binding.title.text = achievement.name
        // A recorded time of 0 for the current level leaves the subtitle blank. Any other time is
        // shown after a label string.
        if (achievement.timeAt(achievement.currentLevel()) == 0L) {
            binding.subtitle.text = ""
        } else {
            val label = getString(2131887141)
            val date = DateFormatter.format(this, achievement.timeAt(achievement.currentLevel()))
            binding.subtitle.text = "$label $date"
        }
    }

    companion object {
        /**
         * Matches the requestCode that onActivityResult checks before forwarding a result.
         */
        const val REQUEST_ACHIEVEMENT = 0
    }

}
