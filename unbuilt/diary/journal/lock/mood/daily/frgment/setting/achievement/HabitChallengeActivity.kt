/*
 * Shows a full-screen pager of habit challenge day pages, sometimes over a spinning background,
 * and records when the challenge is completed. onCreate reads the day list and source from the
 * launching intent and then builds the views through initViews. The pager's starting page comes
 * from the day that ThemeManager reports for this context. On back press, completeChallenge may
 * write completion flags and analytics before the screen closes, and onDestroy passes the last
 * shown page's view type back to ThemeManager.
 */
package diary.journal.lock.mood.daily.frgment.setting.achievement

import app.analytics.AppUtils as DateUtils
import adapter.HabitPagerAdapter
import settings.AppManager
import settings.PreferenceStore
import settings.SharedPrefsAccessor
import app.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import listener.PageChangeListener
import com.bumptech.glide.Glide
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.setting.MoodSelectActivity
import core.GlideRequests
import theme.ThemeHelper as ThemeManager
import app.util3.AnalyticsLogger
import text.StringDecoder
import collections.ListUtils

class HabitChallengeActivity : BaseActivity() {
    private var viewPager: ViewPager2? = null
    private var backgroundImage: ImageView? = null
    private var finished: Boolean = false
    /**
     * Holds the default day list until onCreate replaces it. Both the adapter and the swipe rule
     * in initViews read this list.
     */
    private var habitDays: ArrayList<Int> = ListUtils.toArrayList(2)
    /**
     * Holds the screen's source, which onCreate replaces with the intent extra or with
     * defaultSource; it is also saved with the instance state.
     */
    private var source: String = StringDecoder.decode("", "")

    /**
     * Passing false means back press can record completion but never navigates or sets a result;
     * the screen closes either way.
     */
    override fun handleBackPressed() {
        completeChallenge(navToSetting = false)
        finish()
    }

