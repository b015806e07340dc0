/*
 * Shows the last screen of the guide: a title, a description and a next button styled with the
 * current theme, above a square Lottie picture half the screen width. An event is logged on create
 * and again when next is handled. onNextClicked writes the guide-finished flag to preferences,
 * opens TabActivity and preloads ads. The next button's listener is built with this activity and
 * the value 1.
 */
package diary.journal.lock.mood.daily.activity

import android.animation.Animator
import android.os.Bundle
import android.widget.TextView
import app.util5.PrefsHelper
import com.airbnb.lottie.LottieAnimationView
import diary.journal.lock.mood.daily.R
import gd.TextStyler
import l.FinishClickListener
import app.tracking.EventLogger as Navigator
import app.util5.ScreenUtils as ScreenUtil
import text.StringDecoder as StringResolver
import ads.AdManager
import style.ViewStyler
import app.base.BaseActivity

class GuideFinishActivity : BaseActivity() {

    // After the first run the animation loops only over frames 20..70.
    class PicLoopListener(
        private val view: LottieAnimationView,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        /**
         * Setting the bounds only in the repeat callback lets the first pass play every frame;
         * later repeats just set the same bounds again.
         */
        override fun onAnimationRepeat(animation: Animator) {
            view.setMinFrame(20)
            view.setMaxFrame(70)
        }
    }

    override fun initData() {
        pageName = StringResolver.resolve("", "")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_finish
    }

    override fun getAspectRatio(): Float {
        return 1F
    }

    override fun setupViews(layoutId: Int) {
        super.setupViews(layoutId)
        setLightStatusBar(false)

        val nextTv = findViewById<TextView>(R.id.guide_next_tv)
        val title = findViewById<TextView>(R.id.guide_finish_title)
        val subtitle = findViewById<TextView>(R.id.guide_finish_des)
        ViewStyler.applyTitleStyle(this, appTheme, title)
        ViewStyler.applyDescStyle(this, appTheme, subtitle)
        TextStyler.setTextTheme(appTheme, nextTv)
        ViewStyler.applyButtonStyle(appTheme, nextTv)

        val lotPic = findViewById<LottieAnimationView>(R.id.guide_finish_pic)
        val screenWidth = ScreenUtil.screenWidth(this)
        // The picture is a square half the screen width, so a 1080 px wide screen gives 540 by
        // 540.
        val size = (screenWidth * 0.5f).toInt()
        lotPic.layoutParams.width = size
        lotPic.layoutParams.height = size
        lotPic.addAnimatorListener(PicLoopListener(lotPic))

        nextTv.setOnClickListener(FinishClickListener(this, 1))
    }

    public override fun onNextClicked() {
        Navigator.logEvent(this, StringResolver.resolve("", ""), StringResolver.resolve("", ""))

        // Marks the guide finished in preferences before opening TabActivity at index 0 with an
        // empty list, then preloads ads.
        PrefsHelper.setGuideFinished(this, true)
        TabActivity.go(this, 0, "", ArrayList(), StringResolver.resolve("", ""))
        AdManager.preload()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Navigator.logEvent(this, StringResolver.resolve("", ""), StringResolver.resolve("", ""))
    }

    companion object {
        const val defaultIndex = 0
    }
}
