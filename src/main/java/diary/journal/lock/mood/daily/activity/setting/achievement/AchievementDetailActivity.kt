package diary.journal.lock.mood.daily.activity.setting.achievement

import app.util3.AnalyticsLogger
import app.base.BaseActivity
import common.ImagePreloadTask
import common.PreloadTask
import common.TextUtil
import compat.ResourceCompat as DrawableLoader
import databinding.AchievementDetailBinding
import databinding.IncludeBinding
import diary.journal.lock.mood.daily.R
import drawable.AchievementProgressDrawable
import click.ClickListener as OnSingleClickListener
import locale.LocaleHelper
import achievement.Achievement
import achievement.AchievementUtils
import app.cloud.AppPrefs
import text.StringDecoder
import tasks.LoadBackgroundTask
import tasks.LoadIconTask
import androidx.core.app.ActivityOptionsCompat
import app.util5.ScreenUtils as DisplayUtil
import style.ViewStyler
import utils.DurationFormatter
import utils.ViewFinder

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView

import org.json.JSONArray

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.math.min

class AchievementDetailActivity : BaseActivity() {

    lateinit var binding: AchievementDetailBinding
    var tabIndex = 0

    lateinit var achievement: Achievement

    lateinit var decimalFormat: DecimalFormat

    override fun setupContent(state: Int) {
        super.setupContent(0)
        decimalFormat = DecimalFormat(
            StringDecoder.decode("", ""),
            DecimalFormatSymbols(LocaleHelper.settings(this).locale)
        )
        achievement = intent.getSerializableExtra(EXTRA_KEY) as Achievement
        tabIndex = achievement.currentLevel()
        binding.popupContent.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPx(this, 12f))
        Thread(ImagePreloadTask(this, 18)).start()
        binding.popupContent.nameText.text = achievement.name.uppercase()
        binding.popupContent.descriptionText.text = if (achievement.descriptions.size > achievement.currentLevel())
            achievement.descriptions[achievement.currentLevel()] else ""
        val sW = resources.displayMetrics.widthPixels
        val sH = (resources.displayMetrics.widthPixels * 1.3).toInt()
        binding.leftLightImage.layoutParams.width = sW
        binding.leftLightImage.layoutParams.height = sH
        binding.rightLightImage.layoutParams.width = sW
        binding.rightLightImage.layoutParams.height = sH
        var ratio = 1.53f
        binding.backgroundImage.layoutParams.height = (resources.displayMetrics.widthPixels * ratio).toInt()
        if (appTheme.isDark()) {
            binding.rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.titleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.backgroundImage.setImageResource(R.drawable.bg_achievement)
            binding.leftLightImage.alpha = 0.32f
            binding.rightLightImage.alpha = 0.32f
        } else {
            binding.rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.titleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.backgroundImage.setImageResource(R.drawable.bg_achievement_light)
            binding.leftLightImage.alpha = 1f
            binding.rightLightImage.alpha = 1f
        }
        binding.toolbarLayout.setPadding(0, DisplayUtil.statusBarHeight(this), 0, 0)
        ViewStyler.applyTheme(this, binding.closeButton, appTheme)
        binding.closeButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        })
        ViewStyler.applyTheme(this, binding.infoButton, appTheme)
        binding.infoButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                binding.popupLayout.visibility = View.VISIBLE
            }
        })
        ViewStyler.applyTextTheme(this, appTheme, binding.toolbarTitle)
        binding.popupLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                binding.popupLayout.visibility = View.GONE
            }
        })
        binding.timeText.setTextColor(appTheme.accentColor())
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val whiteHex = if (appTheme.isDark()) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        drawable.setColor(Color.parseColor(whiteHex))
        drawable.cornerRadius = resources.getDimensionPixelOffset(R.dimen.dp_20).toFloat()
        drawable.setStroke(
            (resources.getDimension(R.dimen.dp_1_2) * 1.5f).toInt(),
            appTheme.accentColor()
        )
        binding.percentText.background = drawable
        binding.percentText.setTextColor(appTheme.accentColor())
        if (achievement.goals.size != 3) {
            // 简单成就
            var progressColor = achievement.iconAt(achievement.currentLevel())
            //算百分比
            var progress = achievement.percentAt(achievement.currentLevel()) / 100f
            var size = resources.getDimensionPixelSize(R.dimen.dp_161_4)
            var progressDrawable =
                AchievementProgressDrawable(this, progressColor, progress, size)
            binding.badgeImage.setImageDrawable(progressDrawable)
            if (achievement.percentAt(achievement.currentLevel()) == 100) {
                binding.celebrationAnimation.visibility = View.INVISIBLE
                binding.backgroundImage.visibility = View.VISIBLE
                binding.leftLightImage.visibility = View.VISIBLE
                binding.rightLightImage.visibility = View.VISIBLE
                var level = achievement.currentLevel()
                binding.titleText.text = if (achievement.titles.size > level) {
                    achievement.titles[level]
                } else {
                    ""
                }
                if (achievement.id == 10) {
                    binding.titleText.gravity = Gravity.CENTER_VERTICAL
                }
                binding.labelText.text = achievement.detailAt(achievement.currentLevel())
                binding.actionButton.text = getString(R.string.app_share)
                binding.percentText.visibility = View.GONE
                playRotateAnimation()
            } else {
                //非100%隐藏
                binding.celebrationAnimation.visibility = View.INVISIBLE
                binding.backgroundImage.visibility = View.INVISIBLE
                binding.leftLightImage.visibility = View.INVISIBLE
                binding.rightLightImage.visibility = View.INVISIBLE
                binding.titleText.text = achievement.detailAt(achievement.currentLevel())
                binding.labelText.text = ""
                var resId = R.string.app_claim
                when (achievement.id) {
                    6 -> resId = R.string.achievement_description_5
                    7,9 -> resId = R.string.achievement_description_12
                    10 -> resId = R.string.achievement_description_16
                    11 -> resId = R.string.achievement_description_18
                }
                binding.actionButton.text = getString(resId)
                binding.percentText.visibility = View.GONE
                binding.percentText.text = TextUtil.withSuffix(
                    decimalFormat.format(achievement.percentAt(achievement.currentLevel())), "%"
                )
            }
            if (binding.labelText.text.isEmpty()) {
                binding.infoButton.visibility = View.GONE
            } else {
                binding.infoButton.visibility = View.VISIBLE
            }
            if (achievement.timeAt(achievement.currentLevel()) == 0L) {
                binding.timeText.text = ""
            } else {
                binding.timeText.text =
                    DurationFormatter.format(this, achievement.timeAt(achievement.currentLevel()))
            }
            var levelCount = achievement.goalAt(achievement.currentLevel())
            if (achievement.percentAt(achievement.currentLevel()) < 100) {
                val sb = SpannableStringBuilder()
                var levelCount2 = achievement.progress
                var foregroundColorSpan = ForegroundColorSpan(appTheme.accentColor())
                if (LocaleHelper.isRtl(this)) {
                    sb.append(decimalFormat.format(levelCount))
                    sb.append(StringDecoder.decode("", ""))
                    sb.append(decimalFormat.format(levelCount2))
                    sb.setSpan(
                        foregroundColorSpan,
                        sb.length - levelCount2.toString().length,
                        sb.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    sb.append(decimalFormat.format(levelCount2))
                    sb.append(StringDecoder.decode("", ""))
                    sb.append(decimalFormat.format(levelCount))
                    sb.setSpan(
                        foregroundColorSpan,
                        0,
                        levelCount2.toString().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.countText.text = sb
            } else {
                binding.countText.text = ""
            }
            binding.tabsLayout.visibility = View.GONE
        } else {
            //分级勋章
            binding.tabsLayout.visibility = View.VISIBLE
            var d: Drawable
            var currentColor = achievement.percentAt(0)
            if (currentColor == 100) {
                d = ColorDrawable(appTheme.accentColor())
                binding.tabFirstIndicator.setImageDrawable(d)
            } else {
                binding.tabFirstIndicator.setImageResource(R.color.white)
            }
            Thread(LoadBackgroundTask(this, 14)).start()
            binding.tabFirst.setBackgroundResource(0)
            binding.tabFirst.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    tabIndex = 0
                    refreshSelectedTab()
                }
            })
            currentColor = achievement.percentAt(1)
            if (currentColor == 100) {
                d = ColorDrawable(appTheme.accentColor())
                binding.tabSecondIndicator.setImageDrawable(d)
            } else {
                binding.tabSecondIndicator.setImageResource(R.color.white)
            }
            Thread(PreloadTask(this, 14)).start()
            binding.tabSecond.setBackgroundResource(0)
            binding.tabSecond.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    tabIndex = 1
                    refreshSelectedTab()
                }
            })
            Thread(LoadIconTask(this, 13)).start()
            binding.tabThird.setBackgroundResource(0)
            binding.tabThird.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    tabIndex = 2
                    refreshSelectedTab()
                }
            })
            refreshSelectedTab()
        }
        //均为匀速
        var am1 = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0.8f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        am1.setDuration(300)
        am1.setInterpolator(LinearInterpolator())
        binding.headerLayout.startAnimation(am1)
        am1 = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        am1.setDuration(400)
        am1.setInterpolator(LinearInterpolator())
        var text = achievement.name.uppercase()
        binding.toolbarTitle.text = text
        binding.bodyLayout.startAnimation(am1)
        am1 = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1.5f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        am1.setDuration(500)
        am1.setInterpolator(LinearInterpolator())
        am1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.percentText.visibility = if (achievement.percentAt(tabIndex) == 0) {
                    View.GONE
                } else{
                    if (achievement.percentAt(tabIndex) == 100){
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.actionButton.startAnimation(am1)
        ViewStyler.applyButtonTheme(appTheme, binding.actionButton)
        binding.actionButton.setTextColor(Color.parseColor(appTheme.textColorHex()))
        binding.actionButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (binding.actionButton.text.equals(getString(R.string.app_share))){
                    val tab = tabIndex
                    val intent = Intent(this@AchievementDetailActivity, AchievementShareActivity::class.java)
                    intent.putExtra(AchievementShareActivity.EXTRA_ACHIEVEMENT, achievement)
                    intent.putExtra(AchievementShareActivity.EXTRA_POSITION, tab)
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.putExtra(StringDecoder.decode("", ""), achievement.id)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558429, null, false)
        //按id查找视图，缺失时报告第一个缺失的id
        var missingId = 2131361936
        run {
            val popupLayout = ViewFinder.find(view, 2131361936) as RelativeLayout? ?: return@run
            missingId = 2131362440
            val backgroundImage = ViewFinder.find(view, 2131362440) as ImageView? ?: return@run
            missingId = 2131362441
            val leftLightImage = ViewFinder.find(view, 2131362441) as ImageView? ?: return@run
            missingId = 2131362442
            val rightLightImage = ViewFinder.find(view, 2131362442) as ImageView? ?: return@run
            missingId = 2131362444
            val badgeImage = ViewFinder.find(view, 2131362444) as AppCompatImageView? ?: return@run
            missingId = 2131362446
            val tabFirst = ViewFinder.find(view, 2131362446) as AppCompatImageView? ?: return@run
            missingId = 2131362447
            val tabSecond = ViewFinder.find(view, 2131362447) as ImageView? ?: return@run
            missingId = 2131362448
            val tabThird = ViewFinder.find(view, 2131362448) as AppCompatImageView? ?: return@run
            missingId = 2131362463
            val closeButton = ViewFinder.find(view, 2131362463) as AppCompatImageView? ?: return@run
            missingId = 2131362586
            val infoButton = ViewFinder.find(view, 2131362586) as AppCompatImageView? ?: return@run
            missingId = 2131362713
            val tabFirstIndicator = ViewFinder.find(view, 2131362713) as AppCompatImageView? ?: return@run
            missingId = 2131362715
            val tabSecondIndicator = ViewFinder.find(view, 2131362715) as AppCompatImageView? ?: return@run
            missingId = 2131362803
            val celebrationAnimation = ViewFinder.find(view, 2131362803) as LottieAnimationView? ?: return@run
            missingId = 2131362893
            val bodyLayout = ViewFinder.find(view, 2131362893) as LinearLayout? ?: return@run
            missingId = 2131362917
            val headerLayout = ViewFinder.find(view, 2131362917) as LinearLayout? ?: return@run
            missingId = 2131363255
            val tabsLayout = ViewFinder.find(view, 2131363255) as RelativeLayout? ?: return@run
            missingId = 2131363544
            val toolbarTitle = ViewFinder.find(view, 2131363544) as AppCompatTextView? ?: return@run
            missingId = 2131363570
            val actionButton = ViewFinder.find(view, 2131363570) as TextView? ?: return@run
            missingId = 2131363595
            val timeText = ViewFinder.find(view, 2131363595) as AppCompatTextView? ?: return@run
            missingId = 2131363612
            val titleText = ViewFinder.find(view, 2131363612) as AppCompatTextView? ?: return@run
            missingId = 2131363720
            val labelText = ViewFinder.find(view, 2131363720) as AppCompatTextView? ?: return@run
            missingId = 2131363725
            val countText = ViewFinder.find(view, 2131363725) as AppCompatTextView? ?: return@run
            missingId = 2131363728
            val percentText = ViewFinder.find(view, 2131363728) as AppCompatTextView? ?: return@run
            val root = view as ConstraintLayout
            missingId = 2131363929
            val toolbarLayout = ViewFinder.find(view, 2131363929) as RelativeLayout? ?: return@run
            missingId = 2131363935
            val popupView = ViewFinder.find(view, 2131363935) ?: return@run
            val popupContent = IncludeBinding.bind(popupView)
            binding = AchievementDetailBinding(
                root, popupLayout, backgroundImage, leftLightImage,
                rightLightImage, badgeImage, tabFirst, tabSecond, tabThird,
                closeButton, infoButton, tabFirstIndicator, tabSecondIndicator, celebrationAnimation,
                bodyLayout, headerLayout, tabsLayout, toolbarTitle,
                actionButton, timeText, titleText, labelText, countText,
                percentText, root, toolbarLayout, popupContent
            )
            autoInit = false
            setContentView(root)
            setupContent(0)
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            StringDecoder.decode("", "") + resourceName
        )
    }

    fun refreshSelectedTab() {
        //刷新
        var progressColor1 = achievement.iconAt(tabIndex)
        //算百分比
        var progress1 = achievement.percentAt(tabIndex) / 100f
        var size1 = resources.getDimensionPixelSize(R.dimen.dp_161_4)
        var progressDrawable1 = AchievementProgressDrawable(this, progressColor1, progress1, size1)
        binding.badgeImage.setImageDrawable(progressDrawable1)
        if (achievement.percentAt(tabIndex) == 100) {
            binding.backgroundImage.visibility = View.VISIBLE
            binding.leftLightImage.visibility = View.VISIBLE
            binding.rightLightImage.visibility = View.VISIBLE
            var level = tabIndex
            binding.titleText.text = if (achievement.titles.size > level) {
                achievement.titles[level]
            } else {
                ""
            }
            binding.labelText.text = achievement.detailAt(tabIndex)
            binding.actionButton.text = getString(R.string.app_share)
            binding.percentText.visibility = View.GONE
            playRotateAnimation()
        } else {
            //非100%隐藏
            binding.celebrationAnimation.visibility = View.INVISIBLE
            binding.backgroundImage.visibility = View.INVISIBLE
            binding.leftLightImage.visibility = View.INVISIBLE
            binding.rightLightImage.visibility = View.INVISIBLE
            binding.titleText.text = achievement.detailAt(tabIndex)
            binding.labelText.text = ""
            binding.actionButton.text = getString(R.string.app_claim)
            //进度0就不显示
            binding.percentText.visibility = if (achievement.percentAt(tabIndex) == 0) View.GONE else View.VISIBLE
            binding.percentText.text = TextUtil.withSuffix(
                decimalFormat.format(achievement.percentAt(tabIndex)), "%"
            )
        }
        if (binding.labelText.text.isEmpty()) {
            binding.infoButton.visibility = View.GONE
        } else {
            binding.infoButton.visibility = View.VISIBLE
        }
        if (achievement.timeAt(tabIndex) == 0L) {
            binding.timeText.text = ""
        } else {
            binding.timeText.text = DurationFormatter.format(this, achievement.timeAt(tabIndex))
        }
        var levelCount = achievement.goalAt(tabIndex)
        if (achievement.percentAt(tabIndex) < 100) {
            val sb = SpannableStringBuilder()
            var levelCount2 = if (achievement.timeAt(tabIndex) != 0L) levelCount else min(
                achievement.progress,
                levelCount
            )

            var foregroundColorSpan = ForegroundColorSpan(appTheme.accentColor())
            if (LocaleHelper.isRtl(this)) {
                sb.append(decimalFormat.format(levelCount))
                sb.append(StringDecoder.decode("", ""))
                sb.append(decimalFormat.format(levelCount2))
                sb.setSpan(
                    foregroundColorSpan,
                    sb.length - levelCount2.toString().length,
                    sb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                sb.append(decimalFormat.format(levelCount2))
                sb.append(StringDecoder.decode("", ""))
                sb.append(decimalFormat.format(levelCount))
                sb.setSpan(
                    foregroundColorSpan,
                    0,
                    levelCount2.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.countText.text = sb
        } else {
            binding.countText.text = ""
        }
        //只选中一个上
        val tabBgRes = DrawableLoader.getDrawable(this, R.drawable.shape_achievement_tab_bg)
        tabBgRes?.setColorFilter(appTheme.accentColor(), PorterDuff.Mode.SRC_IN)
        when (tabIndex) {
            1 -> {
                binding.tabFirst.setBackgroundResource(0)
                binding.tabSecond.background = tabBgRes
                binding.tabThird.setBackgroundResource(0)
            }
            2 -> {
                binding.tabFirst.setBackgroundResource(0)
                binding.tabSecond.setBackgroundResource(0)
                binding.tabThird.background = tabBgRes
            }
            else -> {
                binding.tabFirst.background = tabBgRes
                binding.tabSecond.setBackgroundResource(0)
                binding.tabThird.setBackgroundResource(0)
            }
        }
    }

    override fun setupTitle() {
        pageName = StringDecoder.decode("", "")
    }

    fun playRotateAnimation() {
        var am1 = RotateAnimation(
            90f, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        am1.setDuration(500)
        am1.setInterpolator(LinearInterpolator())
        am1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                binding.celebrationAnimation.visibility = View.VISIBLE
                binding.celebrationAnimation.playAnimation()
                binding.celebrationAnimation.addAnimatorListener(HideOnEndListener(this@AchievementDetailActivity))
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.leftLightImage.startAnimation(am1)
        am1 = RotateAnimation(
            -90f, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        am1.setDuration(500)
        am1.setInterpolator(LinearInterpolator())
        binding.rightLightImage.startAnimation(am1)
    }

    class Launcher {
        fun start2(activity: BaseActivity, iconView: View, achievement: Achievement) {
            AnalyticsLogger.logEvent(
                activity,
                StringDecoder.decode("", ""),
                "show_${achievement.id}"
            )
            val list = AchievementUtils.loadAchievementConfig(activity)
            if (list.containsKey(achievement.id) && list[achievement.id]!!.isNew) {
                val saved = list[achievement.id]!!
                saved.isNew = false
                val arr = JSONArray()
                for (obj in list.keys) {
                    arr.put(list[obj]!!.toJson())
                }
                AppPrefs.saveString(activity,
                    "achievement_config",
                    arr.toString()
                )
            }
            val intent = Intent(activity, AchievementDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), achievement)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, iconView, activity.getString(
                    R.string.transition_achievement_icon
                )
            )
            activity.startActivityForResult(intent,0, options.toBundle())
        }
    }

    companion object {
        @JvmField
        val EXTRA_KEY = StringDecoder.decode("", "")

        @JvmField
        val launcher = Launcher()
    }
}
