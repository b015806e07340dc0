/*
 * Shows the guide step that offers passcode security, with a half-width Lottie picture, a themed
 * next button and a later link. Building the views writes sp_go_guide_security to preferences,
 * which GuidePickThemeActivity checks before forwarding here. onNextClicked logs an event and
 * opens GuideFinishActivity. onActivityResult routes request 40023 to PasscodeFinishActivity or
 * GuideFinishActivity depending on the result code.
 */
package diary.journal.lock.mood.daily.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import app.util5.PrefsHelper
import com.airbnb.lottie.LottieAnimationView
import diary.journal.lock.mood.daily.R
import i4.StatusBarHelper
import app.tracking.EventLogger as Navigator
import app.util5.ScreenUtils as ScreenUtil
import text.StringDecoder as StringResolver
import text.TextHelper
import ads.AdManager
import style.ViewStyler
import app.base.BaseActivity
import vg.LaterClickListener
import vg.SecurityClickListener

class GuideSecurityActivity : BaseActivity() {

    override fun initData() {
        pageName = StringResolver.resolve("", "")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_security
    }

    override fun getAspectRatio(): Float {
        return 0.33333334F
    }

    override fun setupViews(layoutId: Int) {
        super.setupViews(layoutId)

        val title = findViewById<TextView>(R.id.guide_security_title)
        val subtitle = findViewById<TextView>(R.id.guide_security_des)
        val nextTv = findViewById<TextView>(R.id.guide_next_tv)
        val laterTv = findViewById<TextView>(R.id.passcode_security_later)
        val lotPic = findViewById<LottieAnimationView>(R.id.guide_security_pic)

        // This is the same half-screen-width square as the finish screen; 1080 px gives 540.
        val size = (ScreenUtil.screenWidth(this) * 0.5f).toInt()
        lotPic.layoutParams.width = size
        lotPic.layoutParams.height = size

        ViewStyler.applyTitleStyle(this, appTheme, title)
        ViewStyler.applyDescStyle(this, appTheme, subtitle)
        ViewStyler.applyButtonStyle(appTheme, nextTv)
        nextTv.setTextColor(Color.parseColor(appTheme.colorHex()))
        nextTv.setOnClickListener(SecurityClickListener(this))

        // apply() writes asynchronously, and the flag is set as soon as this screen is built,
        // whether or not security is later set up.
        PrefsHelper.prefs(this).edit().putBoolean("sp_go_guide_security", true).apply()

        if (appTheme.isDark) {
            TextHelper.applyStyle("", "", laterTv)
        } else {
            TextHelper.applyStyle("", "", laterTv)
        }
        laterTv.setOnClickListener(LaterClickListener(this))
    }

    /**
     * This activity is not finished, so back from the finish screen returns here.
     */
    override fun onNextClicked() {
        Navigator.logEvent(this, StringResolver.resolve("", ""), StringResolver.resolve("", ""))
        val intent = Intent(this, GuideFinishActivity::class.java)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 40023 is handled. RESULT_OK (-1) opens PasscodeFinishActivity with false
        // and preloads ads, and result 1 opens GuideFinishActivity as the next button does. Any
        // other code, such as RESULT_CANCELED (0), leaves the user on this screen.
        if (requestCode == 40023) {
            if (resultCode != -1) {
                if (resultCode == 1) {
                    val intent = Intent(this, GuideFinishActivity::class.java)
                    startActivity(intent)
                }
            } else {
                PasscodeFinishActivity.start(false, this)
                AdManager.preload()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setup(this)
    }

    companion object {
        const val defaultIndex = 0
    }
}
