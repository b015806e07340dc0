/*
 * Base screen for guide steps: it registers itself on the shared activity stack, inflates the
 * layout a subclass names, then finds the top bar and background image and wires progress, back
 * and skip onto the bar. Subclasses customize through open hooks whose defaults chain down to a
 * zero or an empty body. The theme drives the bar colors, the background picture and the system
 * bar icons. onPrepare runs before the layout is set, and the view lookups need that layout to
 * exist.
 */
package app.base2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import app.base.BaseActivity
import app.callback.ClickListener
import app.callback.SwitchClickListener
import app.dispatch4.StartupRunnable
import app.settings.ThemeStyle
import app.util5.ActivityStack
import app.util5.ImageUtils
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.guide.GuideTopView

abstract class GuideBaseActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var topView: GuideTopView? = null
    var backgroundImage: ImageView? = null
    var mainHandler: Handler? = null
    val observers = StartupRunnable(4)

    /**
     * Removes itself from the stack before finishing, so the stack does not keep a finished
     * screen.
     */
    override fun close() {
        ActivityStack.activityStack.remove(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityStack.activityStack.add(this)
        mainHandler = Looper.getMainLooper()?.let { Handler(it) }

        // Runs before setupViews, so a step can read saved state or set fields before its layout
        // is built; the findViewById calls below depend on that layout.
        onPrepare(savedInstanceState)
        setupViews(getLayoutResId())

        topView = findViewById(R.id.gv_top)
        topView?.setTopColorDefault(theme)

        backgroundImage = findViewById(R.id.iv_bg)
        topView?.setProgressBar(getProgress())
        topView?.setBackOnClickListener(ClickListener(this, 18))
        topView?.setSkipOnClickListener(SwitchClickListener(this, 17))

        applyTopColor()
        applyBackgroundStyle(theme)
    }

    open fun onPrepare(savedInstanceState: Bundle?) {}

    /**
     * Defaults to getWidthRatio and then getScreenRatio, so with no override the progress bar gets
     * 0f.
     */
    open fun getProgress(): Float = getWidthRatio()

    /**
     * Defaults through onGuideFinished to onContinue, which is empty.
     */
    open fun onLayoutReady() {
        onGuideFinished()
    }

    open fun getLayoutResId(): Int = getLayoutId()

    // Other names guide steps give the members above; each default hands on to the next name, so
    // whichever one a step overrides runs.
    override fun getLayoutId(): Int = 0

    open fun getWidthRatio(): Float = getScreenRatio()

    open fun getScreenRatio(): Float = 0f

    /** The step's "continue" (or skip) action. */
    open fun onGuideFinished() {
        onContinue()
    }

    open fun onContinue() {}

    /** Sets the page name before the screen is built. */
    override fun initData() {
        setupTitle()
    }

    override fun setupTitle() {
        setTitle()
    }

    open fun setTitle() {}

    /** Hides the top bar's back arrow. */
    open fun hideBack() {
        topView?.setBackVisibility(android.view.View.GONE)
    }

    fun setSkipVisible(visible: Boolean) {
        topView?.setSkipVisibility(if (visible) android.view.View.VISIBLE else android.view.View.GONE)
    }

    /** Light (false) or dark (true) system bar icons. */
    fun setStatusBarVisible(dark: Boolean) {
        setSystemBarsStyle(dark)
    }

    val guideTopView: GuideTopView?
        get() = topView

    val baseActivity: ThemeStyle
        get() = theme

    fun applyBackgroundStyle(themeStyle: ThemeStyle?) {
        themeStyle?.let {
            backgroundImage?.let { imageView ->
                ImageUtils.loadImageWithPlaceholder(imageView.context, imageView, it.label)
                // Theme ids 2 and 4 pass true to setSystemBarsStyle, while 1, 3, 5 and any other
                // id pass false. A null theme or a missing image view changes nothing.
                when (it.id) {
                    2, 4 -> setSystemBarsStyle(true)
                    3, 1, 5 -> setSystemBarsStyle(false)
                    else -> setSystemBarsStyle(false)
                }
            }
        }
    }

    open fun applyTopColor() {
        topView?.updateTheme(theme)
    }

    override fun onResume() {
        super.onResume()
        // Re-enables both top bar buttons each time the screen comes back to the front.
        topView?.setBackEnable(true)
        topView?.setSkipEnable(true)
    }

}
