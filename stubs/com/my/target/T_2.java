// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

/** An SDK internal (shrunk name). */
public class T_2 {
    /** A click listener (shrunk name). */
    public interface a_2 {
    }
}
