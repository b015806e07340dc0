package diary.journal.lock.mood.daily.view;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import diary.journal.lock.mood.daily.R;
import text.StringDecoder;

public class RoundRectView extends View {
    public int borderColor;
    public int borderWidth;
    public int cornerRadius;
    public int cornerDiameter;
    public int viewWidth;
    public int viewHeight;
    public float cornerLeft ;
    public float cornerTop;
    public float cornerRight;
    public float cornerBottom;
    public int spaceWidth ; // Gap left in the top border line
    public int lineStartOffset;
    public final Paint paint;
    public RectF topLeftRect;
    public RectF topRightRect;
    public RectF bottomLeftRect;
    public RectF bottomRightRect;

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.roundRectView, 0, 0);
        if (typedArray != null) {
            borderColor = typedArray.getColor(0, Color.parseColor(StringDecoder.decode("", ""))); // Default color
            borderWidth = typedArray.getDimensionPixelSize(2, 2); // Default width
            cornerRadius = typedArray.getDimensionPixelSize(1, 4); // Default radius
            lineStartOffset = typedArray.getDimensionPixelSize(3, 10); // Default offset
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        spaceWidth = getResources().getDimensionPixelSize(R.dimen.size_8);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getWidth();
        viewHeight = getHeight();

        cornerDiameter = cornerRadius * 2;
        cornerLeft = borderWidth / 2f;
        cornerTop = borderWidth / 2f;
        cornerRight = viewWidth - borderWidth / 2f;
        cornerBottom = viewHeight - borderWidth / 2f;

        // Define corner rectangles for arcs
        topLeftRect = new RectF(cornerLeft, cornerTop, cornerLeft + cornerDiameter, cornerTop + cornerDiameter);
        topRightRect = new RectF(cornerRight - cornerDiameter, cornerTop, cornerRight, cornerTop + cornerDiameter);
        bottomLeftRect = new RectF(cornerLeft, cornerBottom - cornerDiameter, cornerLeft + cornerDiameter, cornerBottom);
        bottomRightRect = new RectF(cornerRight - cornerDiameter, cornerBottom - cornerDiameter, cornerRight, cornerBottom);

        // Draw arcs
        canvas.drawArc(topLeftRect, 180f, 90f, false, paint);
        canvas.drawArc(topRightRect, 270f, 90f, false, paint);
        canvas.drawArc(bottomLeftRect, 90f, 90f, false, paint);
        canvas.drawArc(bottomRightRect, 0f, 90f, false, paint);

        // Draw lines
        canvas.drawLine(cornerRadius, cornerTop, lineStartOffset, cornerTop, paint);
        canvas.drawLine(lineStartOffset + spaceWidth, cornerTop, viewWidth - cornerRadius, cornerTop, paint);
        canvas.drawLine(cornerLeft, cornerRadius, cornerLeft, viewHeight - cornerRadius, paint);
        canvas.drawLine(cornerRight, cornerRadius, cornerRight, viewHeight - cornerRadius, paint);
        canvas.drawLine(cornerRadius, cornerBottom, viewWidth - cornerRadius, cornerBottom, paint);
    }

    // Method to dynamically change the border color programmatically
    public void setBorderColor(int color) {
        borderColor = color;
        paint.setColor(borderColor);
        invalidate(); // Redraw the view
    }

    // Method to dynamically change the gap in the top border line
    public void setSpaceWidth(int space) {
        spaceWidth = space;
        invalidate(); // Redraw the view
    }
}
