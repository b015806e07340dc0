/*
 * Draws a live voice waveform. Amplitudes added through setAmplitude are stored newest first and
 * drawn as vertical bars that move leftward from the horizontal center as new values arrive. A
 * faint line runs from just right of the center to the right edge, and another faint line fills
 * the empty space left of the oldest bar.
 */
package diary.journal.lock.mood.daily.activity.diary.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import diary.journal.lock.mood.daily.R;

import java.util.ArrayList;

import text.StringDecoder;

public class VoiceWaveView extends View {
    public final ArrayList<Float> amplitudes;
    public final Context context;
    public final Paint paint;
    public int waveColor;

    public VoiceWaveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint();
        this.waveColor = Color.parseColor(StringDecoder.decode("bUYJNXI2Rg==", "yKNLGB7x"));
        this.amplitudes = new ArrayList<>();
        this.context = context;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = this.paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setShader(null);
        paint.setColor(this.waveColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        Context context = this.context;
        paint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.wave_line_width));
        // Alpha 51 of 255 is about 20% opacity; the bars below use 153, about 60%.
        paint.setAlpha(51);
        // Starts wave_center_line_offset pixels right of the center and runs to the right edge.
        canvas.drawLine(context.getResources().getDimensionPixelSize(R.dimen.wave_center_line_offset) + (getWidth() / 2.0f), getHeight() / 2.0f, getWidth(), getHeight() / 2.0f, paint);
        paint.setAlpha(153);
        ArrayList<Float> values = this.amplitudes;
        int size = values.size();
        for (int i = 0; i < size; i++) {
            // The newest value (index 0) sits two spacings left of center, and each older one a
            // further spacing left. Example: width 400 and spacing 10 put index 0 at 180 and index
            // 18 at 0. Index 19 would be at -10 and ends the loop, so older values that no longer
            // fit are not drawn.
            float barX = (getWidth() / 2.0f) - ((i + 2) * context.getResources().getDimensionPixelSize(R.dimen.wave_bar_spacing));
            if (barX < 0.0f) {
                break;
            }
            // Half the bar height is the amplitude times half the view height, but never below
            // wave_min_height, so silence still shows a short bar.
            float max = Math.max((values.get(i).floatValue() * getHeight()) / 2.0f, context.getResources().getDimensionPixelSize(R.dimen.wave_min_height));
            canvas.drawLine(barX, (getHeight() / 2.0f) - max, barX, (getHeight() / 2.0f) + max, paint);
        }
        // The right end of the left filler line lies seekbar_thumb_inner_size pixels left of where
        // the oldest bar is drawn. When the bars reach the left edge this end is not positive, and
        // the line is skipped.
        float tailEnd = ((getWidth() / 2.0f) - context.getResources().getDimensionPixelSize(R.dimen.seekbar_thumb_inner_size)) - ((values.size() + 1) * context.getResources().getDimensionPixelSize(R.dimen.wave_bar_spacing));
        if (tailEnd > 0.0f) {
            paint.setAlpha(50);
            canvas.drawLine(0.0f, getHeight() / 2.0f, tailEnd, getHeight() / 2.0f, paint);
        }
    }

    /** Adds the newest amplitude (a fraction of half the height, clamped to 0..1) next to the centre. */
    public void setAmplitude(float amplitude) {
        this.amplitudes.add(0, Math.max(0.0f, Math.min(1.0f, amplitude)));
        invalidate();
    }

    /** Clears the wave, as before a new recording. */
    public void reset() {
        this.amplitudes.clear();
        invalidate();
    }

    public void setColor(int color) {
        this.waveColor = color;
        invalidate();
    }
}
