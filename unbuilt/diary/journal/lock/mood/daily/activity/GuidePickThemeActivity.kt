/*
 * Lets the user pick one of six themes by swiping a looping ViewPager, restyling the screen live
 * as each page is selected. setupViews builds the theme list in id order, starts the pager deep in
 * its range on the current theme, and registers a page listener. That listener maps the position
 * back to a list index, applies the theme, and moves the highlight mask to the new page. On a
 * fresh launch, onCreate can forward straight to GuideSecurityActivity if that screen was reached
 * before and the intent asks for it. The next button leads to GuideSecurityActivity, and
 * currentTheme is saved across recreation.
 */
package diary.journal.lock.mood.daily.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.util5.PrefsHelper
import theme.ThemeHelper
import diary.journal.lock.mood.daily.R
import gd.TextStyler
import l.ThemeReadyRunnable
import app.tracking.EventLogger as Navigator
import text.StringDecoder as StringResolver
import ph.ThemeItem
import th.DimenUtil
import style.ViewStyler
import th.ThemeRepository
import uh.PageTransformer
import app.base.BaseActivity
import vg.ThemeClickListener
import yg.ThemePagerAdapter

class GuidePickThemeActivity : BaseActivity() {

    companion object {
        @JvmField
        val KEY_THEME = StringResolver.resolve("", "")
        @JvmField
        val EXTRA_GO_SECURITY = StringResolver.resolve("", "")

        /**
         * The boolean extra, together with the saved security-guide preference, decides whether
         * onCreate forwards straight to GuideSecurityActivity.
         */
        fun start(context: Context, goSecurity: Boolean) {
            val intent = Intent(context, GuidePickThemeActivity::class.java)
            intent.putExtra(StringResolver.resolve("", ""), goSecurity)
            context.startActivity(intent)
        }
    }

    /**
     * currentTheme holds the theme id under the selected page, and initialTheme holds the id the
     * screen opened with. Both are 1 until readState or setupViews fills them.
     */
    lateinit var pageChangeListener: ViewPager.OnPageChangeListener
    var initialTheme = 1
    lateinit var pagerAdapter: ThemePagerAdapter
    var currentTheme = 1
    lateinit var titleView: TextView
    lateinit var nextView: TextView
    lateinit var viewPager: ViewPager

    override fun initData() {
        pageName = StringResolver.resolve("", "")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_pick_theme
    }

    /**
     * Both fields start from ThemeHelper's stored theme. A saved bundle replaces currentTheme with
     * the value onSaveInstanceState stored under KEY_THEME, and falls back to initialTheme if the
     * key is absent.
     */
    override fun readState(savedState: Bundle?) {
        initialTheme = ThemeHelper.getCurrentTheme(this)
        currentTheme = initialTheme
        if (savedState != null) {
            currentTheme = savedState.getInt(KEY_THEME, initialTheme)
        }
    }

    override fun getAspectRatio(): Float {
        return 0.16666667F
    }

