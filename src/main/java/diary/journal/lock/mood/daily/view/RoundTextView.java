/*
 * Paints a filled circle behind the text view's own text, using one colour when the view is
 * selected and another otherwise, and reports clicks through OnKeyClickListener only when the
 * touch went down inside that circle. onDraw computes the circle's bounds and radius from the
 * current size when they are missing, and onSizeChanged clears them so the next draw recomputes
 * them. onTouchEvent hit-tests against those same bounds, so a touch that comes before the first
 * draw is not hit-tested. onMeasure makes the view square when exactly one side is wrap_content,
 * and setSize forces both layout sides to one value.
 */
package diary.journal.lock.mood.daily.view;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import text.StringDecoder;

import diary.journal.lock.mood.daily.R;

public class RoundTextView extends AppCompatTextView {

    /**
     * Set by onDraw and reset to null by onSizeChanged; null means the circle has not been
     * measured for the current size.
     */
    public RectF bounds;
    public int selectedColor;
    public int normalColor;
    public final Paint paint;
    public float radius;
    public OnKeyClickListener listener;

    /**
     * Time of the last delivered click in epoch milliseconds; the initial 0 lets the first click
     * through.
     */
    public long lastClickTime = 0;
    /**
     * True while the current gesture went down inside the circle.
     */
    public boolean pressed = false;
    public boolean noDoubleClick = false;
    /**
     * Stays at -1 until setSize is called.
     */
    public int size = -1;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 1 feeds selectedColor and index 0 feeds normalColor; each falls back to
        // a fixed parsed colour when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView, 0, 0);
        if (typedArray != null) {
            if (typedArray.hasValue(1)) {
                this.selectedColor = typedArray.getColor(1, Color.parseColor(StringDecoder.decode("QEY3NX02Rg==","QUcrHGfi")));
            } else {
                this.selectedColor = Color.parseColor(StringDecoder.decode("ZkYhNXY2Rg==","V7YpuSWT"));
            }
            if (typedArray.hasValue(0)) {
                this.normalColor = typedArray.getColor(0, Color.parseColor(StringDecoder.decode("bzE2MFgwVDAw","2kJNdIil")));
            } else {
                this.normalColor = Color.parseColor(StringDecoder.decode("aDEuMEkwcTAw","OqKoyALn"));
            }
            typedArray.recycle();
        }
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * The view must already have layout parameters, since both sides are written into them
     * directly before requestLayout re-measures.
     */
    public final void setSize(int size) {
        this.size = size;
        getLayoutParams().width = this.size;
        getLayoutParams().height = this.size;
        requestLayout();
    }

    public final void setColors(int startColor, int endColor) {
        this.selectedColor = startColor;
        this.normalColor = endColor;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so a 120 by 80 view gets a circle of radius 40
        // centred at (60, 40).
        if (this.bounds == null) {
            float width = (float) getWidth();
            float height = (float) getHeight();
            this.bounds = new RectF(0.0F, 0.0F, width, height);
            this.radius = Math.min(this.bounds.width(), this.bounds.height()) / 2.0F;
        }
        // The colour follows isSelected only; the pressed flag does not change it.
        if (isSelected()) {
            this.paint.setColor(this.selectedColor);
        } else {
            this.paint.setColor(this.normalColor);
        }
        RectF rectF = this.bounds;
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), this.radius, this.paint);
        // The circle is drawn before super.onDraw so that the text lands on top of it.
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. When both sides wrap, the view takes the spec
        // sizes as they are, which need not be square.
        if (getLayoutParams().width == -2 && getLayoutParams().height == -2) {
            setMeasuredDimension(widthSize, heightSize);
            return;
        }
        // Only the width wraps, so the height is copied into it: a height spec of 100 gives 100 by
        // 100. The height-only branch mirrors this.
        if (getLayoutParams().width == -2) {
            setMeasuredDimension(heightSize, heightSize);
        } else if (getLayoutParams().height == -2) {
            setMeasuredDimension(widthSize, widthSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Forces onDraw to rebuild the bounds and radius for the new size.
        this.bounds = null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // getAction is compared raw: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
        int actionMasked = motionEvent.getAction();
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                // A click counts only if the press started inside the circle; clicks are debounced
                if (this.pressed && this.listener != null) {
                    if (this.noDoubleClick) {
                        // With noDoubleClick set, clicks less than 600 ms apart are dropped;
                        // otherwise the window is 100 ms.
                        if (System.currentTimeMillis() - this.lastClickTime > 600) {
                            this.lastClickTime = System.currentTimeMillis();
                            this.listener.onKeyClick();
                        }
                    } else if (System.currentTimeMillis() - this.lastClickTime > 100) {
                        this.lastClickTime = System.currentTimeMillis();
                        this.listener.onKeyClick();
                    }

                }
                // Cleared on every up, whether or not a click was delivered, so the next gesture
                // starts fresh.
                this.pressed = false;
                invalidate();
            } else if (actionMasked == 3) {
                this.pressed = false;
                invalidate();
            }
        } else if (this.bounds != null) {
            // The distance from the centre is truncated to int before the radius check, so a touch
            // 40.9 px away still counts for a radius of 40.
            double x = (double) this.bounds.centerX() - motionEvent.getX();
            double y = (double) this.bounds.centerY() - motionEvent.getY();
            this.pressed = ((int) Math.sqrt((x * x) + (y * y))) <= this.radius;
            invalidate();
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setNoDoubleClick(boolean noDoubleClick) {
        this.noDoubleClick = noDoubleClick;
    }

    /** Hears a click that started and ended inside the circle. */
    public interface OnKeyClickListener {
        void onKeyClick();
    }

    public void setOnKeyClickListener(OnKeyClickListener listener){
        this.listener=listener;
    }
}
