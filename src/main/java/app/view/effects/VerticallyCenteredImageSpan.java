/*
 * Image span that places its drawable relative to the text line. With alignment 1
 * (ImageSpan.ALIGN_BASELINE) the drawable's bottom sits fm.descent above the line bottom;
 * otherwise it is centered on the midpoint between ascent and descent around the baseline. getSize
 * changes the line's font metrics so the line is tall enough for the drawable.
 */
package app.view.effects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class VerticallyCenteredImageSpan extends ImageSpan {
    public VerticallyCenteredImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int bottomOffset = bottom - drawable.getBounds().bottom;
        // Center case: the midpoint is (2y + descent + ascent) / 2; with y 40, ascent -30 and
        // descent 8 that is 58 / 2 = 29, and a drawable with bottom 20 is translated to 29 - 10 =
        // 19. Each half uses integer division, which truncates.
        canvas.translate(x, (float) (mVerticalAlignment == 1 ? bottomOffset - fm.descent : (((y + fm.descent) + y) + fm.ascent) / 2 - (drawable.getBounds().bottom / 2)));
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        // fm is null when the caller needs only the width; then the metrics are left alone.
        if (fm != null) {
            Paint.FontMetricsInt fmInt = paint.getFontMetricsInt();
            // top and ascent become -(half the drawable height + a quarter of the font height),
            // and bottom and descent become half the drawable height minus that quarter; a
            // drawable 40 tall with a font height of 32 gives ascent -28 and descent 12.
            int totalHeight = fmInt.bottom - fmInt.top;
            int drawableHeight = (bounds.bottom - bounds.top) / 2;
            int halfTotalHeight = totalHeight / 4;
            fm.top = -(drawableHeight + halfTotalHeight);
            fm.ascent = -(drawableHeight + halfTotalHeight);
            fm.bottom = drawableHeight - halfTotalHeight;
            fm.descent = drawableHeight - halfTotalHeight;
        }
        // The width is bounds.right, which equals the drawable's width only when its left bound is
        // 0.
        return bounds.right;
    }
}
