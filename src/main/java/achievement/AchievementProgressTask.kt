package achievement

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * A badge image with its progress ring: the badge drawable [badgeRes] (when it names one) inside a ring
 * filled to [progress] (0..1), [size] pixels wide. The screens load it into their badge views with Glide.
 */
class AchievementProgressTask(
    context: Context,
    private val badgeRes: Int,
    private val progress: Float,
    private val size: Int
) : Drawable() {

    private val badge: Drawable? = try {
        ContextCompat.getDrawable(context, badgeRes)
    } catch (e: Exception) {
        null
    }

    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.argb(60, 0, 0, 0)
    }

    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.rgb(255, 193, 7)
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val stroke = Math.max(b.width() / 16f, 2f)
        track.strokeWidth = stroke
        ring.strokeWidth = stroke
        val oval = RectF(b.left + stroke, b.top + stroke, b.right - stroke, b.bottom - stroke)
        canvas.drawArc(oval, 0f, 360f, false, track)
        canvas.drawArc(oval, -90f, 360f * progress.coerceIn(0f, 1f), false, ring)
        badge?.let {
            val inset = (stroke * 2).toInt()
            it.setBounds(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset)
            it.draw(canvas)
        }
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        track.alpha = alpha
        ring.alpha = alpha
        badge?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        ring.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
