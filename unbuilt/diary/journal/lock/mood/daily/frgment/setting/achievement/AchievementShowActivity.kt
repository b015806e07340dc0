/*
 * Full-screen activity that shows the achievements chosen by id in the intent, one per pager page,
 * with animated lights and a glowing badge. onCreate filters the repository list by those ids,
 * steps each level back by one, and then calls setupViews. setupViews sizes the views, paints the
 * gradient title, builds the pager and starts the animations. selectedIndex is the shared state:
 * the page listener writes it and then refreshes the detail texts and the dot row, and the share
 * button reads it to choose the achievement and level it forwards. Launcher starts the screen for
 * a result with a list of ids.
 */
package diary.journal.lock.mood.daily.frgment.setting.achievement

import Q8.AchievementShowBinding
import X2.OnViewClickListener
import a9.Achievement
import a9.AchievementAnimationListener
import a9.AchievementRepository
import A6.BackgroundTask
import C5.TimeFormatter
import app.base.BaseActivity
import b9.ScalePageTransformer
import app.util5.ScreenUtils as DisplayUtil
import k9.ViewUtil
import n5.StringUtil
import locale.LocaleHelper
import u9.ListUtil

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.view.RoundImageView

import java.util.ArrayList
import java.util.Locale

class AchievementShowActivity : BaseActivity() {

    companion object {

        /**
         * Intent extra key, kept encoded in the source and decoded when the class is initialized.
         */
        @JvmField
        val EXTRA_IDS = StringUtil.decode("CmMsaT92Am1UbhBfC2Rz", "Hd9zHkES")

        @JvmField
        val LAUNCHER = Launcher()
    }

    lateinit var binding: AchievementShowBinding

    /**
     * Index into achievements of the page in view; the page listener writes it, and the share
     * button and dot row read it.
     */
    var selectedIndex = 0

    /**
     * Set in onCreate before setupViews runs; every later read depends on that order.
     */
    lateinit var achievements: List<Achievement>

    override fun finish() {
        super.finish()
        // Passing 0, 0 turns off the exit transition, so the screen closes without animation.
        overridePendingTransition(0, 0)
    }

