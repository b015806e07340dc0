package progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Moves a ProgressTarget towards targetPercent one small step per message. */
public class SmoothPercentHandler extends Handler {
    public final WeakReference targetRef;
    public float targetPercent;
    public final float stepPercent = 0.03f;
    public final float increment = 0.01f;
    public final int delayMillis = 1;
    /** Set while this handler itself calls setPercent, so the target does not take it as a new aim. */
    public boolean isSmoothUpdate = false;

    public SmoothPercentHandler(WeakReference targetRef) {
        super(Looper.getMainLooper());
        this.targetRef = targetRef;
        ProgressTarget target = (ProgressTarget) targetRef.get();
        if (target != null) {
            targetPercent = target.getPercent();
        }
    }

    public void applyPercent(float percent) {
        ProgressTarget target = (ProgressTarget) targetRef.get();
        if (target == null) {
            return;
        }
        isSmoothUpdate = true;
        target.setPercent(percent);
        isSmoothUpdate = false;
    }

    public void reset() {
        targetPercent = 0f;
        removeMessages(0);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ProgressTarget target = (ProgressTarget) targetRef.get();
        if (target == null) {
            return;
        }
        float current = target.getPercent();
        float next = Math.min(current + increment, targetPercent);
        applyPercent(next);
        if (next == targetPercent || next >= 1f || (next == 0f && current == 0f)) {
            reset();
            return;
        }
        sendEmptyMessageDelayed(0, delayMillis);
    }
}
