package drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import diary.journal.lock.mood.daily.R

/**
 * An achievement badge [size] px square: in colour once [progress] (0 to 1) is complete, else greyed inside a
 * ring that fills as far as the progress goes.
 */
class AchievementProgressDrawable(context: Context, iconRes: Int, private val progress: Float, private val size: Int) :
    Drawable() {

    private val badge: Drawable? = if (iconRes != 0) ContextCompat.getDrawable(context, iconRes)?.mutate() else null
    private val stroke = size * 0.06f
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = 0x33000000
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.achievement_gold)
    }

    init {
        if (progress < 1f) {
            badge?.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            badge?.alpha = 128
        }
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val inset = if (progress < 1f) (stroke * 2).toInt() else 0
        badge?.setBounds(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset)
        badge?.draw(canvas)
        if (progress < 1f) {
            val half = stroke / 2
            val oval = RectF(b.left + half, b.top + half, b.right - half, b.bottom - half)
            canvas.drawOval(oval, trackPaint)
            canvas.drawArc(oval, -90f, 360f * progress.coerceIn(0f, 1f), false, arcPaint)
        }
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        badge?.alpha = alpha
        trackPaint.alpha = alpha
        arcPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        arcPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
