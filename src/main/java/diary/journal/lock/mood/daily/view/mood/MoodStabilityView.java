package diary.journal.lock.mood.daily.view.mood;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Calendar;

/**
 * Line chart of the mood over time: one point per day (a week or a month) or per month (a year),
 * its height the average mood score of the slot. Slots without a mood leave a gap.
 */
public class MoodStabilityView extends View {

    public static final int DEFAULT_STATE = 0;

    /**
     * FIRST is a week of days, SECOND a month of days, THIRD a year of months.
     */
    public enum Scale {
        FIRST, SECOND, THIRD
    }

    public float[] values = new float[0];
    public Scale scale = Scale.FIRST;
    public float animatedProgress = 1.0F;
    public ValueAnimator animator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MoodStabilityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Score of a mood from 8 (mood 1, the happiest) down to 1 (mood 8), following the order
     * 1, 2, 6, 3, 7, 4, 5, 8; 0 for no mood.
     */
    public static float moodScore(int mood) {
        int[] order = {1, 2, 6, 3, 7, 4, 5, 8};
        for (int i = 0; i < order.length; i++) {
            if (order[i] == mood) {
                return 8 - i;
            }
        }
        return 0.0F;
    }

    public static long dayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public final void setData(float[] data, Scale scale, boolean animate) {
        this.values = data == null ? new float[0] : data.clone();
        this.scale = scale;
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
        if (animate) {
            this.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            this.animator.setDuration(800L);
            this.animator.setInterpolator(new DecelerateInterpolator());
            this.animator.addUpdateListener(animation -> {
                this.animatedProgress = (Float) animation.getAnimatedValue();
                invalidate();
            });
            this.animator.start();
        } else {
            this.animatedProgress = 1.0F;
            invalidate();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float padding = 12.0F * density;
        float width = getWidth() - padding * 2.0F;
        float height = getHeight() - padding * 2.0F;
        if (width <= 0.0F || height <= 0.0F) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0F * density);
        paint.setColor(0x1F808080);
        for (int i = 0; i <= 4; i++) {
            float y = padding + height * i / 4.0F;
            canvas.drawLine(padding, y, padding + width, y, paint);
        }
        int count = values.length;
        if (count == 0) {
            return;
        }
        float step = count > 1 ? width / (count - 1) : 0.0F;
        float bottom = padding + height;
        Path path = new Path();
        boolean started = false;
        paint.setStrokeWidth(2.5F * density);
        paint.setColor(0xFF5B7CFA);
        for (int i = 0; i < count; i++) {
            if (values[i] <= 0.0F) {
                started = false;
                continue;
            }
            float x = padding + step * i;
            float y = bottom - (values[i] / 8.0F) * height * animatedProgress;
            if (started) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                started = true;
            }
        }
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        float radius = (scale == Scale.SECOND ? 2.0F : 3.5F) * density;
        for (int i = 0; i < count; i++) {
            if (values[i] > 0.0F) {
                canvas.drawCircle(padding + step * i, bottom - (values[i] / 8.0F) * height * animatedProgress, radius, paint);
            }
        }
    }
}
