/*
 * Draws crosshair guides for placing a sticker inside a square view. Four lines run from the edges
 * toward (centerX, centerY) and stop gap / 2 short of it, leaving an empty square around the
 * point. With the default gap of 40, each line stops 20 px from the center.
 */
package diary.journal.lock.mood.daily.activity.diary.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import diary.journal.lock.mood.daily.R;

public class PositionView extends View {

    public final Paint paint = new Paint();
    public int color = Color.BLUE;
    public int centerX = 100;
    public int centerY = 100;
    public int gap = 40;
    public PositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final Paint paint = this.paint;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);

        paint.setColor(color);
        paint.setStrokeWidth(
                getContext().getResources().getDimensionPixelSize(R.dimen.ui_1_half));

        // Assigning the public centerX, centerY or gap fields does not redraw the view; only
        // setColor calls invalidate.
        canvas.drawLine(0, centerY, centerX - gap / 2f , centerY, paint);
        canvas.drawLine(centerX, 0, centerX , centerY - gap / 2f, paint);

        canvas.drawLine(centerX + gap / 2f, centerY, getWidth() , centerY, paint);
        canvas.drawLine(centerX, centerY + gap / 2f, centerX , getHeight(), paint);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight = getDefaultSize( getSuggestedMinimumHeight(),heightMeasureSpec);
        int measuredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The view takes the smaller of the two offered sizes for both sides, so it is always
        // square.
        int h = Math.min(measuredHeight, measuredWidth);

        setMeasuredDimension(h, h);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
