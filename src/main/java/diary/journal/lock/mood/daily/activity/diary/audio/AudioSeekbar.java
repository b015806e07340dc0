/*
 * Draws a horizontal audio progress track with a three-circle thumb and turns touches into a
 * progress value. Progress is held as 0 to 100 internally, but getProgress and the
 * ProgressListener see a 0 to 1 fraction. Touch input sets dragging, which makes updateProgress
 * ignore playback updates so the user's position is not overwritten mid-drag. Sizes come from
 * dimension resources, optionally overridden by XML attributes in loadStyle. onMeasure fixes the
 * width and height that onDraw lays everything out against.
 */
package diary.journal.lock.mood.daily.activity.diary.audio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;


import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

public class AudioSeekbar extends View {
    public int height;
    public ProgressListener listener;
    public Paint paint;
    /**
     * Percent from 0 to 100.
     */
    public float progress;
    public int progressColor;
    public RectF trackRect;
    public final int trackColor;
    public final int trackHeight;
    public int thumbInnerSize;
    public int thumbRingSize;
    public int thumbSize;
    public int width;
    /**
     * True between a touch down and its up or cancel.
     */
    public boolean dragging;

    public interface ProgressListener {
        void onProgressChanged(float progress, boolean dragging);
    }

    public AudioSeekbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.progressColor = Color.parseColor(StringDecoder.decode("EEYBNVo2Rg==", "9d3DoiUq"));
        this.trackColor = Color.parseColor(StringDecoder.decode("UDZHQjtCNEJD", "1msqxwjI"));
        this.trackHeight = getResources().getDimensionPixelSize(R.dimen.seekbar_height);
        this.thumbSize = getResources().getDimensionPixelSize(R.dimen.seekbar_thumb_outer_size);
        this.thumbInnerSize = getResources().getDimensionPixelSize(R.dimen.seekbar_thumb_inner_size);
        this.thumbRingSize = getResources().getDimensionPixelSize(R.dimen.seekbar_thumb_ring_size);
        this.progress = 0.0f;
        this.dragging = false;
        loadStyle(context, attributeSet);
        loadStyle(context, attributeSet);
    }

    /**
     * Reads the three thumb sizes from the audioSeekbar styleable, falling back to the dimension
     * resources, and creates the paint and track rect that onDraw needs. The TypedArray is
     * recycled on both the normal and the failing path, and a Throwable is rethrown after
     * recycling.
     */
    public final void loadStyle(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = null;
            try {
                obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.audioSeekbar);
                this.thumbSize = (int) obtainStyledAttributes.getDimension(2, getResources().getDimensionPixelSize(R.dimen.seekbar_thumb_outer_size));
                this.thumbInnerSize = (int) obtainStyledAttributes.getDimension(1, getResources().getDimensionPixelSize(R.dimen.seekbar_thumb_inner_size));
                this.thumbRingSize = (int) obtainStyledAttributes.getDimension(0, getResources().getDimensionPixelSize(R.dimen.seekbar_thumb_ring_size));
            } catch (Throwable th) {
                if (obtainStyledAttributes != null) {
                    obtainStyledAttributes.recycle();
                }
                throw th;
            }
            obtainStyledAttributes.recycle();
        }
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.trackRect = new RectF();
    }

    /**
     * Playback update: it is ignored while dragging, capped at 100, and only moves forward.
     * Example: with progress 40, value 35 leaves 40 and value 120 gives 100. The dragging flag is
     * returned so the caller can tell when the update was skipped.
     */
    public final boolean updateProgress(float value) {
        if (!this.dragging) {
            float min = Math.min(value, 100.0f);
            if (min > this.progress) {
                this.progress = min;
                invalidate();
            }
        }
        return this.dragging;
    }

    public float getProgress() {
        // Converts percent to a fraction: 55 becomes 0.55.
        return this.progress / 100.0f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int halfTrack = this.trackHeight / 2;
        this.paint.setColor(this.trackColor);
        RectF rect = this.trackRect;
        int thumb = this.thumbSize;
        float thumbRadius = thumb / 2.0f;
        float centerY = this.height / 2.0f;
        // The track runs from one thumb radius to width minus a radius, so the thumb stays inside
        // the view. Its height is trackHeight, and its corners are half of that.
        rect.set(thumbRadius, centerY - halfTrack, this.width - thumbRadius, centerY + halfTrack);
        float corner = halfTrack;
        canvas.drawRoundRect(this.trackRect, corner, corner, this.paint);
        float current = this.progress;
        // The thumb's left edge travels over width minus thumb size. Example: width 200, thumb 20
        // and progress 50 give offset 90, which puts the thumb center at 100.
        float thumbOffset = (current / 100.0f) * (this.width - thumb);
        // At 0 the filled part is skipped; otherwise it runs from the track start to the thumb
        // center.
        if (current != 0.0f) {
            RectF progressRect = this.trackRect;
            float startX = thumb / 2.0f;
            float midY = this.height / 2.0f;
            progressRect.set(startX, midY - halfTrack, thumbOffset + startX, midY + halfTrack);
            this.paint.setColor(this.progressColor);
            canvas.drawRoundRect(this.trackRect, corner, corner, this.paint);
        }
        // The thumb is three concentric circles drawn in order: an outer circle, a white inner
        // circle, and then a ring-sized circle in the progress color on top.
        this.paint.setColor(Color.parseColor(StringDecoder.decode("ZjAgMHMwdjAw", "ahDkMEpb")));
        float outerRadius = this.thumbSize / 2.0f;
        canvas.drawCircle(thumbOffset + outerRadius, this.height / 2.0f, outerRadius, this.paint);
        this.paint.setColor(-1);
        canvas.drawCircle((this.thumbSize / 2.0f) + thumbOffset, this.height / 2.0f, this.thumbInnerSize / 2.0f, this.paint);
        this.paint.setColor(this.progressColor);
        canvas.drawCircle(thumbOffset + (this.thumbSize / 2.0f), this.height / 2.0f, this.thumbRingSize / 2.0f, this.paint);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST, so either one takes
        // the offered width; UNSPECIFIED gives width 0.
        if (widthMode == 1073741824 || widthMode == Integer.MIN_VALUE) {
            this.width = widthSize;
        } else {
            this.width = 0;
        }
        // For AT_MOST or UNSPECIFIED (0), the height is the seekbar_min_height dimension even if
        // the parent offers more; only EXACTLY uses the given height.
        if (heightMode == Integer.MIN_VALUE || heightMode == 0) {
            this.height = (int) getResources().getDimension(R.dimen.seekbar_min_height);
        } else {
            this.height = heightSize;
        }
        setMeasuredDimension(this.width, this.height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float halfThumb = this.thumbSize / 2.0f;
        // Clamps x to the track so progress stays within 0 to 100. Example: width 200, thumb 20
        // and x 110 give (110 - 10) * 100 / 180, about 55.6.
        float min = Math.min(this.width - halfThumb, Math.max(halfThumb, x));
        this.progress = ((min - (this.thumbSize / 2.0f)) * 100.0f) / (this.width - this.thumbSize);
        int action = motionEvent.getAction();
        // Action 0 is DOWN, 1 is UP and 3 is CANCEL; MOVE events keep the current dragging value.
        if (action == 0) {
            this.dragging = true;
        } else if (action == 1 || action == 3) {
            this.dragging = false;
        }
        ProgressListener progressListener = this.listener;
        if (progressListener != null) {
            progressListener.onProgressChanged(this.progress / 100.0f, this.dragging);
        }
        invalidate();
        // Consumes every event, so the view keeps receiving the moves and the up of the gesture.
        return true;
    }

    public void setListener(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }
}
