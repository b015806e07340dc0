package diary.journal.lock.mood.daily.activity.diary.bg

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import androidx.constraintlayout.widget.ConstraintLayout
import app.backdrop.model.BaseItem
import app.backdrop.model.ColorItem
import app.backdrop.model.ImageItem
import app.backdrop.model.PlainItem
import app.cloud.CloudUtil
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.view.RoundImageView
import app.analytics.AppUtils
import app.reminder.ExtendedJsonSource
import text.StringDecoder
import app.util5.BackdropLoader
import app.util5.ImageUtils
import java.io.File
import kotlin.math.ceil

class DiaryBgView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val backgroundView: RoundImageView
    val topView: RoundImageView
    val bottomView: RoundImageView

    init {
        inflate(context, R.layout.view_diary_bg, this)

        backgroundView = findViewById(R.id.background)
        topView = findViewById(R.id.top)
        bottomView = findViewById(R.id.bottom)
    }

    fun bindBackground(bg: BaseItem) {
        val isPlain = bg is PlainItem
        val background = backgroundView
        val top = topView
        val bottom = bottomView
        if (isPlain) {
            ImageUtils.loadImage(context, background, BackdropLoader.getLocaleKey(bg.minLevel))
            top.visibility = GONE
            bottom.visibility = GONE
        } else if (bg is ImageItem) {
            val bitmap = BitmapFactory.decodeFile("${BackdropLoader.getCustomDir(context)}/${bg.fileName}")
            background.setImageBitmap(bitmap)
            top.visibility = GONE
            bottom.visibility = GONE
        } else if (bg is ColorItem) {
            if (bg.locked) {
                top.visibility = VISIBLE
                bottom.visibility = VISIBLE
                val folder = File(
                    CloudUtil.getOrCreateDir(context, StringDecoder.n("", "")),
                    "${bg.minLevel}/${"/bg"}"
                )
                if (folder.exists()) {
                    AppUtils.loadImageWithSuffix(
                        context, folder.absolutePath,
                        StringDecoder.n("", ""), bg as ExtendedJsonSource,
                        StringDecoder.n("", "")
                    ).into(background)
                }

                val topFolder = File(
                    CloudUtil.getOrCreateDir(context, StringDecoder.n("", "")),
                    "${bg.minLevel}/${"/bg_top"}"
                )
                if (topFolder.exists()) {
                    AppUtils.loadImageWithSuffix(
                        context, topFolder.absolutePath,
                        StringDecoder.n("", ""), bg as ExtendedJsonSource,
                        StringDecoder.n("", "")
                    ).listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            val height = ceil(
                                (width.toFloat() * resource.intrinsicHeight / resource.intrinsicWidth)
                                    .toDouble()
                            )
                                .toInt()
                            topView.layoutParams?.height = height
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    })
                        .into(top)
                } else {
                    top.visibility = GONE
                }
                val bottomFolder = File(
                    CloudUtil.getOrCreateDir(context, StringDecoder.n("", "")),
                    "${bg.minLevel}/${"/bg_bottom"}"
                )
                if (bottomFolder.exists()) {
                    AppUtils.loadImageWithSuffix(
                        context, bottomFolder.absolutePath,
                        StringDecoder.n("", ""), bg as ExtendedJsonSource,
                        StringDecoder.n("", "")
                    ).listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            val height = ceil(
                                (width.toFloat() * resource.intrinsicHeight / resource.intrinsicWidth)
                                    .toDouble()
                            )
                                .toInt()
                            bottomView.layoutParams?.height = height
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    })
                        .into(bottom)
                } else {
                    bottom.visibility = GONE
                }
            } else {
                top.visibility = GONE
                bottom.visibility = GONE
                val folder = File(
                    CloudUtil.getOrCreateDir(context, StringDecoder.n("", "")),
                    "${bg.minLevel}/${"${bg.minLevel}/"}"
                )
                if (folder.exists()) {
                    AppUtils.loadImage(
                        context, folder.absolutePath,
                        StringDecoder.n("", ""), bg as ExtendedJsonSource
                    ).into(background)
                }
            }
        }
    }

    fun setImageDrawable(drawable: Drawable?) {
        backgroundView.setImageDrawable(drawable)
        topView.visibility = View.GONE
        bottomView.visibility = View.GONE
    }

    fun setImageResource(resId: Int) {
        backgroundView.setImageResource(resId)
        topView.visibility = GONE
        bottomView.visibility = GONE
    }

    fun setRound(round: Int) {
        backgroundView.setCornerRadius(2, round)
        topView.setCornerRadius(2, round)
        bottomView.setCornerRadius(2, round)
    }
}
