/*
 * Shows a diary background as up to three stacked image layers: a main image plus optional top and
 * bottom strips. setBackground picks a path by background kind. Color backgrounds load one
 * resolved path into the main layer and hide the strips; custom image backgrounds load bg, bg_top
 * and bg_bottom files from a storage directory; other image backgrounds load a single file into
 * the main layer. The direct image setters and setRound act on the same three child views, and
 * each path that fills only the main layer hides the strips so an earlier custom background leaves
 * none behind.
 */
package diary.journal.lock.mood.daily.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import diary.journal.lock.mood.daily.R
import storage.StorageUtil
import java.io.File
import kotlin.math.ceil
import utils.DurationFormatter
import text.StringDecoder
import backgrounds.Background
import backgrounds.BackgroundSource
import backgrounds.ColorBackground
import backgrounds.ImageBackground
import styling.ImageLoader
import styling.PathResolver
import imageload.ImageCallback
import loaderror.LoadFailure

class DiaryBgView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflation must run before the property initializers below, which execute in declaration
     * order; moving the child lookups above this block would search an empty layout and find
     * nothing.
     */
    init {
       View.inflate(context, R.layout.item_diary_bg, this)
    }

    val bgImage = findViewById<RoundImageView>(R.id.iv_item_bg)
    val topImage = findViewById<RoundImageView>(R.id.iv_top)
    val bottomImage = findViewById<RoundImageView>(R.id.iv_bottom)

    fun setBackground(background: Background) {
        val isColor = background is ColorBackground
        if (isColor) {
            ImageLoader.load(context, bgImage, PathResolver.resolve(background.path))
            topImage.visibility = View.GONE
            bottomImage.visibility = View.GONE
        } else if (background is ImageBackground) {
            // Both strips are made visible first because an earlier call may have hidden them;
            // each is hidden again below only when its file is missing.
            if (background.isCustom) {
                topImage.visibility = View.VISIBLE
                bottomImage.visibility = View.VISIBLE
                val bgFile = File(
                    StorageUtil.getDirectory(
                        context,
                        StringDecoder.decode("", "")
                    ), "${background.path}/bg"
                )
                // When the main file is missing, bgImage keeps whatever it showed before.
                if (bgFile.exists()) {
                    DurationFormatter.loadLayer(
                        context,
                        bgFile.absolutePath,
                        StringDecoder.decode("", ""),
                        background as BackgroundSource,
                        StringDecoder.decode("", "")
                    ).into(bgImage)
                }
                val topFile = File(
                    StorageUtil.getDirectory(context, StringDecoder.decode("", "")),
                    "${background.path}/bg_top"
                )
                if (topFile.exists()) {
                    DurationFormatter.loadLayer(
                        context,
                        topFile.absolutePath,
                        StringDecoder.decode("", ""),
                        background as BackgroundSource,
                        StringDecoder.decode("", "")
                    ).listener(object : ImageCallback<Drawable> {
                        override fun onReady(resource: Drawable) {
                            // Sets the strip height to keep the drawable's aspect ratio at this
                            // view's current width, rounding up: a 1000 px wide view and a 300 x
                            // 100 drawable give 333.33, so 334.
                            val exceedWidth = ceil(width.toFloat() * resource.intrinsicHeight / resource.intrinsicWidth).toInt()
                            // The safe call leaves the height unchanged if the strip has no layout
                            // params.
                            topImage.layoutParams?.height = exceedWidth
                        }

                        // A failed strip load is ignored, so the strip stays visible at its
                        // current height.
                        override fun onFailed(e: LoadFailure?) = Unit
                    }).into(topImage)
                } else {
                    topImage.visibility = View.GONE
                }

                val bottomFile =
                    File(StorageUtil.getDirectory(context, StringDecoder.decode("", "")), "${background.path}/bg_bottom")
                if (bottomFile.exists()) {
                    DurationFormatter.loadLayer(context, bottomFile.absolutePath, StringDecoder.decode("", ""), background as BackgroundSource, StringDecoder.decode("", ""))
                        .listener(object : ImageCallback<Drawable> {
                            override fun onReady(resource: Drawable) {
                                // Applies the same aspect-ratio rule as the top strip, here to the
                                // bottom strip.
                                val exceedWidth = ceil(width.toFloat() * resource.intrinsicHeight / resource.intrinsicWidth).toInt()
                                bottomImage.layoutParams?.height = exceedWidth
                            }

                            override fun onFailed(e: LoadFailure?) = Unit
                        })
                        .into(bottomImage)
                } else {
                    bottomImage.visibility = View.GONE
                }
            } else {
                topImage.visibility = View.GONE
                bottomImage.visibility = View.GONE
                // Non-custom image backgrounds read a file named after the path, inside a folder
                // of the same name.
                val bgFile = File(
                    StorageUtil.getDirectory(context, StringDecoder.decode("", "")),
                    "${background.path}/${background.path}"
                )
                if (bgFile.exists()) {
                    DurationFormatter.loadImage(
                        context,
                        bgFile.absolutePath,
                        StringDecoder.decode("", ""),
                        background as BackgroundSource
                    ).into(bgImage)
                }
            }
        }
    }

    /**
     * Shows a bundled drawable as the whole background and hides the strips, as the color path
     * does.
     */
    fun setImageResource(@DrawableRes resId: Int) {
        bgImage.setImageResource(resId)
        topImage.visibility = View.GONE
        bottomImage.visibility = View.GONE
    }

    /**
     * Behaves like setImageResource but takes a drawable; a null drawable clears the main layer
     * while the strips stay hidden.
     */
    fun setImageDrawable(drawable: Drawable?) {
        bgImage.setImageDrawable(drawable)
        topImage.visibility = View.GONE
        bottomImage.visibility = View.GONE
    }

    /**
     * Passes the same corner arguments to all three layers, so they stay consistent when stacked.
     */
    fun setRound(round: Int) {
        bgImage.setCorner(2, round)
        topImage.setCorner(2, round)
        bottomImage.setCorner(2, round)
    }
}