    /**
     * Zero for both animations removes the close transition, matching the zero transition that
     * start applies on open.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun initViews(layoutId: Int) {
        setFullScreen(true)
        setContentView(R.layout.activity_habit_challenge)

        backgroundImage = findViewById(R.id.iv_lock_bg)

        val environment = ThemeManager
        // The background is set and spun only when this context's ThemeManager entry reports
        // enabled.
        if (environment[this].isEnabled) {

            // If setting the drawable directly throws, Glide loads the same drawable and the
            // exception is printed.
            try {
                backgroundImage?.setBackgroundResource(R.drawable.bg_lock_screen_bg)
            } catch (e: Exception) {
                (Glide.with(this) as GlideRequests).load(R.drawable.bg_lock_screen_bg)
                    .into(backgroundImage!!)
                e.printStackTrace()
            }
            // A hardware layer lets the endless rotation redraw from a cached texture instead of
            // redrawing the view each frame.
            backgroundImage!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // Pivots at half the view's own width and height, so the image turns around its
            // centre, one linear turn every 10000 ms, forever.
            val rotate = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotate.duration = 10000
            rotate.repeatCount = Animation.INFINITE
            rotate.repeatMode = Animation.RESTART
            rotate.interpolator = LinearInterpolator()
            backgroundImage!!.startAnimation(rotate)
        }

        viewPager = findViewById(R.id.view_pager)

        val pagerAdapter = HabitPagerAdapter(this, habitDays)
        viewPager?.apply {
            // Only two or more days allow swiping; a single-day list stays on its page.
            isUserInputEnabled = habitDays.size>1
            adapter = pagerAdapter
            // The current day is used directly as a page index without smooth scrolling, so day 1
            // opens the second page.
            setCurrentItem(environment[this@HabitChallengeActivity].currentDay(), false)
            registerOnPageChangeCallback(PageChangeListener(this@HabitChallengeActivity,pagerAdapter))
        }

        viewPager!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Grows the pager from zero to full size around its centre in 300 ms; repeatCount 0 plays
        // it once, so REVERSE never applies.
        val scaleAnimation =
            ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 300
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.repeatCount = 0
        viewPager!!.startAnimation(scaleAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These values must be set before initViews, because the adapter captures habitDays there;
        // a missing extra falls back to ListUtils.toArrayList(1).
        habitDays = intent.getIntegerArrayListExtra(StringDecoder.decode("", ""))
            ?: ListUtils.toArrayList(1)
        source = intent.getStringExtra(StringDecoder.decode("", "")) ?: defaultSource
        // The theme is set before initViews calls setContentView.
        this.setTheme(R.style.BaseAppTransparent)
        this.isAnimating = false
        initViews(R.layout.activity_habit_challenge)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the view type at the current page (index 0 if the pager is null); nothing runs
        // when no adapter was set.
        viewPager?.adapter?.let { adapter ->
            val activeId = adapter.getItemViewType(viewPager?.currentItem ?: 0)
            val theme = ThemeManager[this]
            theme.updateProgress(activeId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Saves the same two values that the intent carries.
        outState.putString(StringDecoder.decode("", ""), source)
        outState.putIntegerArrayList(StringDecoder.decode("", ""), habitDays)
    }

    override fun initTrackingName() {
        trackingName = StringDecoder.decode("", "")
    }

    /**
     * Returns true only when enabled and the current time falls on the same day as the stored
     * long; otherwise nothing is written and the result is false.
     */
    fun completeChallenge(navToSetting: Boolean): Boolean {
        val environment = ThemeManager
        val testUserID = environment[this].isEnabled

        val currentTime = System.currentTimeMillis()
        if (testUserID && DateUtils.isSameDay(currentTime, PreferenceStore.getLong(this))) {
            // Day 0 takes the mood branch and any other day the theme branch; each branch sets its
            // own finish flag, clears ThemeManager state and stamps closed_habit_card_timestamp
            // with now.
            if (environment[this].currentDay() == 0) {
                PreferenceStore.putBoolean(this, "3_day_habit_finish_mood", true)
                environment[this].clear()
                PreferenceStore.putLong(this, "closed_habit_card_timestamp", System.currentTimeMillis())

                AnalyticsLogger.logEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                // Runs after clear(), so this reward check sees the cleared state.
                if (environment[this].hasMoodReward()) {
                    AnalyticsLogger.logEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }

                // Only a true navToSetting opens MoodSelectActivity, and back press never passes
                // true.
                if(navToSetting) MoodSelectActivity.start(this, StringDecoder.decode("", ""))
            } else {
                PreferenceStore.putBoolean(this, "3_day_habit_finish_theme", true)
                environment[this].clear()
                PreferenceStore.putLong(this, "closed_habit_card_timestamp", System.currentTimeMillis())

                AnalyticsLogger.logEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                if (environment[this].hasThemeReward()) {
                    AnalyticsLogger.logEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }

                if(navToSetting){
                    AnalyticsLogger.logEvent(
                        this@HabitChallengeActivity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )

                    // Adds one to change_theme_times, starting from 0 when it is absent, so 2
                    // becomes 3.
                    val currentCount = SharedPrefsAccessor.prefs(this@HabitChallengeActivity)
                        .getInt("change_theme_times", 0)
                    SharedPrefsAccessor.prefs(this@HabitChallengeActivity).edit()
                        .putInt("change_theme_times", currentCount + 1).apply()

                    // Stores 9999 as theme_id, sets default theme 0, applies 9999, drops any
                    // pending theme and returns result 0xC9 (201) to the caller.
                    PreferenceStore.putInt(this, 9999, "theme_id")
                    PreferenceStore.setDefaultTheme(0, this)
                    SharedPrefsAccessor.applyTheme(9999,this)
                    AppManager.get().pendingTheme = null
                    setResult(0xC9)
                }



            }
            return true
        }
        return false
    }

    companion object Launcher {
        /**
         * The init blocks and the defaultSource initializer run top to bottom when the companion
         * is first used.
         */
        init {
            StringDecoder.decode("", "")
        }

        val defaultSource: String = StringDecoder.decode("", "")

        init {
            StringDecoder.decode("", "")
        }

        fun start(activity: BaseActivity, habitDays: ArrayList<Int>, source: String?) {
            val intent = Intent(activity, HabitChallengeActivity::class.java).apply {
                putIntegerArrayListExtra(StringDecoder.decode("", ""), habitDays)
                // A null source is stored as null, so onCreate falls back to defaultSource.
                putExtra(StringDecoder.decode("", ""), source)
            }

            // Request code 1500 lets the caller match the 0xC9 result set in completeChallenge.
            activity.startActivityForResult(intent, 1500)
            activity.overridePendingTransition(0, 0)
        }
    }
}
