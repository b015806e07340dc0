package diary.journal.lock.mood.daily.activity.diary.paint

import A8.HistoryListener
import pen.DashStyle as PenConfig
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.MaskFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import diary.journal.lock.mood.daily.R
import text.StringDecoder
import kotlin.math.abs

class FingerPaintImageView : AppCompatImageView {

    private var paintBitmap: Bitmap? = null
    private var paintCanvas: Canvas? = null
    private var shader: Shader? = null
    private var maskFilter: MaskFilter? = null
    private var lastX = 0.0f
    private var lastY = 0.0f
    private var drawing = false
    private var cursorEnabled = false
    var countDrawn = 0
    var paths: MutableList<Pair<Path, Paint>> = ArrayList()
    var redoPaths: MutableList<Pair<Path, Paint>> = ArrayList()
    var contentChangeListener: ContentChangeListener? = null

    interface ContentChangeListener

    private val currentPath: Path?
        get() = paths.lastOrNull()?.first

    private val bitmapPaint = Paint(Paint.DITHER_FLAG)
    private val strokePaint = Paint()
    private val cursorPaint = Paint()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // configure drawing paint
        strokePaint.apply {
            isAntiAlias = true
            this.isDither = true
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 20f
        }
        // configure cursor paint
        cursorPaint.apply {
            isAntiAlias = true
            this.isDither = true
            color = Color.parseColor(StringDecoder.decode("", ""))
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 20f
        }
    }

    fun restoreHistory(
        paths: ArrayList<Pair<Path, Paint>>,
        redoPaths: ArrayList<Pair<Path, Paint>>,
        countDrawn: Int
    ) {
        this.paths = paths
        this.redoPaths = redoPaths
        this.countDrawn = countDrawn
        contentChangeListener?.let {
            (it as HistoryListener).onHistoryChanged(
                undoableItemCount = paths.size,
                redoableItemCount = redoPaths.size
            )
        }
        invalidate()
    }

    override fun getDrawable(): Drawable? {
        val imageDrawable = super.getDrawable()
        if (imageDrawable == null ||
            paths.isNullOrEmpty() ||
            measuredWidth <= 0 || measuredHeight <= 0
        ) {
            return imageDrawable
        }

        // Create source bitmap (the image content)
        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        imageDrawable.draw(canvas)

        // Create bitmap for paths
        val pathBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        val pathCanvas = Canvas(pathBitmap)

        // Scale paths to match image bitmap size
        val inverseMatrix = Matrix()
        imageMatrix.invert(inverseMatrix)
        val mValues = FloatArray(9)
        inverseMatrix.getValues(mValues)
        val scaleX = mValues[Matrix.MSCALE_X]
        val path = Path() // reusable path
        val p = Paint() // reusable paint
        // draw paths
        for (pair in paths) {
            val path1 = pair.first
            val paint = pair.second
            path1.transform(inverseMatrix, path)
            p.set(paint)
            p.strokeWidth = p.strokeWidth * scaleX
            pathCanvas.drawPath(path, p)
        }

        // Draw path onto original
        canvas.drawBitmap(pathBitmap, 0f, 0f, Paint())

        return BitmapDrawable(resources, bitmap)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paintBitmap?.eraseColor(Color.TRANSPARENT)
        paintCanvas?.drawColor(Color.TRANSPARENT)

        canvas.save()
        val mPathsSize = paths.size
        for (i in 0 until mPathsSize) {
            val mPair = paths.get(i)
            if (i >= this.countDrawn) {
                mPair.second.maskFilter = maskFilter
                mPair.second.shader = shader
            }
            paintCanvas?.drawPath(mPair.first, mPair.second)
        }

        paintBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, bitmapPaint)
        }
        canvas.restore()

        if (drawing && cursorEnabled) {
            // draw cursor
            val color = cursorPaint.color
            val strokeWidth = cursorPaint.strokeWidth
            canvas.drawPoint(lastX, lastY, cursorPaint)
            // draw white stroke
            val min = resources.getDimensionPixelSize(R.dimen.penWidthMin).toFloat()
            if (strokeWidth > min) {
                cursorPaint.color = Color.WHITE
                cursorPaint.strokeWidth = strokeWidth - min
                canvas.drawPoint(lastX, lastY, cursorPaint)
                // reset
                cursorPaint.color = color
                cursorPaint.strokeWidth = strokeWidth
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Allocate bitmap when size has usable dimensions
        if (w > 0 && h > 0) {
            paintBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            paintCanvas = Canvas(paintBitmap!!)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y

                paths.add(
                    Pair<Path, Paint>(
                        Path().apply { moveTo(x, y) },
                        Paint(strokePaint)
                    )
                )

                redoPaths.clear()
                contentChangeListener?.let {
                    (it as HistoryListener).onHistoryChanged(
                        undoableItemCount = paths.size,
                        redoableItemCount = redoPaths.size
                    )
                }

                lastX = x
                lastY = y
                drawing = true

                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {

                val x = event.x
                val y = event.y
                val dx = abs(x - lastX)
                val dy = abs(y - lastY)

                // make sure there's a significant motion, that covers some minimal distance to avoid creating
                // unnecessary coordinate points
                if (dx >= 10 || dy >= 10) {
                    currentPath?.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                    lastX = x
                    lastY = y
                }
                drawing = true

                invalidate()
            }

            MotionEvent.ACTION_UP -> {

                currentPath?.lineTo(lastX, lastY)

                countDrawn++
                drawing = false

                invalidate()
            }
        }
        return true
    }

    fun setPen(pen: PenConfig) {
        strokePaint.apply {
            color = pen.color
            alpha = pen.alpha
            strokeWidth = pen.strokeWidth
            strokeCap = pen.cap
            xfermode = pen.xfermode
            pathEffect = pen.pathEffect
        }

        shader = pen.shader
        maskFilter = pen.maskFilter

        cursorPaint.apply {
            color = pen.color
            strokeWidth = pen.strokeWidth
        }

        cursorEnabled = pen.showCursor
    }

}
