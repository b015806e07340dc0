// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

/** A media presenter (shrunk name); its call does nothing here. */
public class w_2 {
    public void h() {
    }
}
