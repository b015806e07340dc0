package diary.journal.lock.mood.daily.activity.guide

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import app.base2.GuideBaseActivity
import app.callback.ClickListener
import app.callback.SwitchClickListener
import views.ViewStyles
import app.util5.PrefsHelper
import text.StringDecoder
import diary.journal.lock.mood.daily.R
import app.handlers.AppHandlers
import app.util5.ActivityStack
import app.tracking.EventLogger
import app.util5.ColorTints

class GuideSecurityActivity : GuideBaseActivity() {
    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    override fun setupContentView(layoutId: Int) {
        super.setupContentView(layoutId)
        val titleText = findViewById<TextView>(R.id.guideSecurityTitleText)
        val descText = findViewById<TextView>(R.id.guideSecurityDescText)
        val actionText = findViewById<TextView>(R.id.guideSecurityActionText)
        val toggleText = findViewById<TextView>(R.id.guideSecuritySwitchText)
        val animView = findViewById<LottieAnimationView>(R.id.guideSecurityLottieView)
        val animSize = resources.displayMetrics.heightPixels * 0.5f
        val sizePx = animSize.toInt()
        animView.layoutParams.width = sizePx
        animView.layoutParams.height = sizePx

        ColorTints.setTextColorFromTheme(this, theme, titleText)
        descText.setTextColor(ColorTints.resolveIconColor(this, theme))
        ColorTints.tintAccent(theme, actionText)
        actionText.setTextColor(Color.parseColor(theme.getLinkColor()))
        actionText.setOnClickListener(ClickListener(this, 19))

        PrefsHelper.getPrefs(this).edit().putBoolean("sp_go_guide_security", true).apply()

        if (theme.dark) {
            ViewStyles.setTextFromKey("G0YkRjNGRg==", "dG8buu9G", toggleText)
        } else {
            ViewStyles.setTextFromKey("bzNHM1kzMw==", "VJ3LVhLj", toggleText)
        }
        toggleText.setOnClickListener(SwitchClickListener(this, 18))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 40023) {
            when (resultCode) {
                -1 -> {
                    PasscodeFinishActivity.start(this, false)
                    ActivityStack.getInstance().finishAll()
                }
                1 -> {
                    startActivity(Intent(this, GuideFinishActivity::class.java))
                }
            }
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        AppHandlers.register(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_guide_open_device_security
    }

    override fun getProgress(): Float {
        return 0.333333333f
    }

    override fun onLayoutReady() {
        EventLogger.logEvent(
            this,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        startActivity(Intent(this, GuideFinishActivity::class.java))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
