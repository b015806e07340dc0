/*
 * Displays a swipeable set of achievements picked by ID from an intent extra, with a detail panel,
 * page dots, a gradient headline and entry animations. onCreate inflates the binding, loads every
 * achievement, keeps only the requested IDs and sets showLevel before it calls setupContentView,
 * so binding and achievements must be ready before any view wiring runs. The ViewPager's page
 * listener keeps currentPosition in step with the selected page, then calls updateDetails and
 * updateIndicators to refresh the text and dots. The share icon also reads currentPosition, so it
 * always opens AchievementShareActivity for the visible achievement.
 */
package diary.journal.lock.mood.daily.activity.setting.achievement

import achievement.Achievement
import achievement.AchievementUtils
import achievement.AnimationListener
import achievement.ThumbnailTask
import app.base.BaseActivity
import app.binding.LottieBinding
import click.ClickListener
import text.StringDecoder.decode
import app.analytics.AppUtils as DateUtils
import locale.LocaleHelper as LanguageManager
import app.pager.PageTransformer
import app.util.ListUtils
import app.util5.ColorTints
import app.util5.ScreenUtils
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
import java.util.Locale

class AchievementShowActivity() : BaseActivity() {
    /**
     * Index into achievements of the page on screen; written by onPageSelected and read by the
     * share click and updateIndicators.
     */
    var currentPosition = 0
    lateinit var binding: LottieBinding

    /**
     * Assigned in onCreate before setupContentView runs, so every index lookup below can rely on
     * it.
     */
    lateinit var achievements: List<Achievement>

    override fun finish() {
        super.finish()
        // Passing 0 for both animations removes the exit transition when the screen closes.
        overridePendingTransition(0, 0)
    }

    override fun initViews() {
        logTag = decode("KWMwaTx2FG0sbkdTIW8QQVp0MHYBdHk=", "wLhXYq7g")
    }

