// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.content.Context;
import android.view.View;

/** A helper view for visibility tracking (shrunk name). */
public class v_2 extends View {
    private a_2 listener;

    public v_2(Context context) {
        super(context);
    }

    public void setStateChangedListener(a_2 listener) {
        this.listener = listener;
    }

    /** Told when the view's visibility changes (shrunk name). */
    public interface a_2 {
        void a(boolean visible);
    }
}
