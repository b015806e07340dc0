/*
 * Final screen of the onboarding guide. onCreate records a screen view and an event. The
 * setupViews override hides skip, themes the title, description and continue button, and sizes and
 * configures the Lottie animation. When the guide finishes, it logs another event, starts the
 * loading screen and closes itself.
 */
package diary.journal.lock.mood.daily.activity.guide

import app.tracking.EventLogger
import android.animation.Animator
import android.os.Bundle
import android.widget.TextView
import app.base2.GuideBaseActivity as BaseGuideActivity
import com.airbnb.lottie.LottieAnimationView
import diary.journal.lock.mood.daily.R
import listener.ActivityClickListener
import navigation.ActivityNavigator
import style.ViewStyler
import tracking.ScreenTracker
import text.StringDecoder

class GuideFinishActivity : BaseGuideActivity() {
    override fun setupViews(currentPage: Int) {
        super.setupViews(currentPage)
        setSkipVisible(false)
        val btContinue = findViewById<TextView>(R.id.go_diary)
        val tvTitle = findViewById<TextView>(R.id.title)
        val tvDesc = findViewById<TextView>(R.id.desc)
        ViewStyler.styleTitle(this@GuideFinishActivity, currentTheme, tvTitle)
        tvDesc.setTextColor(ViewStyler.getSecondaryTextColor(this@GuideFinishActivity, currentTheme))
        ViewStyler.bind(currentTheme, btContinue)
        ViewStyler.styleButton(currentTheme, btContinue)

        val lottieView = findViewById<LottieAnimationView>(R.id.finish_lottie)
        val metrics = resources.displayMetrics
        // Square animation sized to half the screen height
        val width = (metrics.heightPixels * 0.5f).toInt()
        lottieView.layoutParams.width = width
        lottieView.layoutParams.height = width
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // After the first pass, keep looping only the middle section
            override fun onAnimationRepeat(animation: Animator) {
                // Runs at each repeat, so the first pass plays every frame and later passes are
                // held to frames 20 to 70; resetting the same bounds on later repeats changes
                // nothing.
                lottieView.setMinFrame(20)
                lottieView.setMaxFrame(70)
            }
        })
        btContinue.setOnClickListener(ActivityClickListener(this@GuideFinishActivity, 10))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sits in onCreate, so a recreated activity, as after rotation, tracks the screen and
        // logs the event again.
        ScreenTracker.track(this@GuideFinishActivity, StringDecoder.decode("L2VGZzJpVGUncyFvPl83", "VkQVIMzI"))
        EventLogger.logEvent(
            this@GuideFinishActivity,
            StringDecoder.decode("L2VGdTRlQl8WZT5nPGkLZWdy", "gpPYg3ou"),
            StringDecoder.decode("MWg3dx03", "P9BXBqKr")
        )

    }

    override fun setupTitle() {
        // Only assigns pageName; no title text is set on a view here.
        pageName = StringDecoder.decode("CXU7ZD9GUG4DcyxBAHQZdjB0eQ==", "5BsroIvR")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_finish
    }

    override fun getWidthRatio(): Float {
        return 1.0f
    }

    /**
     * This activity is the context for the event, the loading-screen launch and the close, so both
     * calls run before it is closed.
     */
    override fun onGuideFinished() {
        EventLogger.logEvent(
            this@GuideFinishActivity,
            StringDecoder.decode("XGUSdTtlHl8jZQJnFGk1ZQ5y", "ce2eHlq4"),
            StringDecoder.decode("ImxYYyxfBzI=", "1tcAiGIx")
        )
        GuideLoadingActivity.start(false, this@GuideFinishActivity)
        ActivityNavigator.close(this@GuideFinishActivity)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
