package diary.journal.lock.mood.daily.activity.guide

import uihelpers.ClickHandler
import app.base2.GuideBaseActivity as GuideActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import diary.journal.lock.mood.daily.R
import app.util3.AnalyticsLogger
import utils.PageTracker
import text.StringDecoder
import style.ViewStyler

class PasscodeFinishActivity : GuideActivity() {

    companion object {
        @JvmField
        val EXTRA_SKIP_GUIDE = StringDecoder.decode("", "")

        fun start(activity: BaseActivity, skipNextGuide: Boolean) {
            val intent = Intent(activity, PasscodeFinishActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), skipNextGuide)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.pop_enter, R.anim.stay)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_guide_pin_finish
    }

    override fun getScreenRatio(): Float {
        return 0.8333333f
    }

    override fun setupViews(layoutResId: Int) {
        super.setupViews(layoutResId)
        setStatusBarVisible(false)
        val ivFinish = findViewById<TextView>(R.id.iv_finish)
        val tvDigest = findViewById<TextView>(R.id.tv_digest)
        val tvOk = findViewById<TextView>(R.id.tv_ok)
        ViewStyler.styleButton(baseActivity, tvOk)
        ViewStyler.styleButtonText(baseActivity, tvOk)
        ViewStyler.styleTitle(this, baseActivity, ivFinish)
        tvDigest.setTextColor(ViewStyler.getSubtitleColor(this, baseActivity))
        val animationView = findViewById<LottieAnimationView>(R.id.lottie_animation_view)
        val imageSize = (resources.displayMetrics.heightPixels * 0.5f).toInt()
        animationView.getLayoutParams().width = imageSize
        animationView.getLayoutParams().height = imageSize
        animationView.addAnimatorListener(RepeatFrameListener(animationView))
        tvOk.setOnClickListener(ClickHandler(this, 15))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val skipGuide = intent.getBooleanExtra(EXTRA_SKIP_GUIDE, false)
            if (skipGuide) {
                startActivity(Intent(this, GuideFinishActivity::class.java))
            } else {
                PageTracker.logPage(this, StringDecoder.decode("", ""))
                AnalyticsLogger.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
        }
    }

    override fun setTitle() {
        pageName = StringDecoder.decode("", "")
    }

    override fun onContinue() {
        AnalyticsLogger.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        startActivity(Intent(this, GuideFinishActivity::class.java))
    }

    public override fun hideBack() {
        super.hideBack()
        val guideTopView = guideTopView
        guideTopView?.setBackVisibility(View.GONE)
    }
}
