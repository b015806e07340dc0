/*
 * Touch listener that returns a fixed flag: true consumes every touch, so the view's own touch
 * handling and click listeners never run, while false lets events through.
 */
package app.view.effects;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public final boolean consumeTouch;

    public ConsumeTouchListener(boolean consumeTouch) {
        this.consumeTouch = consumeTouch;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.consumeTouch;
    }
}
