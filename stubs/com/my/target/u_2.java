// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

/** An SDK internal (shrunk name); {@code s} is its card listener. */
public class u_2 {
    public Object s;
}
