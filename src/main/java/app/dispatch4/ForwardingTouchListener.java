/*
 * Touch listener that returns whatever Xb.a reports for the view and event, so that helper decides
 * whether the touch is consumed.
 */
package app.dispatch4;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Xb;

public final class ForwardingTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return Xb.a(view, motionEvent);
    }
}