    override fun setupViews(layoutId: Int) {
        super.setupViews(layoutId)

        // Both ids are read again from ThemeHelper here, so the starting page and the first
        // styling follow the stored theme.
        currentTheme = ThemeHelper.getCurrentTheme(this)
        initialTheme = currentTheme

        val bgView = findViewById<ImageView>(R.id.iv_bg)
        viewPager = findViewById(R.id.guide_theme_view_pager)
        titleView = findViewById(R.id.guide_theme_title)
        nextView = findViewById(R.id.guide_next_tv)

        // appTheme is reused when its id already matches; otherwise the matching ThemeItem is
        // fetched so the title and button are styled for that theme before any page is selected.
        var currentThemeItem: ThemeItem = appTheme
        if (currentTheme != currentThemeItem.id) {
            currentThemeItem = ThemeRepository.getTheme(currentTheme, this)
        }

        updateTexts(currentThemeItem)

        // Side padding is 66/375 of the screen width and vertical padding is 10/375. A 1080 px
        // screen gives 1080 * 66 / 375 = 190.08, truncated to 190, and 1080 * 10 / 375 = 28.8,
        // truncated to 28.
        val paddingLeft = DimenUtil.screenWidth(this) * 66 / 375.0f
        val paddingRight = DimenUtil.screenWidth(this) * 66 / 375.0f
        val paddingVertical = DimenUtil.screenWidth(this) * 10 / 375.0f
        viewPager.setPadding(paddingLeft.toInt(), paddingVertical.toInt(), paddingRight.toInt(), paddingVertical.toInt())
        // With clipping off and side padding, the neighbouring pages show at the edges. An
        // offscreen limit of 3 keeps three pages on each side attached, so the one-either-side
        // lookups in onPageSelected normally find views.
        viewPager.clipChildren = false
        viewPager.offscreenPageLimit = 3
        viewPager.setPageTransformer(false, PageTransformer())

        // Themes are added in id order 1 to 6, so the start page below can be computed from the id
        // minus one.
        val themeList = ArrayList<ThemeItem>()

        val theme1: ThemeItem = ThemeRepository.getTheme(1, this)
        themeList.add(theme1)

        val theme2: ThemeItem = ThemeRepository.getTheme(2, this)
        themeList.add(theme2)

        val theme3: ThemeItem = ThemeRepository.getTheme(3, this)
        themeList.add(theme3)

        val theme4: ThemeItem = ThemeRepository.getTheme(4, this)
        themeList.add(theme4)

        val theme5: ThemeItem = ThemeRepository.getTheme(5, this)
        themeList.add(theme5)

        val theme6: ThemeItem = ThemeRepository.getTheme(6, this)
        themeList.add(theme6)

        pagerAdapter = ThemePagerAdapter(themeList, currentThemeItem)
        // With six themes and currentTheme 4, the start item is 6 * 20 + 4 - 1 = 123. Since 123 %
        // 6 = 3, that is the fourth entry, the same modulo mapping onPageSelected uses. Passing
        // false jumps there without scrolling through the earlier pages.
        viewPager.adapter = pagerAdapter
        // Start far into the looping pager so it can be swiped in both directions.
        viewPager.setCurrentItem(themeList.size * 20 + currentTheme - 1, false)

        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            // Positions repeat every themes.size pages, so the list index is position modulo the
            // list size; the range checks fall back to id 1 and the first entry. The theme is
            // applied on every selection, but the page highlights are only redrawn when the
            // selected id differs from currentTheme.
            override fun onPageSelected(position: Int) {
                var view: View?
                val themes = pagerAdapter.themes
                val index = position % themes.size
                val themeItem1: Int
                if (index in 0 until themes.size) {
                    themeItem1 = themes[index].id
                } else {
                    themeItem1 = 1
                }
                val themes2 = pagerAdapter.themes
                val index2 = position % themes2.size
                val selectedTheme2: ThemeItem = if (index2 in 0 until themes2.size) {
                    themes2[index2]
                } else {
                    themes2[0]
                }

                applyTheme(selectedTheme2)

                if (currentTheme != themeItem1) {
                    currentTheme = themeItem1

                    // Page views are found by a tag equal to their adapter position, so a page
                    // that is not attached returns null and is skipped. The selected page gets its
                    // mask and icon background tinted with the theme's tint colour and made
                    // visible, and its icon filtered with the theme colour.
                    val currentView = viewPager.findViewWithTag<View>(position)
                    if (currentView != null) {
                        view = currentView.findViewById<View>(R.id.selected_mask)
                        if (view != null) {
                            view.backgroundTintList =
                                ColorStateList.valueOf(selectedTheme2.tintColor())
                            view.visibility = View.VISIBLE
                        }

                        view = currentView.findViewById<View>(R.id.theme_pick_ic_content)
                        if (view != null) {
                            view.visibility = View.VISIBLE
                            view.backgroundTintList =
                                ColorStateList.valueOf(selectedTheme2.tintColor())
                        }

                        val iconView = currentView.findViewById<ImageView>(R.id.theme_pick_ic)
                        if (iconView != null) {
                            iconView.setColorFilter(Color.parseColor(selectedTheme2.colorHex()))
                        }
                    }

                    // Only the positions directly before and after are reset to hidden, which
                    // covers a one-page swipe in either direction.
                    val prevView = viewPager.findViewWithTag<View>(position - 1)
                    if (prevView != null) {
                        view = prevView.findViewById<View>(R.id.selected_mask)
                        if (view != null) {
                            view.visibility = View.GONE
                        }

                        view = prevView.findViewById<View>(R.id.theme_pick_ic_content)
                        if (view != null) {
                            view.visibility = View.GONE
                        }
                    }

                    val nextPageView = viewPager.findViewWithTag<View>(position + 1)
                    if (nextPageView != null) {
                        view = nextPageView.findViewById<View>(R.id.selected_mask)
                        if (view != null) {
                            view.visibility = View.GONE
                        }

                        view = nextPageView.findViewById<View>(R.id.theme_pick_ic_content)
                        if (view != null) {
                            view.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Kept in a field so onDestroy removes the same instance. The next button's listener is
        // built with this activity.
        pageChangeListener = listener
        viewPager.addOnPageChangeListener(listener)
        nextView.setOnClickListener(ThemeClickListener(this))
    }

    /**
     * The button path always passes false in the extra, whereas the automatic forward in onCreate
     * passes true.
     */
    override fun onNextClicked() {
        Navigator.logEvent(this, StringResolver.resolve("", ""), StringResolver.resolve("", ""))
        Navigator.logEvent(this, StringResolver.resolve("", ""), StringResolver.resolve("", ""))

        val intent = Intent(this, GuideSecurityActivity::class.java)
        intent.putExtra(StringResolver.resolve("", ""), false)
        startActivity(intent)
    }

    /**
     * setTheme only affects views inflated afterwards, so the existing title, button and top view
     * are restyled explicitly. isDark is passed straight to setLightStatusBar.
     */
    fun applyTheme(selectedTheme: ThemeItem) {
        setTheme(selectedTheme.themeRes())
        setLightStatusBar(selectedTheme.isDark)
        setStatusBarColor(selectedTheme)
        updateTexts(selectedTheme)
        topView?.applyTheme(selectedTheme)
        topView?.setTopColorDefault(selectedTheme)
    }

    fun updateTexts(themeItem: ThemeItem) {
        ViewStyler.applyTitleStyle(this, themeItem, titleView)
        ViewStyler.applyButtonStyle(themeItem, nextView)
        TextStyler.setTextTheme(themeItem, nextView)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh launch can forward. GuideSecurityActivity writes sp_go_guide_security when
        // it builds its views, so a user who reached it before and arrives with goSecurity true is
        // sent there. This activity is not finished, so it stays in the back stack.
        if (savedInstanceState == null) {
            val goSecurity = intent.getBooleanExtra(EXTRA_GO_SECURITY, false)
            val prefs = PrefsHelper.prefs(this)
            val hasGuideSecuritySession = prefs.getBoolean("sp_go_guide_security", false)
            if (hasGuideSecuritySession && goSecurity) {
                Navigator.logEvent(this, StringResolver.resolve("", ""), StringResolver.resolve("", ""))
                val intent = Intent(this, GuideSecurityActivity::class.java)
                intent.putExtra(StringResolver.resolve("", ""), true)
                startActivity(intent)
            } else {
                Navigator.logEvent(this, StringResolver.resolve("", ""), StringResolver.resolve("", ""))
            }
        } else {
            // nextView is lateinit and must already be assigned here, or the access throws; the
            // runnable runs later from the main thread's queue.
            nextView.post(ThemeReadyRunnable(this, 1))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // pageChangeListener is lateinit too, so this relies on setupViews having run before the
        // activity is destroyed.
        viewPager.removeOnPageChangeListener(pageChangeListener)
    }

    /**
     * Stores the last selected theme id for readState to pick up.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_THEME, currentTheme)
    }
}
