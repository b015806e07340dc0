package emoji;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import text.StringDecoder;

public final class TextDrawable extends ShapeDrawable {
    public static final int unset = 0;
    public final int intrinsicHeight;
    public final int intrinsicWidth;
    public final String text;
    public final int textSize;
    public final Paint paint;

    public TextDrawable(Builder builder) {
        super(builder.shape);
        intrinsicHeight = -1;
        intrinsicWidth = -1;
        text = builder.text;
        final int color = builder.color;
        textSize = builder.size;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(builder.typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(0);
        final Paint borderPaint = new Paint();
        final float lighter = 0.9F;
        borderPaint.setColor(Color.rgb((int) (Color.red(color) * lighter),
                (int) (Color.green(color) * lighter),
                (int) (Color.blue(color) * lighter)));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(0);
        getPaint().setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Rect r = getBounds();
        int count = canvas.save();
        canvas.translate(r.left, r.top);

        // draw text
        int width = intrinsicWidth < 0 ? r.width() : intrinsicWidth;
        int height = intrinsicHeight < 0 ? r.height() : intrinsicHeight;
        int fontSize = textSize < 0 ? (Math.min(width, height) / 2) : textSize;

        paint.setTextSize(fontSize);
        float textHeight = (paint.descent() + paint.ascent()) / 2;

        canvas.drawText(text, width / 2f, height / 2f - textHeight, paint);

        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static final class Builder {
        public String text;
        public int color;
        public Typeface typeface;
        public RectShape shape;
        public int size;

        public Builder() {
            text = "";
            color = 0xff888888;
            shape = new RectShape();
            typeface = Typeface.create(StringDecoder.decode("", ""),
                    Typeface.NORMAL);
            size = unset - 1;
        }
    }
}
