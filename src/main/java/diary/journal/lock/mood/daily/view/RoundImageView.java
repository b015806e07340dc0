package diary.journal.lock.mood.daily.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that clips its content to rounded corners. Callers pick the corners with a type
 * (0: square corners, 2: all four corners rounded) and give the radius in pixels.
 */
public class RoundImageView extends AppCompatImageView {
    public static final int CORNER_NONE = 0;
    public static final int CORNER_ALL = 2;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int cornerType = CORNER_NONE;
    private int radius;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets which corners are rounded and their radius in pixels, then redraws. */
    public void setCornerType(int type, int radius) {
        this.cornerType = type;
        this.radius = Math.max(0, radius);
        invalidate();
    }

    /** Same as {@link #setCornerType(int, int)}; the name some callers use. */
    public void setRound(int type, int radius) {
        setCornerType(type, radius);
    }

    /** Same as {@link #setCornerType(int, int)}; the name some callers use. */
    public void setRadius(int type, int radius) {
        setCornerType(type, radius);
    }

    /** Same as {@link #setCornerType(int, int)}; the name some callers use. */
    public void setCornerRadius(int type, int radius) {
        setCornerType(type, radius);
    }

    /** Same as {@link #setCornerType(int, int)}; the name some callers use. */
    public void setCorner(int type, int radius) {
        setCornerType(type, radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerType != CORNER_ALL || radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