    override fun setupContentView(savedInstanceState: Int) {
        setSystemBarsStyle(true)
        binding.detailBinding.roundImage.setRadius(2, ScreenUtils.dp2px(this, 12f))
        binding.iconFive.layoutParams.apply {
            val lpL = this as ConstraintLayout.LayoutParams
            // Uses the status bar height as the top margin so the share icon sits below it, with
            // the standard public margin on the right.
            lpL.setMargins(
                0,
                ScreenUtils.getStatusBarHeight(this@AchievementShowActivity),
                binding.iconFive.resources.getDimensionPixelSize(R.dimen.public_margin),
                0
            )
        }
        binding.iconFive.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Read at tap time, so the share screen gets whichever page is selected at that
                // moment.
                val achievement = achievements[currentPosition]
                val level = achievements[currentPosition].currentLevel()
                val intent = Intent(this@AchievementShowActivity, AchievementShareActivity::class.java)
                intent.putExtra(AchievementShareActivity.EXTRA_ACHIEVEMENT, achievement)
                intent.putExtra(AchievementShareActivity.EXTRA_POSITION, level)
                startActivity(intent)
            }
        })
        val width = resources.displayMetrics.widthPixels
        // Height comes from the screen width, not the screen height; a 1080 px wide screen gives
        // 1404 px.
        val height = resources.displayMetrics.widthPixels * 1.3
        binding.iconTwo.layoutParams.width = width
        binding.iconTwo.layoutParams.height = height.toInt()
        binding.iconThree.layoutParams.width = width
        binding.iconThree.layoutParams.height = height.toInt()
        // Also scaled from width: 1080 × 1.53 = 1652.4, truncated to 1652 px.
        binding.iconOne.layoutParams.height = (width * 1.53f).toInt()

        // 设置淡入淡出动画
        val fadeAnimation = AlphaAnimation(1.0f, 0.3f)
        // Fades between full and 30% opacity over 2 s, reversing each time and repeating with no
        // end.
        fadeAnimation.duration = 2000
        fadeAnimation.repeatMode = Animation.REVERSE
        fadeAnimation.repeatCount = Animation.INFINITE
        binding.iconFour.startAnimation(fadeAnimation)

        val textView = binding.actionText
        // 减小行间距
        textView.setLineSpacing(0f, 0.85f)
        // A matching locale language gets two lines and a decoded headline; any other language
        // gets one line and the localized string plus a zero-width space.
        val string = if (LanguageManager.getInstance(this@AchievementShowActivity).locale.language == decode(
                "IWU=",
                "NoTFS896"
            )
        ) {
            textView.maxLines = 2
            decode(
                "DWUWei9pJWgBbnMKK2z0vCxrH3VbcxRoWOLoiw==",
                "xhydY04t"
            ).uppercase(Locale.ROOT)
        } else {
            textView.maxLines = 1
            this@AchievementShowActivity.getString(R.string.achievement_activity_dear)
                .uppercase(Locale.ROOT) + " \u200b"
        }
        textView.text = string

        // 定义渐变颜色
        val gradientColors = intArrayOf(
            Color.parseColor(decode("ZkYiRgU5czdF", "5fecX3Ko")),
            Color.parseColor(decode("ZkYiRgU2AEM1", "MI4CXPST")),
            Color.parseColor(decode("ZkYiQQU2AEZG", "ajbLy3iM"))
        )

        // 计算文本宽度用于渐变
        val paint = textView.paint
        // Measured only after the text is set, so the gradient spans the headline actually drawn.
        val textWidth = paint.measureText(textView.text.toString())
        val gradientSize = textWidth

        // 设置渐变位置
        val positions = floatArrayOf(0.0f, 0.5f, 1.0f)

        // 创建线性渐变
        // 渐变覆盖屏幕居中的文本宽度，超出文本部分使用固定颜色
        val textCenterX = resources.displayMetrics.widthPixels.toFloat()
        // Right edge of text of width w centred on a screen of width W is (W + w) / 2; with W =
        // 1080 and w = 600 the gradient runs from 240 to 840, and CLAMP keeps the end colours
        // beyond that span.
        val rightStartX = (textCenterX + gradientSize) / 2f

        val gradient = LinearGradient(
            rightStartX - gradientSize,  // 左侧起始点（在文本左侧）
            0f,                                   // Y起始位置
            rightStartX,                          // 右侧结束点（在文本右侧）
            0f,                                   // Y结束位置
            gradientColors,
            positions,
            Shader.TileMode.CLAMP
        )

        // 应用渐变到文本
        paint.shader = gradient
        // The shader is set on the paint directly, so the view must be redrawn for it to show.
        textView.invalidate()
        ColorTints.tintAccent(theme, binding.titleText)
        binding.titleText.setTextColor(Color.parseColor(theme.getLinkColor()))
        // Runs before the pager exists, so the first highlighted dot is index 0.
        updateIndicators(achievements)

        // 设置ViewPager
        // 计算合适的页面宽度
        val viewPager = binding.viewPager
        val pageWidth = viewPager.resources.getDimensionPixelSize(R.dimen.public_set_icon_feel2)

        // ViewPager 页面宽度 - 用于计算 padding
        var viewPagerWidth = resources.displayMetrics.widthPixels
        // 如果屏幕宽度足够，设置ViewPager的左右边距以便显示三个页面
        if (resources.displayMetrics.widthPixels > pageWidth * 3) {
            // 设置ViewPager居中显示，留出左右边距
            val sideMargin = (resources.displayMetrics.widthPixels - pageWidth * 3) / 2
            // For W = 1080 and pageWidth = 300, 1080 > 900, so sideMargin = 90 and the pager
            // becomes 900 px wide.
            viewPagerWidth -= sideMargin * 2
            binding.viewPager.layoutParams.apply {
                val lps = this as ConstraintLayout.LayoutParams
                lps.setMargins(sideMargin, 0, sideMargin, 0)
            }
        }
        // 将左右 padding 换算为相对页面宽度的偏移量，传给页面变换器
        // paddingLeft = (viewPagerWidth - pageWidth) / 2
        val paddingLeft = (viewPagerWidth - pageWidth) / 2
        // Continuing that case, paddingLeft = (900 − 300) / 2 = 300, so the offset is 1.0 page
        // width on each side for the transformer.
        val horizontalOffset = paddingLeft.toFloat() / pageWidth
        val horizontalPaddingPx = paddingLeft
        viewPager.setPadding(
            horizontalPaddingPx,
            0,
            horizontalPaddingPx,
            binding.viewPager.paddingBottom
        )
        // ViewPager keeps three pages on each side of the current one alive, so padded neighbours
        // are already built when they scroll in.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = AchievementPagerAdapter(
            this,
            binding.viewPager,
            achievements,
            pageWidth,
            false,
            AchievementShowActivityCallback()
        )
        // 设置页面变化监听器
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The modulo maps any page position onto a list index; position 7 with three
            // achievements gives 1.
            override fun onPageSelected(position: Int) {
                // 确保currentPosition在achievements范围内
                currentPosition =
                    position % achievements.size
                updateDetails(currentPosition)
                updateIndicators(achievements)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        viewPager.setPageTransformer(
            false,
            PageTransformer(0.8f, horizontalOffset)
        )

        // 初始化详情内容
        updateDetails(0)

        /**
         * 点击关闭
         */
        val closeListener = object : ClickListener() {
            override fun onViewClick(v: View?) {
                finish()
            }
        }
        binding.run {
            // Tapping the title text closes the screen.
            titleText.setOnClickListener(closeListener)
        }

        // Fills the limit message with the share logo text and the period string.
        val text = getString(
            R.string.achievement_activity_limit,
            getString(R.string.share_logo),
            getString(R.string.public_period)
        )
        binding.hintText.text = text

        // 旋转动画：从90度转回0度，以左上角为轴心
        val animation2 = RotateAnimation(
            90f,  // 起始角度
            0f,  // 结束角度
            Animation.RELATIVE_TO_SELF, 0.0f,  // pivotX：相对自身宽度的0%（左边）
            Animation.RELATIVE_TO_SELF, 0.0f   // pivotY：相对自身高度的0%（顶部）
        ).apply {
            duration = 500
            interpolator = LinearInterpolator()
            // Only this rotation gets the listener; the mirrored one below has none.
            setAnimationListener(AnimationListener(this@AchievementShowActivity))
        }
        // Swings iconTwo from 90° back to 0° about its top-left corner in 500 ms.
        binding.iconTwo.startAnimation(animation2)

        // 图3：从-90度转回0度，以右上角为轴心
        val animation3 = RotateAnimation(
            -90f,  // 起始角度
            0f,   // 结束角度
            Animation.RELATIVE_TO_SELF, 1.0f,  // pivotX：相对自身宽度的100%（右边）
            Animation.RELATIVE_TO_SELF, 0.0f   // pivotY：相对自身高度的0%（顶部）
        ).apply {
            duration = 500
            interpolator = LinearInterpolator()
        }
        // Mirrors the previous swing about iconThree's top-right corner with the same timing.
        binding.iconThree.startAnimation(animation3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before inflation so the layout is built with this theme's attributes.
        setTheme(R.style.setting_style)
        enabled = false
        binding = LottieBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extra =
            intent.getIntegerArrayListExtra(EXTRA_IDS)?.let { ListUtils.convert(3, it) }
        val allAchievement = AchievementUtils.getAchievementList(this)

        // Keeps the order of the full achievement list, not the order of the IDs passed in.
        achievements = allAchievement.filter {
            extra!!.contains(it.id)
        }
        achievements.forEach {
            val state = it.level
            // showLevel becomes one less than a nonzero level, so level 3 gives 2; level 0 leaves
            // showLevel unchanged.
            if (state != 0) {
                it.showLevel = state - 1
            }
        }

        setupContentView(0)
    }

    /**
     * Clears and rebuilds every dot on each call; with one or no achievement the row stays empty.
     */
    fun updateIndicators(achs: List<Achievement>) {
        binding.buttonsLayout.removeAllViews()
        if (achs.size > 1) {
            for (i in achs.indices) {
                val ts = ImageView(this)
                val size = resources.getDimensionPixelSize(
                    R.dimen.public_set_edit_layout2
                )
                val ll = LinearLayout.LayoutParams(
                    size,
                    size
                )
                // Half a dot of margin on each side puts exactly one dot width between neighbours.
                ll.setMargins(
                    size / 2, 0, size / 2, 0
                )
                ts.layoutParams = ll
                if (i == currentPosition) {
                    ts.setImageResource(R.drawable.android_progress_yellow_scale)
                } else {
                    ts.setImageResource(R.drawable.android_progress_yellow_gray)
                }
                binding.buttonsLayout.addView(ts)
            }
        }
    }

    /**
     * Fills the header, unlock time and description for the achievement at position and starts a
     * new thumbnail thread on every call.
     */
    fun updateDetails(position: Int) {
        val ach = achievements[position]
        binding.subtitleText.text = ach.name.uppercase(Locale.ROOT)
        val unlockTimeString =
            getString(R.string.title_unlock) + " " + DateUtils.formatDateTimeOnly(
                this,
                ach.timeAt(ach.currentLevel())
            )
        binding.footerText.text = unlockTimeString
        Thread(ThumbnailTask(1, this, ach)).start()
        binding.detailBinding.titleText.text = ach.name.uppercase(Locale.ROOT)

        val v = ach.currentLevel()
        val levelTexts = ach.descriptions
        // Descriptions are indexed by current level; level 2 with only two entries falls back to
        // an empty string.
        val content = if (levelTexts.size > v) {
            levelTexts[v]
        } else ""
        binding.detailBinding.valueText.text = content
    }

    companion object {
        @JvmField
        val EXTRA_IDS = decode("BWNRaQJ2AW0sbkdfIGRz", "C6d9gdBP")
    }
}
