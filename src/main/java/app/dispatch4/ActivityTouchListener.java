/*
 * Touch listener whose int mode picks the receiver. Mode 0 hands the stored callback, the view and
 * the event to Y3_2.c and returns its answer. Any other mode treats the callback as a TabActivity
 * and tells it about presses.
 */
package app.dispatch4;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Y3_2;

import diary.journal.lock.mood.daily.activity.TabActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
    public final int mode;
    /**
     * The field is typed KeyEvent.Callback so both receivers fit in one field. The cast in onTouch
     * must match the mode given to the constructor, or a ClassCastException follows.
     */
    public final KeyEvent.Callback target;

    public ActivityTouchListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KeyEvent.Callback callback = this.target;
        switch (this.mode) {
            case 0:
                return Y3_2.c((Y3_2) callback, view, motionEvent);
            default:
                String str = TabActivity.TAG;
                TabActivity tabActivity = (TabActivity) callback;
                tabActivity.getClass();
                // Action 0 is MotionEvent.ACTION_DOWN, so only the first touch of a gesture
                // reaches onTouchDown. Moves and ups pass through.
                if (motionEvent.getAction() == 0) {
                    tabActivity.onTouchDown();
                    // Returning false leaves the event unconsumed, so the view still handles it.
                    return false;
                }
                return false;
        }
    }
}
