/*
 * Draws a circular progress ring: a background circle in backColor, then an arc whose sweep is
 * currentProgress/maxProgress of a full turn, filled with progressColor or a left-to-right
 * gradient. The constructor reads colors, stroke width, max and start angle once from styled
 * attributes. updateProgress either sets the value and redraws at once, or stores a target and
 * starts a Timer whose ProgressTask moves currentProgress one unit per tick toward it. The task
 * runs on the timer thread and posts to a Handler made on the constructing thread, so
 * currentProgress, targetProgress and decreasing are shared across threads.
 */
package diary.journal.lock.mood.daily.frgment.home;

import app.dispatch.DelayedTask;

import app.callback.TaskRunnable;

import res.Styleable;

import text.StringDecoder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class RoundProgressBar extends View {
    public final Paint paint = new Paint();
    public final int backColor;
    public int progressColor;
    public final int gradientStartColor;
    public final int gradientEndColor;
    public final boolean gradientEnabled;

    public final float strokeWidth;
    public int maxProgress;
    public final float startAngle;
    public float currentProgress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Each getter below reads by index into Styleable.attrs, so the order of that array
        // decides which attribute feeds which field; recycle must come after the last read.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.attrs);
        this.backColor = typedArray.getColor(2, Color.RED);
        this.progressColor = typedArray.getColor(3, Color.GREEN);
        this.gradientStartColor = typedArray.getColor(5, Color.RED);
        this.gradientEndColor = typedArray.getColor(4, Color.BLUE);
        this.gradientEnabled = typedArray.getBoolean(1, false);
        this.strokeWidth = typedArray.getDimension(6, 5.0f);
        this.maxProgress = typedArray.getInteger(0, 100);
        this.startAngle = typedArray.getFloat(7, 180);
        typedArray.recycle();
    }

    public synchronized int getMax() {
        return this.maxProgress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        final int widthHalf = this.getWidth() / 2;
        // The stroke is centered on the radius, so the radius is inset by half the stroke to keep
        // the ring inside the view: width 200 and stroke 10 give widthHalf 100 and radius 95. Both
        // center coordinates use widthHalf.
        int radius = (int) (widthHalf
                - (this.strokeWidth / 2f));

        if (currentProgress < 100) {
            // The Paint is reused across frames, so a gradient set on the last draw would
            // otherwise paint over backColor.
            paint.setShader(null);
            paint.setColor(this.backColor);
            // Drawn before the arc with the same stroke, so the arc shows over this full circle.
            canvas.drawCircle(widthHalf, widthHalf, radius, paint);
        }

        paint.setColor(this.progressColor);
        if (this.gradientEnabled) {
            // A shader takes precedence over the paint color, so progressColor only shows when
            // gradientEnabled is false.
            paint.setShader(new LinearGradient(
                    0f,
                    0f,
                    (float) this.getWidth(),
                    0f,
                    new int[]{
                            this.gradientStartColor,
                            this.gradientEndColor
                    },
                    new float[]{
                            0f,
                            1.0f
                    },
                    Shader.TileMode.CLAMP)
            );
        }

        final RectF rectF = new RectF(
                (float) (widthHalf - radius),
                (float) (widthHalf - radius),
                (float) (widthHalf + radius),
                (float) (widthHalf + radius)
        );

        // 25 of max 100 gives a 90 degree sweep, drawn clockwise from startAngle (180 by default,
        // the left side).
        final float sweepAngle = (360f * this.currentProgress) / this.maxProgress;
        canvas.drawArc(rectF, this.startAngle, sweepAngle, false, paint);

    }

    /**
     * Negative progress throws; values above maxProgress are clamped in both modes.
     */
    public final synchronized void updateProgress(int progress, final boolean animate) {
        if (progress >= 0) {
            if (animate) {
                if (progress > this.maxProgress) {
                    progress = this.maxProgress;
                }
                // A repeated target leaves the running animation alone; decreasing is fixed here
                // from where currentProgress stands now.
                if (this.targetProgress != progress) {
                    this.targetProgress = progress;
                    this.decreasing = this.targetProgress < this.currentProgress;
                    try {
                        // A timer is created only while animTask is null; a task already ticking
                        // picks up the new target on its next run. It starts at once and repeats
                        // every frameDelay ms.
                        if (this.animTask == null) {
                            this.animTimer = new Timer();
                            this.animTask = new ProgressTask();
                            this.animTimer.schedule(this.animTask, 0L, this.frameDelay);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                if (progress > this.maxProgress) {
                    progress = this.maxProgress;
                }
                // Direct mode skips the timer and redraws immediately.
                this.currentProgress = progress;
                this.invalidate();
                return;
            }
            return;
        }
        throw new IllegalArgumentException(StringDecoder.decode("MnIoZxRlHXNpblx0aWwCc0ogLWgJbhMw", "Q4BGfn73"));
    }

    /**
     * Zero is accepted; the current progress is neither clamped nor redrawn.
     */
    public synchronized void setMax(final int max) {
        if (max < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("IWEPIAZvECAJZUFzenQLYQ8gMA==", "umMXV642"));
        }
        this.maxProgress = max;
    }

    public synchronized void setProgress(final int progress) {
        // Always goes through the animated path.
        this.updateProgress(progress, true);
    }

    public void setRoundProgressColor(final int progressColor) {
        this.progressColor = progressColor;
        this.invalidate();
    }

    // Moves the drawn progress one step per tick toward the target value.
    public final class ProgressTask extends TimerTask {
        @Override
        public final void run() {
            // max/min clamps the one-unit step so it lands exactly on the target: from 40 toward
            // 37 it goes 39, 38, 37.
            if (RoundProgressBar.this.decreasing) {
                RoundProgressBar.this.currentProgress = Math.max(RoundProgressBar.this.currentProgress - 1.0f, RoundProgressBar.this.targetProgress);
            } else {
                RoundProgressBar.this.currentProgress = Math.min(RoundProgressBar.this.currentProgress + 1.0f, RoundProgressBar.this.targetProgress);
            }
            // Exact float equality is reliable because the clamp assigns targetProgress itself on
            // the last step.
            if (RoundProgressBar.this.currentProgress == RoundProgressBar.this.targetProgress) {
                RoundProgressBar.this.animTimer.cancel();
                RoundProgressBar.this.handler.post(new TaskRunnable(RoundProgressBar.this, 8));
            }
            // Posted on every tick, including the final one, so the handler's thread sees each
            // step.
            RoundProgressBar.this.handler.post(new DelayedTask(RoundProgressBar.this, 6));
        }
    }

    /**
     * Milliseconds between ticks; a full 0-to-100 run takes about 3 seconds.
     */
    public final int frameDelay = 30;
    public float targetProgress;
    public boolean decreasing;
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    public final Handler handler = new Handler();
    public Timer animTimer;
    public ProgressTask animTask;
}
