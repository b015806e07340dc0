// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

/** An SDK internal (shrunk name). */
public class z_2 {
    /** A listener (shrunk name). */
    public interface a_2 {
        void b();
    }
}
