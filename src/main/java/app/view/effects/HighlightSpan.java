/*
 * Text span that draws its characters over a solid rectangle in backgroundColor, with textColor
 * for the glyphs. getSize measures the text and caches the width, and draw uses that cached width
 * for the rectangle, so getSize must run for the same range before draw.
 */
package app.view.effects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class HighlightSpan extends ReplacementSpan {
    public int textWidth;
    public final int backgroundColor;
    public final int textColor;

    public HighlightSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(this.backgroundColor);
        paint.setAntiAlias(true);
        // The rectangle runs from ascent minus descent above the baseline down to descent below
        // it, so it reaches one descent higher than the glyph ascent.
        canvas.drawRect(new RectF(x, ((float) y) + paint.ascent() - paint.descent(), ((float) this.textWidth) + x, ((float) y) + paint.descent()), paint);
        paint.setColor(this.textColor);
        // The shared paint is left set to textColor after drawing.
        canvas.drawText(text, start, end, x, (float) y, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int width = (int) paint.measureText(text, start, end);
        this.textWidth = width;
        return width;
    }
}
