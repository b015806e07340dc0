// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

/** An SDK internal (shrunk name); its call does nothing here. */
public class I0_2 {
    public void a(int value) {
    }

    /** A banner listener (shrunk name); {@code this$0} is its owner. */
    public static class a_2 {
        public I0_2 this$0;

        public void c() {
        }
    }
}
