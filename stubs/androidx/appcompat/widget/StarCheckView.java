// Stand-in for the rating widget library's StarCheckView, which can't be had here
// (no AndroidX artifact holds it).
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A five-pointed star that is filled when checked and outlined when not; checking it makes the
 * star pop. {@link #b} is the scale it is drawn at, {@link #c} its resting scale, and {@link #h}
 * the running pop animation, if any.
 */
public class StarCheckView extends View {
    private static final int COLOR = 0xFFFFB300;

    public float b = 1f;
    public final float c = 1f;
    public Animator h;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private boolean checked;

    public StarCheckView(Context context) {
        this(context, null);
    }

    public StarCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(COLOR);
        paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Fills or empties the star; filling it plays a short pop. */
    public void setCheck(boolean check) {
        if (h != null) {
            h.cancel();
        }
        checked = check;
        b = c;
        if (check) {
            ValueAnimator pop = ValueAnimator.ofFloat(0.6f, 1.15f, 1f);
            pop.setDuration(300);
            pop.addUpdateListener(animation -> {
                b = (float) animation.getAnimatedValue();
                invalidate();
            });
            pop.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    h = null;
                }
            });
            h = pop;
            pop.start();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy) * 0.9f * b;
        float inner = outer * 0.4f;
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        paint.setStyle(checked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        canvas.drawPath(star, paint);
    }
}
