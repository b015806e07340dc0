// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

/** An SDK internal (shrunk name); {@code A_3} is its banner listener. */
public class a0_2 {
    public I0_2.a_2 A_3;
}
