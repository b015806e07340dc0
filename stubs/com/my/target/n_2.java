// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

/** An SDK internal (shrunk name); {@code p} is its click listener. */
public class n_2 {
    public T_2.a_2 p;
}
