// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.app.Dialog;
import android.content.Context;

/** The SDK's full-screen video dialog (shrunk name); it shows nothing of its own here. */
public class U_2 extends Dialog {
    public U_2(l0_2 controller, Context context) {
        super(context);
    }
}
