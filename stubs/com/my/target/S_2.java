// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

/** An SDK internal (shrunk name). */
public class S_2 {
    /** A listener the app implements; the callers show no method of it. */
    public interface d_2 {
    }
}