    fun showIndicators(achievements: List<Achievement>) {
        // The whole dot row is rebuilt on each call, so calling this after every page change
        // leaves exactly one selected dot.
        binding.indicatorLayout.removeAllViews()

        val count = achievements.size

        // A single achievement gets no dots at all.
        if (count > 1) {
            for (i in 0 until count) {
                val indicator = ImageView(this)

                val size = resources.getDimensionPixelSize(R.dimen.dp_8)
                val params = LinearLayout.LayoutParams(size, size)
                // Half the dot size on each side: a 16 px dot gets 8 px left and right, so the gap
                // between dots equals one dot width.
                val margin = size / 2
                params.setMargins(margin, 0, margin, 0)

                indicator.layoutParams = params

                if (i == selectedIndex) {
                    indicator.setImageResource(R.drawable.dot_selected)
                } else {
                    indicator.setImageResource(R.drawable.dot_unselect)
                }

                binding.indicatorLayout.addView(indicator)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.FullScreenTheme_FullScreen)
        useAppTheme = false

        binding = AchievementShowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The loop below requires this list to be present.
        val ids = intent.getIntegerArrayListExtra(EXTRA_IDS)?.let { ListUtil.take(3, it) }

        val allAchievements = AchievementRepository.getAll(this)

        val list = ArrayList<Achievement>()

        // Keeps the repository's order rather than the order of the ids, and an id with no match
        // adds nothing.
        for (achievement in allAchievements) {
            if (achievement.id in ids!!) {
                list.add(achievement)
            }
        }
        achievements = list

        // Start the shown level one below the reached one
        achievements.forEach {
            // Level 0 is left as it is; level 3 gives lastLevel 2.
            if (it.level != 0) {
                it.lastLevel = it.level - 1
            }
        }

        // This must run after achievements is set, because setupViews reads it.
        setupViews(0)
    }

    override fun setScreenName() {
        screenName = StringUtil.decode("IGMEaS12P20IbgNTIm8PQSx0G3YjdHk=", "2YswXUiA")
    }

    override fun setupViews(position: Int) {
        setFullScreen(true)
        (binding.card.cardImage as RoundImageView).setRound(2, DisplayUtil.dp2px(this, 12f))

        val layoutParams = binding.shareButton.layoutParams as ConstraintLayout.LayoutParams
        // The top margin equals the status bar height, so the button sits below the status bar in
        // full-screen mode.
        layoutParams.setMargins(0, DisplayUtil.getStatusBarHeight(this), binding.shareButton.resources.getDimensionPixelSize(R.dimen.dp_24,), 0)
        binding.shareButton.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                // The page listener's modulo keeps selectedIndex inside the list.
                val achievement = achievements[selectedIndex]
                val level = achievements[selectedIndex].levelIndex()
                val intent = Intent(this@AchievementShowActivity, AchievementShareActivity::class.java)
                intent.putExtra(AchievementShareActivity.EXTRA_ACHIEVEMENT, achievement)
                intent.putExtra(AchievementShareActivity.EXTRA_LEVEL, level)
                startActivity(intent)
            }
        })

        val screenWidth = resources.displayMetrics.widthPixels
        // The light images get the screen width and 1.3 times that as height, so 1080 px gives
        // 1080 × 1404. The badge gets 1.53 times the width, which is 1652 px.
        val cardSize = (screenWidth * 1.3).toInt()

        var params = binding.leftLightImage.layoutParams
        params.width = screenWidth
        params.height = cardSize

        params = binding.rightLightImage.layoutParams
        params.width = screenWidth
        params.height = cardSize

        params = binding.badgeImage.layoutParams
        params.height = (screenWidth * 1.53f).toInt()

        // The glow fades from full to 30% opacity over 2 s and back again, without end.
        val animation = AlphaAnimation(1.0f, 0.3f).apply {
            duration = 2000
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        binding.glowImage.startAnimation(animation)

        // A multiplier of 0.85 pulls wrapped lines closer together.
        binding.titleText.setLineSpacing(0f, 0.85f)

        val currentLang = LocaleHelper.getCurrent(this).locale.language

        // One language gets a fixed title that may wrap to two lines. All other languages use the
        // localized string on one line, followed by a zero-width space.
        if (currentLang == StringUtil.decode("BWU=", "BVWoeegd")) {
            binding.titleText.maxLines = 2

            val txtOverflow = StringUtil.decode("fmU9eilpFGgvbmcKJWypvC9rB3VccydoZOK2iw==", "6B6OEw9V")
            binding.titleText.text = txtOverflow.uppercase(Locale.ROOT)
        } else {
            binding.titleText.maxLines = 1

            val txtOverflow = getString(R.string.awesome_achievements)
            binding.titleText.text = "${txtOverflow.uppercase(Locale.ROOT)} \u200B"
        }

        val textPaint = binding.titleText.paint
        // The text is measured after it is set, so the gradient fits the final string.
        val textWidth = textPaint.measureText(binding.titleText.text.toString())
        val screenLayout = resources.displayMetrics.widthPixels

        // Gradient spanning the centered title text
        val shader = LinearGradient(
            (screenLayout - textWidth) / 2,
            0f,
            (screenLayout + textWidth) / 2,
            0f,
            intArrayOf(
                Color.parseColor(StringUtil.decode("SEZ0Rh85WTdF", "R7k2Ylwf")),
                Color.parseColor(StringUtil.decode("QkYqRg42HEM1", "RhFITErX")),
                Color.parseColor(StringUtil.decode("aEZxQQ02BUZG", "p8K7KClX")),
            ),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP,
        )

        // For a 1080 px screen and 600 px of text, the gradient runs from x 240 to 840. CLAMP
        // holds the end colors beyond that range, and invalidate redraws the text with the new
        // shader.
        binding.titleText.paint.shader = shader
        binding.titleText.invalidate()

        // The close button's styling and text color come from appTheme.
        ViewUtil.applyTheme(appTheme, binding.closeButton)
        binding.closeButton.setTextColor(Color.parseColor(appTheme.textColor()))

        // Draws the first dots with selectedIndex still 0.
        showIndicators(achievements)

        val itemWidth = binding.viewPager.resources.getDimensionPixelSize(R.dimen.dp_335)
        var recyclerViewWidth = resources.displayMetrics.widthPixels

        // On wide screens the pager is narrowed to three page widths
        if (resources.displayMetrics.widthPixels > itemWidth * 3) {
            // With a width of 2800 and an item width of 900, the margin is 50 on each side,
            // leaving 2700.
            val margin = (resources.displayMetrics.widthPixels - itemWidth * 3) / 2
            recyclerViewWidth -= margin * 2

            val recyclerViewParams = binding.viewPager.layoutParams as ConstraintLayout.LayoutParams
            recyclerViewParams.setMargins(margin, 0, margin, 0)
        }

        // The side padding leaves room for neighboring pages. For a width of 1080 and an item of
        // 900, the padding is 90 on each side and minScale is 180/2/900 = 0.1.
        val paddingSize = (recyclerViewWidth - itemWidth).toFloat()
        val minScale = paddingSize / 2 / itemWidth
        val padding = (paddingSize / 2).toInt()

        binding.viewPager.setPadding(padding, 0, padding, binding.viewPager.paddingBottom)
        // ViewPager keeps up to three pages built on each side of the current one.
        binding.viewPager.setOffscreenPageLimit(3)

        // The listener passed here does nothing on click.
        binding.viewPager.setAdapter(AchievementPagerAdapter(this, binding.viewPager, achievements, itemWidth, false, AchievementItemListener()))
        binding.viewPager.b(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The modulo maps any pager position into the list; position 4 with 3 achievements
                // gives 1. The details are refreshed before the dots.
                selectedIndex = position % achievements.size
                showAchievement(selectedIndex)
                showIndicators(achievements)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // minScale follows from the padding above, so it changes with screen width.
        binding.viewPager.y(ScalePageTransformer(0.80f, minScale))
        // Fills the texts for page 0 to match the starting value of selectedIndex.
        showAchievement(0)

        binding.closeButton.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                finish()
            }
        })

        // The message gets two tab names as format arguments.
        val textSpan = getString(R.string.welldone_achieved_achievements, getString(R.string.txt_tab_notifications), getString(
                            R.string.txt_tab_achievements,
                        ))
        binding.messageText.text = textSpan

        // The left light swings from 90° to rest about its top-left corner in 500 ms, reporting to
        // AchievementAnimationListener.
        val animation1 = RotateAnimation(90f, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f).apply {
            duration = 500
            interpolator = LinearInterpolator()
            setAnimationListener(AchievementAnimationListener(this@AchievementShowActivity))
        }
        binding.leftLightImage.startAnimation(animation1)

        // The right light mirrors it, turning from −90° about its top-right corner, and has no
        // listener.
        val animation2 = RotateAnimation(-90f, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f).apply {
            duration = 500
            interpolator = LinearInterpolator()
        }
        binding.rightLightImage.startAnimation(animation2)
    }

    fun showAchievement(position: Int) {
        // position must be a valid list index; callers pass 0 or the result of the modulo.
        val data = achievements[position]

        binding.nameText.text = data.name.uppercase()
        // The date shown belongs to the current level index.
        binding.achievedDateText.text = "${getString(R.string.txt_achieved_on)} ${TimeFormatter.formatDate(this, data.getAchievedTime(data.levelIndex()))}"

        // A new thread starts on every call, so one starts for each page selection.
        Thread(BackgroundTask(6, this, data)).start()

        binding.card.titleText.text = data.name.uppercase(Locale.ROOT)
        val levelMessages = data.levelDescriptions
        val messageIndex = data.levelIndex()
        // Falls back to empty text when no description exists for the level index, as with index 2
        // and only two descriptions.
        binding.card.descriptionText.text = if (levelMessages.size > messageIndex) levelMessages[messageIndex] else ""
    }

    class Launcher {

        /**
         * Sends the ids as an integer list extra and starts the screen for a result under
         * requestCode.
         */
        fun launch(activity: BaseActivity, list: ArrayList<Int?>?, requestCode: Int) {
            val intent = Intent(activity, AchievementShowActivity::class.java)
            intent.putIntegerArrayListExtra(StringUtil.decode("CmMsaT92Am1UbhBfC2Rz", "aFU7hkJf"), list)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
