package diary.journal.lock.mood.daily.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * A number wheel (three rows shown) whose selected row, other rows and the two lines around the
 * selection take their own colours from the theme.
 */
public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChanged(int newVal);
    }

    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedTextColor;
    private boolean hasSelectedTextColor;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // The lines are drawn here in the chosen colour instead of the platform's own.
        setSelectionDividerHeight(0);
        this.dividerPaint.setStrokeWidth(Math.max(1.0f, getResources().getDisplayMetrics().density));
        this.dividerPaint.setColor(0x1A000000);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        if (listener == null) {
            setOnValueChangedListener((NumberPicker.OnValueChangeListener) null);
        } else {
            setOnValueChangedListener((NumberPicker.OnValueChangeListener) (picker, oldVal, newVal) -> listener.onValueChanged(newVal));
        }
    }

    /** Colour of the rows above and below the selection. */
    public void setNormalTextColor(int color) {
        setTextColor(color);
        if (this.hasSelectedTextColor) {
            applySelectedTextColor();
        }
    }

    /** Colour of the selected row. */
    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        this.hasSelectedTextColor = true;
        applySelectedTextColor();
    }

    public void setDividerColor(int color) {
        this.dividerPaint.setColor(color);
        invalidate();
    }

    private void applySelectedTextColor() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(this.selectedTextColor);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float rowHeight = getHeight() / 3.0f;
        canvas.drawLine(0, rowHeight, getWidth(), rowHeight, this.dividerPaint);
        canvas.drawLine(0, rowHeight * 2, getWidth(), rowHeight * 2, this.dividerPaint);
    }
}
