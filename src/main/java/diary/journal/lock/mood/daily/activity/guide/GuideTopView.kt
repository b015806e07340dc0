/*
 * A ConstraintLayout header for guide screens that holds a back icon, a progress bar and a skip
 * label. Its init inflates the layout and looks up the three views, and the fields are filled
 * there before any setter can run. Callers then drive the views through thin setters for
 * visibility, enabled state, click listeners, top margin, progress and theme colors. Theme setters
 * take a nullable ThemeStyle, and each one handles null in its own way.
 */
package diary.journal.lock.mood.daily.activity.guide

import util.TextColorUtil
import diary.journal.lock.mood.daily.R
import text.StringDecoder
import app.settings.ThemeStyle
import theme.ThemeHelper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class GuideTopView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    @JvmField
    val backView: ImageView
    @JvmField
    val progressBar: ProgressBar
    @JvmField
    val skipView: TextView
    fun setSkipVisibility(visibility: Int) {
        skipView.visibility = visibility
    }

    fun setBackVisibility(visibility: Int) {
        backView.visibility = visibility
    }

    fun setBackOnClickListener(clickListener: OnClickListener?) {
        backView.setOnClickListener(clickListener)
    }

    fun setSkipOnClickListener(clickListener: OnClickListener?) {
        skipView.setOnClickListener(clickListener)
    }

    fun setProgressTint(appTheme: ThemeStyle?) {
        // A null theme leaves whatever tint the bar already has.
        if (appTheme == null) return
        val tint =
            ColorStateList.valueOf(appTheme.getPrimaryColorInt())
        progressBar.progressTintList = tint
    }

    /** Other names callers give setProgressTint. */
    fun setStyle(appTheme: ThemeStyle?) {
        applyTheme(appTheme)
    }

    fun applyTheme(appTheme: ThemeStyle?) {
        setProgressTint(appTheme)
    }

    fun updateTheme(appTheme: ThemeStyle?) {
        setProgressTint(appTheme)
    }

    fun setSkipEnable(isEnable: Boolean) {
        skipView.isEnabled = isEnable
    }

    fun setBackEnable(isEnable: Boolean) {
        backView.isEnabled = isEnable
    }

    fun setBackViewMargin(topMargin: Int) {
        val layoutParams =
            backView.layoutParams as MarginLayoutParams
        layoutParams.topMargin = topMargin
        // Assigning the params back requests a layout pass, so the new margin is applied and not
        // just stored.
        backView.layoutParams = layoutParams
    }

    fun setDefaultBackColor(appTheme: ThemeStyle?) {
        ThemeHelper.applyImageColor(context, backView, appTheme)
    }

    fun setSkipColor(appTheme: ThemeStyle?) {
        ThemeHelper.applyTextColor(
            context,
            appTheme,
            skipView
        )
    }

    fun setProgressBar(progress: Float) {
        // The fraction is scaled by 100 and truncated, so 0.456 gives 45 and 1.0 gives 100.
        progressBar.progress = (progress * 100.0f).toInt()
    }

    fun setProgressBarVisibility(visibility: Int) {
        progressBar.visibility = visibility
    }

    fun setTopColorDefault(appTheme: ThemeStyle?) {
        // Only a non-null light theme takes this branch; a null theme is styled the same as a dark
        // one.
        if (appTheme != null && !appTheme.dark) {
            backView.setColorFilter(
                Color.parseColor(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            )
            // On light themes the back icon is drawn at half opacity, and the else branch restores
            // it to full.
            backView.alpha = 0.5f
            TextColorUtil.applyEncodedTextColor(
                "YkIDZiFmVmZm",
                "8KPs3sXD",
                skipView
            )
        } else {
            backView.alpha = 1.0f
            backView.setColorFilter(
                Color.parseColor(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            )
            TextColorUtil.applyEncodedTextColor(
                "bUJgM2ozCDMz",
                "u5bHiXuP",
                skipView
            )
        }
    }

    init {
        // decoded value is not used
        StringDecoder.decode(
            "",
            ""
        )
        inflate(context, R.layout.guide_top_view, this)
        // The !! makes inflation fail at once if the layout lacks one of these ids.
        backView = findViewById<ImageView>(R.id.backView)!!
        progressBar = findViewById<ProgressBar>(R.id.pg)!!
        skipView = findViewById<TextView>(R.id.tv_skip)!!
    }
}
