package diary.journal.lock.mood.daily.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import diary.journal.lock.mood.daily.R

class IapDiscountCard : View {
    private val shaderPaint: Paint

    init {
        shaderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                0.0F, 0.0F, width.toFloat(), height.toFloat(),
                Color.RED, Color.BLUE, Shader.TileMode.CLAMP
            )
        }
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        val lineWidth = context.resources.getDimension(R.dimen.value_1_dp) / 2f
        val radius = context.resources.getDimension(R.dimen.iap_discount_card_round_size)
        val line_width = context.resources.getDimension(R.dimen.discount_card_line_width)
        val discount_card_end = context.resources.getDimension(R.dimen.discount_card_end)
        val circleIconStartX = width - line_width * 2 - discount_card_end
        val path = Path()

        path.moveTo(0F, radius)
        path.arcTo(0F, 0F, radius * 2, radius * 2, 270F, -90F, false)
        path.moveTo(0F, radius)
        path.lineTo(0F, height - radius)
        path.arcTo(0F, height - radius * 2, radius * 2, height, 180F, -90F, false)
        path.lineTo(width - radius, height)
        path.arcTo(width - radius * 2, height - radius * 2, width, height, 90F, -90F, false)
        path.lineTo(width, radius)
        path.arcTo(width - radius * 2, 0F, width, radius * 2, 0F, -90F, false)
        path.lineTo(radius, 0F)

        path.moveTo(circleIconStartX + lineWidth, 0F)
        path.arcTo(circleIconStartX - lineWidth, -lineWidth, circleIconStartX + lineWidth, lineWidth, 0F, 180F, false)
        path.moveTo(circleIconStartX + lineWidth, height)
        path.arcTo(circleIconStartX - lineWidth, height - lineWidth, circleIconStartX + lineWidth, height + lineWidth, -180F, 180F, false)
        path.close()

        canvas.drawPath(path, shaderPaint)

        val midPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            alpha = 61
            style = Paint.Style.STROKE
            strokeWidth = 5f
            pathEffect = DashPathEffect(floatArrayOf(10F, 10F), 0F)
        }

        val midPath = Path()
        midPath.moveTo(circleIconStartX, lineWidth)
        midPath.lineTo(circleIconStartX, height - lineWidth)
        canvas.drawPath(midPath, midPaint)
    }

    fun setBgColor(gradientDrawable: LinearGradient) {
        shaderPaint.setShader(gradientDrawable)
        invalidate()
    }
}
