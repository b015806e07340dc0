/*
 * Shows one achievement received through the launching intent: setupViews reads the Achievement
 * extra, themes the screen and fills the progress ring, texts, check marks and action button. An
 * achievement whose thresholds list has exactly three entries gets a three-tab layout. There, tab
 * clicks set tabIndex and call refreshTab to redraw for that tier. Any other achievement is drawn
 * once for its current tier inside setupViews. onCreate must build binding before setupViews runs,
 * because setupViews and refreshTab read binding, achievement and numberFormat. The companion
 * start clears the stored new flag, saves every achievement and opens this screen for a result.
 */
package diary.journal.lock.mood.daily.frgment.setting.achievement

import A0.ImageLoaderTask
import strings.StringUtils
import B0.BadgeLoaderTask
import B0.ShareImageTask
import B6.ThumbnailLoaderTask
import app.analytics.AppUtils as DateUtils
import F.TransitionHelper
import Q8.PreferenceStore
import R8.AchievementDetailBinding
import R8.IncludedLayoutBinding
import X2.ClickHandler
import app.base.BaseActivity
import b9.Achievement
import b9.AchievementLoader
import c9.ProgressRingDrawable
import l9.DisplayUtils
import theme.ThemeHelper
import app.util3.AnalyticsLogger
import o4.AppLocale
import text.StringDecoder

import android.animation.Animator
import android.app.ActivityOptions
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
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import org.json.JSONArray

class AchievementDetailActivity : BaseActivity() {
    /**
     * Built by hand in onCreate and assigned before setupViews; reading it earlier throws
     * UninitializedPropertyAccessException, as with every lateinit.
     */
    lateinit var binding: AchievementDetailBinding
    /**
     * Cast from the intent extra in setupViews; a missing extra is null, and casting null to this
     * non-null type throws before any view is filled.
     */
    lateinit var achievement: Achievement
    /**
     * Tier whose state the screen shows. It starts at currentTier and is set to 0, 1 or 2 by the
     * tab clicks. refreshTab highlights tab0 for any value other than 1 or 2.
     */
    var tabIndex = 0
    /**
     * Created in setupViews with the decimal symbols of the app locale, so the digits and
     * separators in the percent and progress texts follow that locale.
     */
    lateinit var numberFormat: DecimalFormat

    /**
     * Fills the pageName field kept by BaseActivity.
     */
    override fun setPageName() {
        pageName = StringDecoder.decode("", "")
    }

    /**
     * Passes 0 to the base class whatever mode is given. onCreate calls it only after binding
     * exists and the content view is set.
     */
    public override fun setupViews(mode: Int) {
        super.setupViews(0)
        numberFormat = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(
            AppLocale.get(this).locale))

        val serializableExtra = intent.getSerializableExtra(EXTRA_ACHIEVEMENT)
        achievement = serializableExtra as Achievement
        // The three-tab layout therefore opens on the tier the achievement has currently reached.
        tabIndex = achievement.currentTier()
        binding.included.badgeView.setBorder(2, DisplayUtils.dpToPx(this, 12f))

        Thread(ShareImageTask(this, 14)).start()

        binding.included.titleText.text = achievement.title.uppercase(Locale.ROOT)

        val currentTier = achievement.currentTier()
        // Falls back to an empty category when subtitles has no entry for the tier; for example,
        // size 2 with tier 2 gives "".
        binding.included.categoryText.text =
            if (achievement.subtitles.size > currentTier)
                achievement.subtitles[currentTier]
            else ""

        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // Worked example: a 1080 px wide screen gives checkMark2 and checkMark3 a height of 1404
        // px (1080 × 1.3), and checkMark1 a height of 1652 px (1080 × 1.53, truncated).
        val ringSize = resources.displayMetrics.widthPixels * 1.3

        binding.checkMark2.layoutParams.apply {
            width = screenWidth
            height = ringSize.toInt()
        }
        binding.checkMark3.layoutParams.apply {
            width = screenWidth
            height = ringSize.toInt()
        }

