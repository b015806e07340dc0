/*
 * Draws outlined text by keeping a second TextView, built from the same attributes, whose paint
 * strokes the glyph outlines, and painting it under this view's own filled text. Layout params,
 * measure and layout are passed on to the overlay so both share bounds, and each measure pass
 * reads the outline color from borderColor.
 */
package diary.journal.lock.mood.daily.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {

    public TextView strokeOverlay;
    public String borderColor = "";

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeOverlay = null;
        strokeOverlay = new TextView(context, attrs);

        TextPaint paint = strokeOverlay.getPaint();
        paint.setStrokeWidth(4);  // Change size of the stroke
        paint.setStyle(Paint.Style.STROKE);

        strokeOverlay.setGravity(this.getGravity());
        strokeOverlay.setTypeface(this.getTypeface());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The overlay is drawn first so the filled text covers the inner half of the stroke.
        strokeOverlay.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeOverlay.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A null or empty borderColor blanks the overlay text, so no outline shows.
        if(TextUtils.isEmpty(borderColor)){
            strokeOverlay.setTextColor(Color.BLACK);
            strokeOverlay.setText("");
        }else {
            // parseColor throws IllegalArgumentException on a string it cannot parse.
            strokeOverlay.setTextColor(Color.parseColor(borderColor));
            CharSequence t = strokeOverlay.getText() ;
            if (t == null || !t.equals(getText())){
                strokeOverlay.setText(getText());
                this.postInvalidate();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        strokeOverlay.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect only at the next measure pass, because this setter requests no layout itself.
     */
    public void setBorderColorString(String borderColor){
        this.borderColor = borderColor;
    }

    @Override
    public void setLayoutParams (ViewGroup.LayoutParams params){
        super.setLayoutParams(params);
        strokeOverlay.setLayoutParams(params);
    }
}
