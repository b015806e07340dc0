// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An app-wall ad (shrunk name), with plain fields: {@code a} its section, {@code c} its loader,
 * {@code d} its view, {@code j} a pending request, {@code o} whether it is shown. Its calls do
 * nothing here.
 */
public class E_2 {
    public Object a;
    public Loader c;
    public WallView d;
    public Request j;
    public boolean o;

    public void k() {
    }

    /** The loader of an app wall. */
    public static class Loader {
        public void h(Object section, Context context) {
        }
    }

    /** A pending request. */
    public static class Request {
        public void c() {
        }
    }

    /** The app wall's view. */
    public static class WallView extends FrameLayout {
        public WallView(Context context) {
            super(context);
        }

        public void e(boolean visible) {
        }

        public void f() {
        }
    }
}
