package diary.journal.lock.mood.daily.activity.guide

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.util3.AnalyticsLogger
import app.base2.GuideBaseActivity
import app.base2.GuideThemeAdapter
import app.cloud.AppPrefs
import app.util5.PrefsHelper
import text.StringDecoder
import diary.journal.lock.mood.daily.R
import app.dialog.ClickDispatcher
import app.view.effects.GuidePageTransformer
import app.settings.ThemeStyle
import style.ViewStyler
import app.tasks.DispatchTask
import app.tracking.EventLogger
import app.util5.ColorTints
import app.util5.ThemeUtils

class GuidePickThemeActivity : GuideBaseActivity() {
    private lateinit var adapter: GuideThemeAdapter
    lateinit var pager: ViewPager
    private lateinit var nameView: TextView
    lateinit var actionView: TextView
    private lateinit var pageListener: ViewPager.OnPageChangeListener
    var selectedIndex = 1

    /** The theme the screen was last drawn in; the picked one ([selectedTheme]) is applied once the pick settles. */
    var appliedTheme = 0
    val selectedTheme: Int get() = selectedIndex
    private var defaultIndex = 1
    var fromGuide = true

    override fun setupContentView(layoutId: Int) {
        super.setupContentView(layoutId)
        selectedIndex = AppPrefs.getThemeId(this)
        defaultIndex = selectedIndex
        val backButton = findViewById<ImageView>(R.id.guideBackImage)
        pager = findViewById<ViewPager>(R.id.guidePickPager)
        nameView = findViewById<TextView>(R.id.guidePickUnlockThemeNameText)
        actionView = findViewById<TextView>(R.id.guideSecurityActionText)

        val currentTheme =
            if (selectedIndex != theme.id) ThemeUtils.getThemeById(selectedIndex, this) else theme
        applyThemeColors(currentTheme)

        val pageMargin = (resources.displayMetrics.widthPixels * 66 / 375.0f).toInt()
        val vertMargin = (resources.displayMetrics.widthPixels * 10 / 375.0f).toInt()
        pager.setPadding(
            pageMargin,
            vertMargin,
            pageMargin,
            vertMargin
        )
        pager.clipChildren = false
        pager.offscreenPageLimit = 3
        pager.setPageTransformer(false, GuidePageTransformer())
        val themeList = mutableListOf<ThemeStyle>()
        var theme = ThemeUtils.getThemeById(1, this)
        themeList.add(theme)
        theme = ThemeUtils.getThemeById(4, this)
        themeList.add(theme)
        theme = ThemeUtils.getThemeById(22, this)
        themeList.add(theme)
        theme = ThemeUtils.getThemeById(20, this)
        themeList.add(theme)
        theme = ThemeUtils.getThemeById(21, this)
        themeList.add(theme)
        theme = ThemeUtils.getThemeById(14, this)
        themeList.add(theme)
        adapter = GuideThemeAdapter(themeList, currentTheme)
        pager.setAdapter(adapter)
        var index = themeList.indexOfFirst { it.id == selectedIndex }
        if (index < 0) {
            index = 0
        }
        // Start far from position 0 so the looping pager can scroll both ways
        val centerPos = themeList.size * 20 + index
        pager.setCurrentItem(centerPos, false)
        pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                val prevTheme = adapter.themes.getOrNull(position % adapter.themes.size)
                val prevId = prevTheme?.id ?: 1
                val currentTheme = adapter.themes.getOrElse(position % adapter.themes.size) { adapter.themes[0] }
                applyTheme(currentTheme)

                if (selectedIndex != prevId) {
                    selectedIndex = prevId
                    val selectedView = pager.findViewWithTag<View>(position)
                    selectedView?.findViewById<View>(R.id.selectedBackgroundLayout)?.apply {
                        backgroundTintList = ColorStateList.valueOf(currentTheme.getPrimaryColorInt())
                        visibility = View.VISIBLE
                    }
                    selectedView?.findViewById<View>(R.id.selectedImageView)?.apply {
                        visibility = View.VISIBLE
                        backgroundTintList = ColorStateList.valueOf(currentTheme.getPrimaryColorInt())
                    }
                    selectedView?.findViewById<ImageView>(R.id.selectedIconImageView)?.let {
                        ViewStyler.tintImage(currentTheme, it)
                    }
                    pager.findViewWithTag<View>(position - 1)?.apply {
                        findViewById<View>(R.id.selectedBackgroundLayout)?.visibility = View.GONE
                        findViewById<View>(R.id.selectedImageView)?.visibility = View.GONE
                    }
                    pager.findViewWithTag<View>(position + 1)?.apply {
                        findViewById<View>(R.id.selectedBackgroundLayout)?.visibility = View.GONE
                        findViewById<View>(R.id.selectedImageView)?.visibility = View.GONE
                    }
                }
            }

