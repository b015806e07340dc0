// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

/** An SDK internal (shrunk name); its call does nothing here. */
public class c_2 {
    public void p() {
    }
}
