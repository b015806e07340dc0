/*
 * Touch listener whose result comes from F7_2.a, so that helper decides whether each touch on the
 * view is consumed.
 */
package app.dispatch4;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.F7_2;

public final class TouchForwarder implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return F7_2.a(view, motionEvent);
    }
}
