// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

/** A media ad (shrunk name): {@code g} its holder, {@code o} its media controller. */
public class s0_2 {
    public Holder g;
    public l0_2 o;

    /** Holds {@code a}. */
    public static class Holder {
        public Object a;
    }
}
