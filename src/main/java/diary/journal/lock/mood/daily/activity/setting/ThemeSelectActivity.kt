package diary.journal.lock.mood.daily.activity.setting

import app.analytics.AppUtils as RewardUnlocks
import adapter.ThemePagerAdapter as ThemeAdapter
import style.ViewStyler
import app.base.BaseActivity
import app.tracking.EventLogger
import app.cloud.AppPrefs
import app.cloud.DebugPrefs
import app.cloud.DiaryRepository
import app.util5.PrefsHelper
import app.util3.AnalyticsLogger
import app.reminder.ExtendedJsonSource
import app.settings.ThemeStyle
import app.util5.ChallengeManager
import app.util5.ColorTints
import app.util5.ThemeUtils
import billing2.BillingHelper
import app.callback.DispatchCallback
import app.callback2.CallbackDispatcher
import dispatch.TaskRunnable
import app.view.effects.GuidePageTransformer
import click.ClickListener
import text.StringDecoder
import integrity.IntegrityChecker as Base64Utils
import integrity.IntegrityChecker as PkgInfoUtils
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity
import diary.journal.lock.mood.daily.activity.iap.IapActivity
import diary.journal.lock.mood.daily.activity.setting.habit.HabitChallengeActivity
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import java.util.Arrays

class ThemeSelectActivity : BaseActivity(){

    private var backgroundImage: ImageView? = null
    private lateinit var closeButton: ImageView
    private lateinit var titleText: TextView
    lateinit var themePager: ViewPager
    private lateinit var actionButton: View
    private lateinit var actionText: TextView
    private lateinit var badgeIcon: ImageView
    private lateinit var launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>

    private var themes: ArrayList<ThemeStyle> = ArrayList()
    var themeId: Int = 0
    private var appliedThemeId: Int = 0
    private var currentTheme: ThemeStyle? = null

