package app.dispatch3;

import android.view.Choreographer;

public final class FrameCallbackRunnable implements Choreographer.FrameCallback {
    public final Runnable runnable;
    public FrameCallbackRunnable(Runnable r) {
        this.runnable = r;
    }
    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }

}
