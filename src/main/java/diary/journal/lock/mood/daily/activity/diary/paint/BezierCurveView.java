/*
 * Previews a pen by stroking a fixed squiggle, or a single dot, with a Paint built from a
 * DashStyle. setPen copies the style onto the shared paint and sets dotMode when the style has a
 * pattern. onMeasure rebuilds the squiggle to fit the measured size, and onDraw draws whichever
 * form dotMode picks.
 */
package diary.journal.lock.mood.daily.activity.diary.paint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import diary.journal.lock.mood.daily.R;
import pen.DashStyle;

public class BezierCurveView extends View {
    public final Path curvePath = new Path();
    public Paint paint = new Paint();
    public int viewWidth, viewHeight;
    public boolean dotMode;

    public BezierCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A software layer lets the mask filter from setPen show, since hardware-accelerated
        // drawing does not apply mask filters on every platform version.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10.0f);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Dot mode shows the pen as a ring: a full-width point in the pen color, then a white
        // point minW narrower on top. A 30 px stroke with minW of 4 px gives a 26 px white point
        // and a 2 px colored rim; the cap decides round or square.
        if (dotMode) {
            int color = paint.getColor();
            float w = paint.getStrokeWidth();
            canvas.drawPoint(viewWidth / 2f, viewHeight / 2f, paint);
            float minW = getResources().getDimensionPixelSize(R.dimen.ui_2);
            if (w > minW) {
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(w - minW);
                canvas.drawPoint(viewWidth / 2f, viewHeight / 2f, paint);
                // Restores the pen color and stroke width so the next draw starts from them.
                paint.setColor(color);
                paint.setStrokeWidth(w);
            }
        } else {
            canvas.drawPath(curvePath, paint);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        viewHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        setMeasuredDimension(viewWidth, viewHeight);

        // The reset is needed because onMeasure can run more than once, and each pass would
        // otherwise append another copy of the curve. All points are fractions of the size, so the
        // shape scales with the view.
        curvePath.reset();

        // Define the starting point of the curve
        curvePath.moveTo(viewWidth * 0.1f, viewHeight * 0.65f);

        // Define control points and end points for the Bezier curves
        curvePath.cubicTo(
                viewWidth * 0.15f, viewHeight * 0.30f,
                viewWidth * 0.4f, -viewHeight * 0.10f,
                viewWidth * 0.25f, viewHeight * 0.5f
        );
        curvePath.cubicTo(
                viewWidth * 0.20f, viewHeight * 0.7f,
                viewWidth * 0.2f, viewHeight * 0.9f,
                viewWidth * 0.33f, viewHeight * 0.6f
        );
        curvePath.quadTo(
                viewWidth * 0.4f, viewHeight * 0.4f,
                viewWidth * 0.4f, viewHeight * 0.6f
        );
        curvePath.quadTo(
                viewWidth * 0.4f, viewHeight * 0.85f,
                viewWidth * 0.50f, viewHeight * 0.66f
        );
        curvePath.cubicTo(
                viewWidth * 0.55f, viewHeight * 0.55f,
                viewWidth * 0.70f, viewHeight * 0.35f,
                viewWidth * 0.90f, viewHeight * 0.60f
        );
    }


    public void setPen(DashStyle dashStyle) {
        paint.setColor(dashStyle.color);
        paint.setStrokeWidth(dashStyle.getStrokeWidth());
        paint.setStrokeCap(dashStyle.cap);

        paint.setPathEffect(dashStyle.pathEffect);
        paint.setShader(dashStyle.shader);
        paint.setMaskFilter(dashStyle.maskFilter);
        // In dot mode the style's alpha is skipped, so the dot keeps whatever alpha its color
        // carries.
        dotMode = dashStyle.pattern != null;
        if (!dotMode) {
            paint.setAlpha(dashStyle.alpha);
        }
        invalidate();
    }
}
