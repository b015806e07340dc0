/*
 * Presents one date cell whose text view switches between a selected and a normal color and
 * typeface, and reports the box the drawn text occupies through the SelectableView bounds methods.
 * The text view and the four style values are plain fields set from outside; none is assigned
 * here, so textView must be set before any style or bounds call. Horizontal bounds are centered on
 * the text view's midpoint within this frame, and vertical ones on half its height.
 */
package app.backgrounds;

import static text.StringDecoder.decode;

import app.adapter.base.SelectableView;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class DateCellView extends FrameLayout implements SelectableView {

    public TextView textView;
    public int selectedColor;
    public int normalColor;
    public Typeface selectedTypeface;
    public Typeface normalTypeface;
    public ImageView newImageView;

    public DateCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applySelectedStyle() {
        this.textView.setTextColor(selectedColor);
        this.textView.setTypeface(selectedTypeface);
    }

    @Override
    public final void applyNormalStyle() {
        this.textView.setTextColor(normalColor);
        this.textView.setTypeface(normalTypeface);
    }

    @Override
    public int getContentBottom() {
        Paint paint = this.textView.getPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;

        int baselineOffset = this.textView.getHeight() / 2;
        float padding = textHeight / 2.0f;

        return (int) (baselineOffset + padding);
    }

    @Override
    public int getContentLeft() {
        Rect bounds = new Rect();
        String text = textView.getText().toString();

        // Multi-line text is measured by its longest line
        String longestLine = text;
        if (text.contains("\n")) {
            // Splits on the delimiter returned by decode and keeps the first line of greatest
            // length; on ties the earlier line wins.
            String[] lines = text.split(decode("EG4=", "houEeWnb"));
            String longest = "";
            for (String line : lines) {
                if (line.length() > longest.length()) {
                    longest = line;
                }
            }
            longestLine = longest;
        }

        Paint paint = textView.getPaint();
        paint.getTextBounds(longestLine, 0, longestLine.length(), bounds);

        int textWidth = bounds.width();
        int textLeft = textView.getLeft();
        int centerX = textLeft + (textView.getWidth() / 2);

        // Centers the measured width on the view's midpoint: left 10 and width 80 give center 50,
        // and text 30 wide gives 35; integer division drops an odd pixel.
        return centerX - (textWidth / 2);
    }

    @Override
    public int getContentRight() {
        Rect textBounds = new Rect();
        String text = textView.getText().toString();

        String longestLine = text;
        if (text.contains("\n")) {
            String[] lines = text.split(decode("ZW4=", "Ql9hj9NW"));
            String longest = "";
            for (String line : lines) {
                if (line.length() > longest.length()) {
                    longest = line;
                }
            }
            longestLine = longest;
        }

        Paint paint = textView.getPaint();
        paint.getTextBounds(longestLine, 0, longestLine.length(), textBounds);

        int textWidth = textBounds.width();
        int textLeft = textView.getLeft();
        int textWidthView = textView.getWidth();

        int xCenter = textLeft + (textWidthView / 2);
        // Works like getContentLeft, so with the same numbers the right edge is 50 + 15 = 65.
        int xRight = xCenter + (textWidth / 2);

        return xRight;
    }

    @Override
    public int getContentTop() {
        Paint paint = textView.getPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();

        float textHeight = metrics.bottom - metrics.top;
        float heightDiff = textView.getHeight() / 2;
        float offset = textHeight / 2.0f;

        // Half the height minus half the font height, e.g. 50 - 13 = 37 for the numbers in
        // getContentBottom; the cast truncates toward zero.
        return (int) (heightDiff - offset);
    }

    public ImageView getNewImageView() {
        return newImageView;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalTypeface(Typeface normalTypeface) {
        this.normalTypeface = normalTypeface;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedTypeface(Typeface selectedTypeface) {
        this.selectedTypeface = selectedTypeface;
    }
}