            override fun onPageScrollStateChanged(v: Int) {}
        }
        pager.addOnPageChangeListener(pageListener)
        actionView.setOnClickListener(ClickDispatcher(this, 22))
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        fromGuide = intent.getBooleanExtra(fromGuideKey, false)
        if (state == null) {
            val hasSecurity = intent.getBooleanExtra(securityFlagKey, false)
            val hasGuide = PrefsHelper.getPrefs(this).getBoolean("sp_go_guide_security", false)
            if (hasGuide && hasSecurity) {
                if (fromGuide) {
                    startActivity(Intent(this, GuideFunctionActivity::class.java))
                } else {
                    AnalyticsLogger.logEvent(this, StringDecoder.decode("", ""))
                    EventLogger.logEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    startActivity(Intent(this, GuideSecurityActivity::class.java))
                }
            } else {
                if (fromGuide) {
                    EventLogger.logEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                } else {
                    AnalyticsLogger.logEvent(this, StringDecoder.decode("", ""))
                    EventLogger.logEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
            }
        } else {
            actionView.post(DispatchTask(this, 5))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pager.removeOnPageChangeListener(pageListener)
    }

    override fun onResume() {
        super.onResume()
        if (fromGuide) {
            topView?.setProgressBarVisibility(View.GONE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(savedIndexKey, selectedIndex)
    }

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_guide_pick_theme
    }

    override fun onPrepare(state: Bundle?) {
        val currentTheme = AppPrefs.getThemeId(this)
        defaultIndex = currentTheme
        selectedIndex = currentTheme
        if (state != null) {
            selectedIndex = state.getInt(savedIndexKey, currentTheme)
        }
    }

    override fun getProgress(): Float {
        return 0.166666666f
    }

    override fun onLayoutReady() {
        if (fromGuide) {
            startActivity(Intent(this, GuideFunctionActivity::class.java))
        } else {
            EventLogger.logEvent(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            AnalyticsLogger.logEvent(this, StringDecoder.decode("", ""))
            EventLogger.logEvent(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            startActivity(Intent(this, GuideSecurityActivity::class.java))
        }
    }

    fun applyTheme(theme: ThemeStyle) {
        setTheme(theme.getThemeRes())
        setSystemBarsStyle(theme.dark)
        applyBackgroundStyle(theme)
        applyThemeColors(theme)
        topView?.apply {
            setStyle(theme)
            setTopColorDefault(theme)
        }
    }

    fun applyThemeColors(theme: ThemeStyle) {
        ColorTints.setTextColorFromTheme(this, theme, nameView)
        ColorTints.tintAccent(theme, actionView)
        ViewStyler.applyStyle(theme, actionView)
    }

    companion object Launcher {
        private val savedIndexKey = StringDecoder.decode("", "")
        private val securityFlagKey = StringDecoder.decode("", "")
        private val fromGuideKey = StringDecoder.decode("", "")

        fun start(context: Context, auto: Boolean, fromGuide: Boolean) {
            val intent = Intent(context, GuidePickThemeActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), auto)
                putExtra(StringDecoder.decode("", ""), fromGuide)
            }
            context.startActivity(intent)
        }
    }
}