        binding.checkMark1.layoutParams.height = (resources.displayMetrics.widthPixels * 1.53f).toInt()

        // The dark theme swaps background, text colour and the checkMark1 image, and dims the two
        // side marks to 0.32 alpha. The light theme restores full alpha.
        if (theme.isDark) {
            binding.rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.descriptionText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.checkMark1.setImageResource(2131230860)
            binding.checkMark2.alpha = 0.32f
            binding.checkMark3.alpha = 0.32f
        } else {
            binding.rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.descriptionText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.checkMark1.setImageResource(2131230859)
            binding.checkMark2.alpha = 1.0f
            binding.checkMark3.alpha = 1.0f
        }

        // Pads the spacer by the status bar height so the header starts below the status bar.
        binding.statusBarSpacer.setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0)

        ThemeHelper.applyTint(this, binding.closeButton, theme)
        binding.closeButton.setOnClickListener(object : ClickHandler() {
            public override fun onClick(view: View) {
                onCloseClick(view)
            }
        })
        
        ThemeHelper.applyTint(this, binding.infoButton, theme)
        binding.infoButton.setOnClickListener(object : ClickHandler() {
            public override fun onClick(view: View) {
                onInfoClick(view)
            }
        })
        
        ThemeHelper.applyTextColor(this, theme, binding.nameText)
        // The overlay is shown by the info button and hidden again by clicking the overlay itself.
        binding.overlay.setOnClickListener(object : ClickHandler() {
            public override fun onClick(view: View) {
                onOverlayClick(view)
            }
        })
        binding.dateText.setTextColor(theme.accentColor())

        // Rounded-rectangle badge behind percentText: the fill depends on the theme, and the
        // stroke is 1.5 times a dimension, drawn in the accent colour. For example, a 2 px
        // dimension gives a 3 px stroke.
        val icon = GradientDrawable()
        icon.setShape(GradientDrawable.RECTANGLE)
        if (theme.isDark) {
            icon.setColor(Color.parseColor(StringDecoder.decode("", "")))
        } else {
            icon.setColor(Color.parseColor(StringDecoder.decode("", "")))
        }
        icon.setCornerRadius(resources.getDimensionPixelOffset(2131165794).toFloat())
        icon.setStroke((resources.getDimension(2131165719) * 1.5f).toInt(), theme.accentColor())

        binding.percentText.background = icon
        binding.percentText.setTextColor(theme.accentColor())

        // Any count other than three takes the single-tier path, drawn from currentTier with the
        // tabs hidden. Exactly three shows the tabs and leaves the drawing to refreshTab.
        if (achievement.thresholds.size != 3) {
            val ringColor = achievement.colorForTier(achievement.currentTier())
            // The ring takes a fraction of one; for example, 45 percent becomes 0.45f.
            val progress = achievement.progressPercent(achievement.currentTier()) / 100.0f
            val strokeWidth = resources.getDimensionPixelSize(2131165795)

            val ringDrawable = ProgressRingDrawable(this, ringColor, progress, strokeWidth)
            binding.progressRing.setImageDrawable(ringDrawable)

            // A completed tier shows the check marks, its description and label, and the button
            // text that onActionClick compares against to choose sharing. It then starts
            // playUnlockAnimation, which shows unlockAnimation only when the rotation ends.
            if (achievement.progressPercent(achievement.currentTier()) == 100) {
                binding.unlockAnimation.visibility = View.INVISIBLE
                binding.checkMark1.visibility = View.VISIBLE
                binding.checkMark2.visibility = View.VISIBLE
                binding.checkMark3.visibility = View.VISIBLE

                val tier = achievement.currentTier()
                val description =
                    if (achievement.descriptions.size > tier)
                        achievement.descriptions[tier]
                    else ""
                binding.descriptionText.text = description

                // Only type 10 gets its description centred vertically.
                if (achievement.type == 10) {
                    binding.descriptionText.gravity = Gravity.CENTER_VERTICAL
                }

                binding.subtitleText.text = achievement.labelForTier(achievement.currentTier())
                binding.actionButton.text = getString(2131886984)
                binding.percentText.visibility = View.GONE
                playUnlockAnimation()
            } else {
                // Incomplete tier: the description line carries the tier label instead, and the
                // subtitle is emptied. That empty subtitle hides the info button just below.
                binding.unlockAnimation.visibility = View.INVISIBLE
                binding.checkMark1.visibility = View.INVISIBLE
                binding.checkMark2.visibility = View.INVISIBLE
                binding.checkMark3.visibility = View.INVISIBLE

                binding.descriptionText.text = achievement.labelForTier(achievement.currentTier())
                binding.subtitleText.text = ""

                // The button label depends on the type, with 6, 7 and 9, 10 and 11 mapped to their
                // own strings and every other type to a default.
                binding.actionButton.text = getString(
                    when (achievement.type) {
                        6 -> 2131886524
                        7, 9 -> 2131887009
                        10 -> 2131886275
                        11 -> 2131886212
                        else -> 2131887101
                    }
                )
                // Hidden here even though its text is filled; the end listener of the button
                // animation below decides whether it finally shows.
                binding.percentText.visibility = View.GONE
                binding.percentText.text = StringUtils.appendSuffix(
                    numberFormat.format(achievement.progressPercent(achievement.currentTier())), "%")
            }

            // The info button appears only when the subtitle has text, which happens only in the
            // completed branch and only if labelForTier returned something non-empty.
            val isEmptyText = binding.subtitleText.text.length == 0
            binding.infoButton.visibility = if (isEmptyText) View.GONE else View.VISIBLE

            // An unlock time of 0 means no unlock date is stored, so the date line stays empty.
            if (achievement.unlockedAt(achievement.currentTier()) == 0L) {
                binding.dateText.text = ""
            } else {
                binding.dateText.text = DateUtils.formatDate(
                    this, achievement.unlockedAt(achievement.currentTier()))
            }

            val targetForTier = achievement.targetForTier(achievement.currentTier())
            // Below 100 percent the line joins goal and target around a separator. The accent span
            // covers the goal's characters: at the start in left-to-right order, and at the end in
            // right-to-left, where the target comes first.
            if (achievement.progressPercent(achievement.currentTier()) < 100) {
                val sb = SpannableStringBuilder()
                val goal = achievement.goal
                val highlightSpan = ForegroundColorSpan(theme.accentColor())
                if (AppLocale.isRtl(this)) {
                    sb.append(numberFormat.format(targetForTier))
                    sb.append(StringDecoder.decode("", ""))
                    sb.append(numberFormat.format(goal))
                    sb.setSpan(highlightSpan, sb.length - goal.toString().length, sb.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    sb.append(numberFormat.format(goal))
                    sb.append(StringDecoder.decode("", ""))
                    sb.append(numberFormat.format(targetForTier))
                    sb.setSpan(highlightSpan, 0, goal.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.progressText.text = sb
            } else {
                binding.progressText.text = ""
            }
            binding.tabsContainer.visibility = View.GONE
        } else {
            // Three-tier path: tab icons mark completed tiers with an accent-coloured fill, and
            // incomplete tiers get a plain resource. Tab 2 gets no icon here.
            binding.tabsContainer.visibility = View.VISIBLE

            if (achievement.progressPercent(0) == 100) {
                val smallBadgeDrawable: Drawable = ColorDrawable(theme.accentColor())
                binding.tab0Icon.setImageDrawable(smallBadgeDrawable)
            } else {
                binding.tab0Icon.setImageResource(2131099675)
            }
            Thread(ImageLoaderTask(this, 20)).start()
            // Tab backgrounds are cleared here; refreshTab then gives only the selected tab its
            // highlighted background.
            binding.tab0.setBackgroundResource(0)
            binding.tab0.setOnClickListener(object : ClickHandler() {
                public override fun onClick(view: View) {
                    onTab0Click(view)
                }
            })

            if (achievement.progressPercent(1) == 100) {
                val badgeDrawable: Drawable = ColorDrawable(theme.accentColor())
                binding.tab1Icon.setImageDrawable(badgeDrawable)
            } else {
                binding.tab1Icon.setImageResource(2131099675)
            }
            Thread(BadgeLoaderTask(this, 13)).start()
            binding.tab1.setBackgroundResource(0)
            binding.tab1.setOnClickListener(object : ClickHandler() {
                public override fun onClick(view: View) {
                    onTab1Click(view)
                }
            })
            
            Thread(ThumbnailLoaderTask(this, 14)).start()
            binding.tab2.setBackgroundResource(0)
            binding.tab2.setOnClickListener(object : ClickHandler() {
                public override fun onClick(view: View) {
                    onTab2Click(view)
                }
            })
            // Draws ring, texts and tab highlight for tabIndex, which still equals currentTier at
            // this point.
            refreshTab()
        }

        // Type 1 is Animation.RELATIVE_TO_SELF, so each view slides up from a fraction of its own
        // height to its place. The header starts 0.8 of its height lower over 300 ms, the name 1.0
        // over 400 ms, and the button 1.5 over 500 ms. For example, a 200 px header starts 160 px
        // down.
        val animation = TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.8f, 1, 0.0f)
        animation.duration = 300L
        animation.interpolator = LinearInterpolator()
        binding.headerContainer.startAnimation(animation)

        binding.nameText.text = achievement.title.uppercase(Locale.ROOT)

        val animation2 = TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f)
        animation2.duration = 400L
        animation2.interpolator = LinearInterpolator()
        binding.nameContainer.startAnimation(animation2)

        val animation3 = TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.5f, 1, 0.0f)
        animation3.duration = 500L
        animation3.interpolator = LinearInterpolator()

        // When the button finishes sliding in, percentText shows only for progress strictly
        // between 0 and 100 of tabIndex. This overrides the GONE set by either branch above.
        animation3.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                val visible = if (achievement.progressPercent(tabIndex) == 0 ||
                    achievement.progressPercent(tabIndex) == 100) {
                    View.GONE
                } else View.VISIBLE
                binding.percentText.visibility = visible

            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        binding.actionButton.startAnimation(animation3)

        ThemeHelper.applyButtonStyle(theme, binding.actionButton)
        // The button text colour comes from the theme's hex colour string, parsed like the other
        // colours.
        val unlockedTextColor = Color.parseColor(theme.hexColor())
        binding.actionButton.setTextColor(unlockedTextColor)
        binding.actionButton.setOnClickListener(object : ClickHandler() {
            public override fun onClick(view: View) {
                onActionClick(view)
            }
        })
    }

    /**
     * Inflates the layout without a parent and binds each view by id, then sets it as the content
     * view before setupViews fills it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(2131558429, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = 2131361944
        // Each lookup first stores its id, and the first missing view returns null from run. id is
        // then left at that view, so the error below names it. For example, a missing checkMark2
        // leaves id at the checkMark2 value.
        val bound: AchievementDetailBinding? = run {
            val overlay = DateUtils.findChildViewById(root, id) as RelativeLayout? ?: return@run null
            id = 2131362431
            val checkMark1 = DateUtils.findChildViewById(root, id) as ImageView? ?: return@run null
            id = 2131362432
            val checkMark2 = DateUtils.findChildViewById(root, id) as ImageView? ?: return@run null
            id = 2131362433
            val checkMark3 = DateUtils.findChildViewById(root, id) as ImageView? ?: return@run null
            id = 2131362435
            val progressRing = DateUtils.findChildViewById(root, id) as AppCompatImageView? ?: return@run null
            id = 2131362437
            val tab0 = DateUtils.findChildViewById(root, id) as AppCompatImageView? ?: return@run null
            id = 2131362438
            val tab1 = DateUtils.findChildViewById(root, id) as ImageView? ?: return@run null
            id = 2131362439
            val tab2 = DateUtils.findChildViewById(root, id) as AppCompatImageView? ?: return@run null
            id = 2131362450
            val closeButton = DateUtils.findChildViewById(root, id) as AppCompatImageView? ?: return@run null
            id = 2131362551
            val infoButton = DateUtils.findChildViewById(root, id) as AppCompatImageView? ?: return@run null
            id = 2131362661
            val tab0Icon = DateUtils.findChildViewById(root, id) as AppCompatImageView? ?: return@run null
            id = 2131362662
            val tab1Icon = DateUtils.findChildViewById(root, id) as AppCompatImageView? ?: return@run null
            id = 2131362732
            val unlockAnimation = DateUtils.findChildViewById(root, id) as LottieAnimationView? ?: return@run null
            id = 2131362821
            val nameContainer = DateUtils.findChildViewById(root, id) as LinearLayout? ?: return@run null
            id = 2131362846
            val headerContainer = DateUtils.findChildViewById(root, id) as LinearLayout? ?: return@run null
            id = 2131363182
            val tabsContainer = DateUtils.findChildViewById(root, id) as RelativeLayout? ?: return@run null
            id = 2131363468
            val nameText = DateUtils.findChildViewById(root, id) as AppCompatTextView? ?: return@run null
            id = 2131363487
            val actionButton = DateUtils.findChildViewById(root, id) as TextView? ?: return@run null
            id = 2131363512
            val dateText = DateUtils.findChildViewById(root, id) as AppCompatTextView? ?: return@run null
            id = 2131363524
            val descriptionText = DateUtils.findChildViewById(root, id) as AppCompatTextView? ?: return@run null
            id = 2131363620
            val subtitleText = DateUtils.findChildViewById(root, id) as AppCompatTextView? ?: return@run null
            id = 2131363624
            val progressText = DateUtils.findChildViewById(root, id) as AppCompatTextView? ?: return@run null
            id = 2131363625
            val percentText = DateUtils.findChildViewById(root, id) as AppCompatTextView? ?: return@run null
            // The inflated root itself must be a ConstraintLayout; a different root type makes
            // this cast throw.
            val rootLayout = root as ConstraintLayout
            id = 2131363782
            val statusBarSpacer = DateUtils.findChildViewById(root, id) as RelativeLayout? ?: return@run null
            id = 2131363787
            // The included layout is bound separately, giving setupViews the titleText,
            // categoryText and badgeView it fills.
            val includedView = DateUtils.findChildViewById(root, id) ?: return@run null
            val included = IncludedLayoutBinding.bind(includedView)
            AchievementDetailBinding(rootLayout, overlay, checkMark1, checkMark2,
                checkMark3, progressRing, tab0, tab1, tab2,
                closeButton, infoButton, tab0Icon, tab1Icon, unlockAnimation,
                nameContainer, headerContainer, tabsContainer, nameText,
                actionButton, dateText, descriptionText, subtitleText, progressText,
                percentText, rootLayout, statusBarSpacer, included)
        }
        // A missing view stops creation with the decoded message followed by the resource name of
        // the id that failed.
        if (bound == null) {
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException(
                StringDecoder.decode("", "") + resourceName)
        }

        binding = bound
        // Clears the needsRefresh flag kept by BaseActivity.
        needsRefresh = false

        // The content view is set first so setupViews works on attached views, such as the
        // animations it starts.
        setContentView(bound.rootLayout)
        setupViews(0)
    }

    /**
     * Redraws ring, texts, check marks, date and tab highlight for tabIndex. It differs from the
     * single-tier drawing in setupViews in three ways: it shows percentText directly, it uses one
     * default button label, and it caps the progress number at the target.
     */
    fun refreshTab() {
        val ringColor = achievement.colorForTier(tabIndex)
        val progress = achievement.progressPercent(tabIndex) / 100.0f
        val strokeWidth = resources.getDimensionPixelSize(2131165795)
        val ringDrawable = ProgressRingDrawable(this, ringColor, progress, strokeWidth)
        binding.progressRing.setImageDrawable(ringDrawable)

        // Completed tiers leave unlockAnimation as it is; playUnlockAnimation shows it once the
        // checkMark2 rotation ends.
        if (achievement.progressPercent(tabIndex) == 100) {
            binding.checkMark1.visibility = View.VISIBLE
            binding.checkMark2.visibility = View.VISIBLE
            binding.checkMark3.visibility = View.VISIBLE

            val tier = tabIndex
            val description =
                if (achievement.descriptions.size > tier)
                    achievement.descriptions[tier]
                else ""
            binding.descriptionText.text = description

            binding.subtitleText.text = achievement.labelForTier(tabIndex)
            binding.actionButton.text = getString(2131886984)
            binding.percentText.visibility = View.GONE
            playUnlockAnimation()
        } else {
            binding.unlockAnimation.visibility = View.INVISIBLE
            binding.checkMark1.visibility = View.INVISIBLE
            binding.checkMark2.visibility = View.INVISIBLE
            binding.checkMark3.visibility = View.INVISIBLE

            binding.descriptionText.text = achievement.labelForTier(tabIndex)
            binding.subtitleText.text = ""
            binding.actionButton.text = getString(2131887101)
            // Only nonzero progress shows the percent badge, so a tier with no progress at all
            // shows no "0%".
            binding.percentText.visibility =
                if (achievement.progressPercent(tabIndex) != 0) View.VISIBLE else View.GONE
            binding.percentText.text = StringUtils.appendSuffix(
                numberFormat.format(achievement.progressPercent(tabIndex)), "%")
        }

        val isEmptyText = binding.subtitleText.text.length == 0
        binding.infoButton.visibility = if (isEmptyText) View.GONE else View.VISIBLE

        if (achievement.unlockedAt(tabIndex) == 0L) {
            binding.dateText.text = ""
        } else {
            binding.dateText.text = DateUtils.formatDate(this, achievement.unlockedAt(tabIndex))
        }

        val targetForTier = achievement.targetForTier(tabIndex)
        // Worked example with target 50: an unlocked tier shows 50; a locked tier with goal 80
        // also shows 50; a locked tier with goal 30 shows 30.
        if (achievement.progressPercent(tabIndex) < 100) {
            val sb = SpannableStringBuilder()
            // An unlocked tier shows its full target, otherwise the progress capped at the target
            val currentValue = if (achievement.unlockedAt(tabIndex) != 0L) {
                targetForTier
            } else {
                Math.min(achievement.goal, targetForTier)
            }
            val highlightSpan = ForegroundColorSpan(theme.accentColor())
            if (AppLocale.isRtl(this)) {
                sb.append(numberFormat.format(targetForTier))
                sb.append(StringDecoder.decode("", ""))
                sb.append(numberFormat.format(currentValue))
                sb.setSpan(highlightSpan, sb.length - currentValue.toString().length, sb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                sb.append(numberFormat.format(currentValue))
                sb.append(StringDecoder.decode("", ""))
                sb.append(numberFormat.format(targetForTier))
                sb.setSpan(highlightSpan, 0, currentValue.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.progressText.text = sb
        } else {
            binding.progressText.text = ""
        }

        // SRC_IN keeps the drawable's shape but paints it entirely in the accent colour. The one
        // tinted drawable is then set only on the selected tab.
        val originalDrawable = ContextCompat.getDrawable(this, 2131231682)
        originalDrawable?.setColorFilter(theme.accentColor(), PorterDuff.Mode.SRC_IN)

        // Any value other than 1 or 2 falls through to highlighting tab0.
        when (tabIndex) {
            1 -> {
                binding.tab0.setBackgroundResource(0)
                binding.tab1.setBackground(originalDrawable)
                binding.tab2.setBackgroundResource(0)
            }
            2 -> {
                binding.tab0.setBackgroundResource(0)
                binding.tab1.setBackgroundResource(0)
                binding.tab2.setBackground(originalDrawable)
            }
            else -> {
                binding.tab0.setBackground(originalDrawable)
                binding.tab1.setBackgroundResource(0)
                binding.tab2.setBackgroundResource(0)
            }
        }
    }

    /**
     * Swings the two side marks into place: checkMark2 rotates from 90° to 0° around its own
     * top-left corner, and checkMark3 from -90° around its top-right corner, both linearly over
     * 500 ms.
     */
    fun playUnlockAnimation() {
        val rotateAnimation = RotateAnimation(90.0f, 0.0f, 1, 0.0f, 1, 0.0f)
        rotateAnimation.duration = 500L
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            // Only after checkMark2 settles does the Lottie animation become visible and play; it
            // hides itself again when it ends.
            override fun onAnimationEnd(animation: Animation) {
                binding.unlockAnimation.visibility = View.VISIBLE
                binding.unlockAnimation.playAnimation()

                binding.unlockAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        binding.unlockAnimation.visibility = View.INVISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        })
        binding.checkMark2.startAnimation(rotateAnimation)

        val animation2 = RotateAnimation(-90.0f, 0.0f, 1, 1.0f, 1, 0.0f)
        animation2.duration = 500L
        animation2.interpolator = LinearInterpolator()
        binding.checkMark3.startAnimation(animation2)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onInfoClick(view: View) {
        binding.overlay.visibility = View.VISIBLE
    }

    private fun onOverlayClick(view: View) {
        binding.overlay.visibility = View.GONE
    }

    /**
     * The tabs sit in tabsContainer, which is only visible in the three-tier layout. Each click
     * switches the shown tier and redraws through refreshTab.
     */
    private fun onTab0Click(view: View) {
        tabIndex = 0
        refreshTab()
    }

    private fun onTab1Click(view: View) {
        tabIndex = 1
        refreshTab()
    }

    private fun onTab2Click(view: View) {
        tabIndex = 2
        refreshTab()
    }

    /**
     * Chooses its action by comparing the button text with the completed-tier label. On a match it
     * opens AchievementShareActivity with the achievement and the shown tier. Otherwise it returns
     * RESULT_OK, with the achievement type under a decoded key, to the caller that start()
     * launched with request code 0.
     */
    private fun onActionClick(view: View) {
        val shareImage = binding.actionButton.text == getString(2131886984)

        if (shareImage) {
            // In the single-tier layout tabIndex is still currentTier, so the share screen
            // receives that tier.
            val exportData = tabIndex
            val intent = Intent(this, AchievementShareActivity::class.java)
            intent.putExtra(AchievementShareActivity.EXTRA_ACHIEVEMENT, achievement)
            intent.putExtra(AchievementShareActivity.EXTRA_TAB_INDEX, exportData)
            startActivity(intent)
        } else {
            val data = Intent()
            data.putExtra(StringDecoder.decode("", ""), achievement.type)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    companion object {
        /**
         * Key under which setupViews reads the Achievement extra.
         */
        @JvmField
        val EXTRA_ACHIEVEMENT: String = StringDecoder.decode("", "")

        /**
         * Logs a show event named with the type, updates the stored copy, then launches this
         * screen for a result. The launch uses a scene transition that shares view under the name
         * in a string resource.
         */
        fun start(activity: BaseActivity, view: View, achievement: Achievement) {
            val eventKey = StringDecoder.decode("", "")
            val type = achievement.type
            AnalyticsLogger.logEvent(activity, eventKey, "show_" + type)
            val map = AchievementLoader.loadAll(activity)
            // Only an achievement already present in the stored map can have its flag cleared; an
            // unknown type just opens the screen.
            if (map.containsKey(type)) {
                val stored = map[type]!!
                // Opening the detail clears the "new" mark and persists all achievements
                if (stored.isNew) {
                    stored.isNew = false
                    val array = JSONArray()
                    // Rebuilds the whole list from every map entry, not just the changed one. The
                    // JSON array is saved under the same preference key with the current time.
                    for (key in map.keys) {
                        array.put(map[key]!!.toJson())
                    }
                    PreferenceStore.saveString(activity, "achievement_config", array.toString(), System.currentTimeMillis())
                }
            }
            val intent = Intent(activity, AchievementDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), achievement)
            val options: ActivityOptions = TransitionHelper.makeSceneTransitionAnimation(
                activity, view, activity.getString(2131887055))
            activity.startActivityForResult(intent, 0, options.toBundle())
        }
    }
}
