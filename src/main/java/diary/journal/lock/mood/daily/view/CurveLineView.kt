/*
 * Draws one dashed white quadratic curve across the view's measured box. The curve runs from
 * top-left to bottom-right or from bottom-left to top-right. onMeasure caches the size,
 * setDirection picks the diagonal, and onDraw rebuilds the path from both on every draw.
 */
package diary.journal.lock.mood.daily.view

import text.StringDecoder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.util5.ScreenUtils as DisplayUtil

class CurveLineView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet, 0) {

    private val path = Path()
    private val paint = Paint()
    /**
     * When true the curve descends from the top-left corner; when false it rises from the
     * bottom-left corner.
     */
    private var direction = true
    private var width = 0
    private var height = 0

    init {
        StringDecoder.decode("L286dCZ4dA==","M3yyscsK")
        paint.color = Color.WHITE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = DisplayUtil.dp2px(context, 2.5f).toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        // Dashes are 20 px long with 15 px gaps, starting at phase 0.
        val ints = floatArrayOf(20f, 15f)
        paint.pathEffect = DashPathEffect(ints, 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //重置
        path.reset()

        //画曲线
        if (direction) {
            path.moveTo(0f, 0f)
            // The control point sits at a quarter of the width and half the height, so a 400x200
            // view curves toward (100, 100) instead of running straight.
            path.quadTo(width / 2f * 0.5f, height / 2f, width.toFloat(), height.toFloat())
            canvas.drawPath(path, paint)
        } else {
            path.moveTo(0f, height.toFloat())
            path.quadTo(width / 2f * 0.5f, height / 2f, width.toFloat(), 0f)
            canvas.drawPath(path, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both cached sizes stay 0 until the first measure pass, so any earlier draw collapses to
        // a single point.
        width = measuredWidth
        height = measuredHeight
    }

    /**
     * This does not call invalidate, so the new direction appears only at the next redraw.
     */
    fun setDirection(direction: Boolean) {
        this.direction = direction
    }
}