    override fun setupContentView(layoutResId: Int) {
        super.setupContentView(R.layout.activity_theme_select)

        backgroundImage = findViewById(R.id.iv_bg)
        closeButton = findViewById(R.id.iv_close)
        titleText = findViewById(R.id.tv_title)
        actionButton = findViewById(R.id.action_container)
        actionText = findViewById(R.id.tv_action)
        badgeIcon = findViewById(R.id.favorite_icon)

        closeButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                finish()
            }
        })

        actionButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                val theme = ThemeUtils.getThemeById(themeId, this@ThemeSelectActivity)
                if (theme.flags == 2 && !BillingHelper.hasMissingSkus()) {
                    EventLogger.log(this@ThemeSelectActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    IapActivity.startWithLauncher(this@ThemeSelectActivity, 0, launcher, StringDecoder.decode("", ""))
                    PrefsHelper.markThemeViewed(theme.id, this@ThemeSelectActivity)
                    return
                }
                if (theme is ExtendedJsonSource) {
                    if (theme.flags == 1 && !BillingHelper.hasMissingSkus()) {
                        if (!RewardUnlocks.isUnlocked(this@ThemeSelectActivity, theme, StringDecoder.decode("", ""))) {
                            RewardLoadingActivity.Starter.start(this@ThemeSelectActivity, StringDecoder.decode("", ""), (theme as ExtendedJsonSource).getDuration(), 2004)
                            return
                        }
                    }
                }
                if (theme.flags == 3 && !BillingHelper.hasMissingSkus()) {
                    val chl = ChallengeManager.factory.get(this@ThemeSelectActivity)
                    if (chl.isMoodReward() && !chl.isThemeHabitFinished()
                        || chl.isMoodHabitFinished() && !chl.isThemeHabitFinished() && chl.isChallengeComplete()
                    ) {
                        IapActivity.startWithLauncher(this@ThemeSelectActivity, 0, launcher, StringDecoder.decode("", ""))
                    } else if (chl.rewardType == 1 && !chl.isThemeHabitFinished()) {
                        val challengeIds = ArrayList<Int>()
                        challengeIds.add(1)
                        HabitChallengeActivity.start(this@ThemeSelectActivity, challengeIds, HabitChallengeActivity.ALTERNATE_SOURCE)
                    } else {
                        applyTheme(themeId)
                    }
                    val page = themePager.getCurrentItem()
                    val item: View? = themePager.findViewWithTag(page)
                    if (item != null) {
                        item.findViewById<View>(R.id.locked)?.visibility = View.GONE
                    }
                    PrefsHelper.markThemeViewed(theme.id, this@ThemeSelectActivity)
                } else {
                    applyTheme(themeId)
                    if (PrefsHelper.getPrefs(this@ThemeSelectActivity).getBoolean("collect_change_theme_event", true)) {
                        PrefsHelper.getPrefs(this@ThemeSelectActivity).edit().putBoolean("collect_change_theme_event", false).apply()
                        EventLogger.log(this@ThemeSelectActivity, PrefsHelper.getEventName(this@ThemeSelectActivity), StringDecoder.decode("", ""))
                        val eventName = StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        AnalyticsLogger.logEvent(this@ThemeSelectActivity, eventName)
                    }
                    EventLogger.log(this@ThemeSelectActivity, StringDecoder.decode("", ""), StringDecoder.decode("", "") + themeId)
                }
            }
        })

        themePager = findViewById(R.id.vp_current_theme)
        themes = ArrayList(ThemeUtils.getThemes(this))

        val adapter = ThemeAdapter()
        adapter.activity = this
        adapter.themes = themes
        adapter.selectedThemeId = themeId
        adapter.pagerHolder = CallbackDispatcher(themePager, 21)

        val pageMarginStart = ((66 * resources.displayMetrics.widthPixels) / 375.0f).toInt()
        val pageMarginEnd = ((66 * resources.displayMetrics.widthPixels) / 375.0f).toInt()
        val verticalMargin = ((30 * resources.displayMetrics.widthPixels) / 375.0f).toInt()
        themePager.setPadding(pageMarginStart, verticalMargin, pageMarginEnd, verticalMargin)
        themePager.setClipChildren(false)
        themePager.setOffscreenPageLimit(3)
        themePager.setAdapter(adapter)
        themePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                val selectedTheme = themes[position % themes.size]
                currentTheme = selectedTheme
                val newThemeId = selectedTheme.id
                if (newThemeId != themeId) {
                    themeId = newThemeId
                    val currentItem: View? = themePager.findViewWithTag(position)
                    currentItem?.let {
                        val tickView = it.findViewById<View>(R.id.tv_tick)
                        if (tickView != null) {
                            tickView.visibility = View.VISIBLE
                            if (currentTheme != null) {
                                tickView.setBackgroundTintList(ColorStateList.valueOf(currentTheme!!.getPrimaryColorInt()))
                            }
                        }

                        val lockedView = it.findViewById<View>(R.id.locked)
                        val unlockedView = it.findViewById<View>(R.id.unlocked)
                        val hotView = it.findViewById<View>(R.id.hot_label)
                        if (lockedView != null) {
                            val theme = ThemeUtils.getThemeById(themeId, this@ThemeSelectActivity)
                            if (theme.visible && !PrefsHelper.isThemeViewed(theme.id, this@ThemeSelectActivity)) {
                                lockedView.visibility = View.VISIBLE
                                unlockedView.visibility = View.GONE
                            } else {
                                lockedView.visibility = View.GONE
                                unlockedView.visibility = View.GONE
                                if (selectedTheme.flags == 1 && !BillingHelper.hasMissingSkus() && selectedTheme is ExtendedJsonSource) {
                                    if (!RewardUnlocks.isUnlocked(this@ThemeSelectActivity, selectedTheme, StringDecoder.decode("", ""))) {
                                        hotView.visibility = View.VISIBLE
                                    } else {
                                        hotView.visibility = View.GONE
                                    }
                                } else {
                                    hotView.visibility = View.GONE
                                }
                            }
                        }
                    }

                    // Update neighbors
                    val prevTagPos = position - 1
                    val prevView = themePager.findViewWithTag<View>(prevTagPos)
                    if (prevView != null) {
                        prevView.findViewById<View>(R.id.tv_tick).setVisibility(View.INVISIBLE)
                        val locked = prevView.findViewById<View>(R.id.locked)
                        if (locked.getVisibility() == View.VISIBLE) {
                            prevView.findViewById<View>(R.id.unlocked).visibility = View.VISIBLE
                            locked.visibility = View.GONE
                        }
                    }
                    val nextTagPos = position + 1
                    val nextView = themePager.findViewWithTag<View>(nextTagPos)
                    if (nextView != null) {
                        nextView.findViewById<View>(R.id.tv_tick).setVisibility(View.INVISIBLE)
                        val locked = nextView.findViewById<View>(R.id.locked)
                        if (locked.getVisibility() == View.VISIBLE) {
                            nextView.findViewById<View>(R.id.unlocked).visibility = View.VISIBLE
                            locked.visibility = View.GONE
                        }
                    }

                    refreshCurrentTheme()
                    updateActionButton()
                }
            }
        })
        themePager.setPageTransformer(false, GuidePageTransformer())

        // Start well inside the looping pager, on the page of the selected theme
        val initialTagIdx = themes.size * 20
        val findIndex = fun(): Int {
            for (i in 0 until themes.size) {
                if (themes[i].id == themeId) return i
            }
            return 0
        }
        themePager.setCurrentItem(initialTagIdx + findIndex(), false)

        refreshCurrentTheme()
        updateActionButton()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK) {
            if (requestCode == 1500) {
                Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(this, 2), 200)
            } else if (requestCode == 1001) {
                setResult(101, intent)
                finish()
            }
        } else if (requestCode == 2004 && intent != null) {
            val rewardedThemeId = intent.getIntExtra(StringDecoder.decode("", ""), 0)
            if (resultCode == 23001 && rewardedThemeId > 0) {
                applyTheme(rewardedThemeId)
            }
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle != null) {
            appliedThemeId = bundle.getInt(StringDecoder.decode("", ""))
            themeId = bundle.getInt(StringDecoder.decode("", ""))
            currentTheme = ThemeUtils.getThemeById(themeId, this)
        } else {
            themeId = intent.getIntExtra(StringDecoder.decode("", ""), 1)
            appliedThemeId = AppPrefs.getThemeId(this)
            currentTheme = activeTheme
        }
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchCallback(this, 25))
        setupContentView(R.layout.activity_theme_select)
        // Compare a slice of the signing certificate with the expected value
        try {
            val apkJoin = Base64Utils.getSignatureHex(this)
            val apkSubString = apkJoin.substring(551, 582)
            val hashBytes = "f6f676c6520496e632e3110300e0603".toByteArray(Charsets.UTF_8)
            val apkBytes = apkSubString.toByteArray(Charsets.UTF_8)
            val now = System.currentTimeMillis()
            if (now % 2L == 0L) {
                val length = Base64Utils.checker.pick(apkBytes.size / 2)
                var isDifferent = false
                for (i in 0..length) {
                    if (apkBytes[i] != hashBytes[i]) {
                        isDifferent = true
                        break
                    }
                }
                if (isDifferent) {
                    Base64Utils.fail()
                    throw NullPointerException()
                }
            } else {
                if (!Arrays.equals(hashBytes, apkBytes)) {
                    Base64Utils.fail()
                    throw NullPointerException()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Base64Utils.fail()
            throw NullPointerException()
        }
        try {
            val pkgInfoString = PkgInfoUtils.getSignatureHex(this)
            val signaturePart = pkgInfoString.substring(379, 410)
            val expectedBytes = "03532303830313035333535395a3074".toByteArray(Charsets.UTF_8)
            val actualBytes = signaturePart.toByteArray(Charsets.UTF_8)
            var mismatch = true
            val valTime = System.currentTimeMillis()
            if (valTime % 2L == 0L) {
                val limit = PkgInfoUtils.checker.pick(actualBytes.size / 2)
                var i = 0
                while (true) {
                    if (i > limit) {
                        mismatch = false
                        break
                    }
                    if (actualBytes[i] != expectedBytes[i]) {
                        mismatch = true
                        break
                    }
                    i++
                }
                if (mismatch) {
                    PkgInfoUtils.fail()
                    throw NullPointerException()
                }
            } else {
                if (!Arrays.equals(expectedBytes, actualBytes)) {
                    PkgInfoUtils.fail()
                    throw NullPointerException()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            PkgInfoUtils.fail()
            throw NullPointerException()
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(StringDecoder.decode("", ""), appliedThemeId)
        outState.putInt(StringDecoder.decode("", ""), themeId)
    }

    override fun initLogTag() {
        logTag = StringDecoder.decode("", "")
    }

    private fun refreshCurrentTheme() {
        val theme = currentTheme
        if (theme != null) {
            setSystemBarsStyle(theme.dark)
            val themeStyle = currentTheme
            val imageView = backgroundImage
            if (imageView != null && themeStyle != null) {
                ThemeUtils.loadBackground(themeStyle, this, imageView)
            }
            val theme2 = currentTheme
            if (theme2 != null) {
                closeButton?.setColorFilter(ColorTints.resolveTextColor(this, theme2.dark))
                ColorTints.tintAccent(theme2, closeButton)
                titleText?.setTextColor(ColorTints.resolveTextColor(this, theme2.dark))
            }
        }
    }

    fun applyTheme(selectedId: Int) {
        if (appliedThemeId != selectedId) {
            val num: Int = PrefsHelper.getPrefs(this).getInt("change_theme_times", 0)
            PrefsHelper.getPrefs(this).edit().putInt("change_theme_times", num + 1).apply()
            EventLogger.log(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + selectedId)
            val theme = ThemeUtils.getThemeById(selectedId, this)
            if (BillingHelper.hasMissingSkus() || theme.flags != 1 || !(theme is ExtendedJsonSource) || !RewardUnlocks.isUnlocked(
                    this,
                    theme,
                    StringDecoder.decode("", "")
                )
            ) {
                if (BillingHelper.hasMissingSkus()) {
                    if (theme.flags == 2 || theme.flags == 1) {
                        AppPrefs.saveInt(
                            this,
                            AppPrefs.getThemeId(this),
                            "theme_id"
                        )
                        AppPrefs.setUnlockTempThemeId(selectedId, this)
                    } else {
                        AppPrefs.saveInt(this, selectedId, "theme_id")
                        AppPrefs.setUnlockTempThemeId(0, this)
                    }
                } else {
                    AppPrefs.saveInt(this, selectedId, "theme_id")
                    AppPrefs.setUnlockTempThemeId(0, this)
                }
            } else {
                AppPrefs.saveInt(this, AppPrefs.getThemeId(this), "theme_id")
                AppPrefs.setUnlockTempThemeId(selectedId, this)
            }
            PrefsHelper.markThemeViewed(selectedId, this)
            DiaryRepository.getInstance().themeCache = null
            setResult(RESULT_OK)
        }
        finish()
    }

    private fun updateActionButton() {
        val theme = ThemeUtils.getThemeById(themeId, this)
        if (appliedThemeId != themeId) {
            actionText.text = getString(R.string.apply_now)
            ColorTints.tintAccent(currentTheme, actionButton)
            ViewStyler.styleText(currentTheme, actionText)
            when (theme.flags) {
                2 -> {
                    badgeIcon.visibility = View.VISIBLE
                    badgeIcon.setImageResource(R.drawable.ic_vip_single)
                }
                1 -> {
                    if (!BillingHelper.hasMissingSkus() && theme is ExtendedJsonSource && !RewardUnlocks.isUnlocked(
                            this,
                            theme,
                            StringDecoder.decode("", "")
                        )
                    ) {
                        badgeIcon.visibility = View.VISIBLE
                        badgeIcon.setImageResource(R.drawable.ic_ads)
                    } else {
                        badgeIcon.visibility = View.GONE
                    }
                }
                3 -> {
                    val useDebug = DebugPrefs.isDebugIapSwitchOn(this)
                    val challenges = ChallengeManager.factory
                    if (!useDebug && !BillingHelper.hasMissingSkus() && !challenges.get(this).isThemeHabitFinished()) {
                        badgeIcon.visibility = View.VISIBLE
                    } else {
                        badgeIcon.visibility = View.GONE
                    }
                    if (challenges.get(this).isMoodReward() && !challenges.get(this).isThemeHabitFinished()) {
                        badgeIcon.setImageResource(R.drawable.ic_vip_single)
                    } else if (challenges.get(this).isMoodHabitFinished() && !challenges.get(this).isThemeHabitFinished() && challenges.get(this).isChallengeComplete()) {
                        badgeIcon.setImageResource(R.drawable.ic_vip_single)
                    } else {
                        badgeIcon.setImageResource(R.drawable.ic_habit)
                    }
                }
                else -> {
                    badgeIcon.visibility = View.GONE
                }
            }
            ViewStyler.tintImage(currentTheme, badgeIcon)
            return
        }
        badgeIcon.colorFilter = null
        actionText.text = getString(R.string.using)
        actionButton.setBackgroundTintList(ColorStateList.valueOf(-1))
        actionText.setTextColor(-0x1000000)
        when (theme.flags) {
            2 -> {
                badgeIcon.visibility = View.VISIBLE
                badgeIcon.setImageResource(R.drawable.ic_un_lock)
            }
            1 -> {
                badgeIcon.visibility = View.GONE
            }
            else -> {
                badgeIcon.visibility = View.GONE
            }
        }
    }

    companion object {
        private val defaultValue: Int = 0

        @JvmStatic
        fun start(activity: Activity, themeId: Int) {
            val intent = android.content.Intent(activity, ThemeSelectActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), themeId)
            activity.startActivityForResult(intent, 6)
        }
    }
}
