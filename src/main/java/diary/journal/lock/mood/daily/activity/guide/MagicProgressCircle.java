package diary.journal.lock.mood.daily.activity.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import res.Styleable;

import progress.ProgressTarget;
import progress.SmoothPercentHandler;

import java.lang.ref.WeakReference;

public class MagicProgressCircle extends View implements ProgressTarget {

    public final RectF arcBounds = new RectF();
    public final Paint arcPaint;
    public int currentColor;
    public int deltaBlue;
    public int deltaGreen;
    public int deltaRed;
    public int defaultColor;
    public final int[] defaultGradientColors;
    public final float[] defaultPositions;
    public int endColor;
    public final int[] endGradientColors;
    public final Paint footPaint;
    public final int[] gradientColors;
    public final float[] gradientPositions;
    public final Paint headPaint;
    public boolean footOverHead;
    public float percent;
    public SmoothPercentHandler smoothHandler;
    public int startBlue;
    public int startColor;
    public int startGreen;
    public int startRed;
    public int strokeWidth;

    public MagicProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        float defaultPercent = this.isInEditMode() ? 0.6f : -1.0f;
        int defaultStrokeSize = (int) (getResources().getDisplayMetrics().density * 18.0f + 0.5f);
        if (context == null || attrs == null) {
            this.strokeWidth = defaultStrokeSize;
            this.percent = defaultPercent;
            this.startColor = getResources().getColor(2131100458);
            this.endColor = getResources().getColor(2131100457);
            this.defaultColor = getResources().getColor(2131100456);
        } else {
            TypedArray ta = null;
            try {
                ta = context.obtainStyledAttributes(attrs, Styleable.magicProgressCircle);
                this.percent = ta.getFloat(3, defaultPercent);
                this.strokeWidth = (int) ta.getDimension(5, defaultStrokeSize);
                this.startColor = ta.getColor(4, getResources().getColor(2131100458));
                this.endColor = ta.getColor(1, getResources().getColor(2131100457));
                this.defaultColor = ta.getColor(0, getResources().getColor(2131100456));
                this.footOverHead = ta.getBoolean(2, false);
            } finally {
                if (ta != null) {
                    ta.recycle();
                }
            }
        }
        this.arcPaint = new Paint();
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setStrokeWidth(this.strokeWidth);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeJoin(Paint.Join.ROUND);
        this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
        this.footPaint = new Paint();
        this.footPaint.setColor(this.startColor);
        this.footPaint.setAntiAlias(true);
        this.footPaint.setStyle(Paint.Style.FILL);
        this.headPaint = new Paint();
        this.headPaint.setAntiAlias(true);
        this.headPaint.setStyle(Paint.Style.FILL);
        updateColorDeltas();
        this.gradientColors = new int[]{this.startColor, this.currentColor, this.defaultColor, this.defaultColor};
        this.endGradientColors = new int[]{this.startColor, this.endColor};
        this.defaultGradientColors = new int[]{this.defaultColor, this.defaultColor};
        this.gradientPositions = new float[]{0.0f, 0.0f, 0.0f, 1.0f};
        this.defaultPositions = new float[]{0.0f, 1.0f};
    }

    private SmoothPercentHandler getSmoothHandler() {
        if (this.smoothHandler == null) {
            this.smoothHandler = new SmoothPercentHandler(new WeakReference(this));
        }
        return this.smoothHandler;
    }

    // Caches the RGB parts of the start color and their distance to the end color for interpolation.
    public final void updateColorDeltas() {
        this.startRed = (this.startColor & 16711680) >> 16;
        this.startGreen = (this.startColor & 65280) >> 8;
        this.startBlue = this.startColor & 255;
        this.deltaRed = ((this.endColor & 16711680) >> 16) - this.startRed;
        this.deltaGreen = ((this.endColor & 65280) >> 8) - this.startGreen;
        this.deltaBlue = (this.endColor & 255) - this.startBlue;
    }

    public int getDefaultColor() {
        return this.defaultColor;
    }

    public int getEndColor() {
        return this.endColor;
    }

    @Override
    public float getPercent() {
        return this.percent;
    }

    public int getStartColor() {
        return this.startColor;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        int[] colors;
        float[] positions;
        super.onDraw(canvas);
        int save = canvas.save();
        int x = getMeasuredWidth() / 2;
        int y = getMeasuredHeight() / 2;
        float radius = (getMeasuredWidth() / 2) - (this.strokeWidth / 2);
        canvas.save();
        canvas.rotate(-90.0f, (float) x, (float) y);
        if (this.percent >= 1.0f || this.percent <= 0.0f) {
            if (this.percent == 1.0f) {
                this.currentColor = this.endColor;
                colors = this.endGradientColors;
                positions = this.defaultPositions;
            } else {
                colors = this.defaultGradientColors;
                positions = this.defaultPositions;
            }
        } else {
            // Opaque color interpolated between start and end color at the current percent.
            this.currentColor = (((((int) ((this.deltaRed * this.percent) + ((float) this.startRed))) << 16) + (((int) ((this.deltaGreen * this.percent) + ((float) this.startGreen))) << 8)) + ((int) ((this.deltaBlue * this.percent) + ((float) this.startBlue)))) + -16777216;
            colors = this.gradientColors;
            colors[1] = this.currentColor;
            positions = this.gradientPositions;
            positions[1] = this.percent;
            positions[2] = this.percent;
        }
        this.arcPaint.setShader(new SweepGradient(getMeasuredWidth() / 2, getMeasuredHeight() / 2, colors, positions));
        canvas.drawCircle((float) x, (float) y, radius, this.arcPaint);
        canvas.restore();
        if (this.percent > 0.0f) {
            RectF bounds = this.arcBounds;
            if (this.percent < 1.0f || (this.footOverHead && this.percent == 1.0f)) {
                canvas.save();
                this.headPaint.setColor(this.currentColor);
                canvas.rotate((float) (((int) Math.floor(this.percent * 360.0f)) - 1), (float) x, (float) y);
                canvas.drawArc(bounds, -90.0f, 180.0f, true, this.headPaint);
                canvas.restore();
            }
            if (!this.footOverHead || this.percent < 1.0f) {
                canvas.save();
                canvas.drawArc(bounds, 90.0f, 180.0f, true, this.footPaint);
                canvas.restore();
            }
        }
        canvas.restoreToCount(save);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.arcBounds.left = (((float) getMeasuredWidth()) / 2.0f) - (((float) this.strokeWidth) / 2.0f);
        this.arcBounds.top = 0.0f;
        this.arcBounds.right = (((float) getMeasuredWidth()) / 2.0f) + (((float) this.strokeWidth) / 2.0f);
        this.arcBounds.bottom = (float) this.strokeWidth;
    }

    public void setDefaultColor(int color) {
        if (this.defaultColor != color) {
            this.defaultColor = color;
            this.gradientColors[2] = color;
            this.gradientColors[3] = color;
            this.defaultGradientColors[0] = color;
            this.defaultGradientColors[1] = color;
            invalidate();
        }
    }

    public void setEndColor(int color) {
        if (this.endColor != color) {
            this.endColor = color;
            updateColorDeltas();
            this.endGradientColors[1] = color;
            invalidate();
        }
    }

    public void setFootOverHead(boolean footOverHead) {
        if (this.footOverHead != footOverHead) {
            this.footOverHead = footOverHead;
            invalidate();
        }
    }

    @Override
    public void setPercent(float percent) {
        float newPercent = Math.max(0.0f, Math.min(1.0f, percent));
        if (this.smoothHandler != null) {
            if (this.smoothHandler.isSmoothUpdate) {
                this.smoothHandler.isSmoothUpdate = false;
            } else {
                this.smoothHandler.targetPercent = newPercent;
            }
        }
        if (this.percent != newPercent) {
            this.percent = newPercent;
            invalidate();
        }
    }

    public void setSmoothPercent(float percent) {
        if (this.percent != percent) {
            SmoothPercentHandler smoothHandler = getSmoothHandler();
            if (!(smoothHandler.targetRef == null || smoothHandler.targetRef.get() == null)) {
                ProgressTarget target = (ProgressTarget) smoothHandler.targetRef.get();
                smoothHandler.applyPercent(smoothHandler.targetPercent);
                smoothHandler.reset();
                smoothHandler.targetPercent = percent;
                if (percent - target.getPercent() > smoothHandler.stepPercent) {
                    smoothHandler.sendEmptyMessage(0);
                } else {
                    smoothHandler.applyPercent(percent);
                }
            }
        }
    }

    public void setStartColor(int color) {
        if (this.startColor != color) {
            this.startColor = color;
            updateColorDeltas();
            this.gradientColors[0] = color;
            this.footPaint.setColor(color);
            this.endGradientColors[0] = color;
            invalidate();
        }
    }

    public void setStrokeWidth(int width) {
        if (this.strokeWidth != width) {
            this.strokeWidth = width;
            this.arcPaint.setStrokeWidth((float) width);
            requestLayout();
        }
    }
}
