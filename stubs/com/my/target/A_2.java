// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

/** An SDK internal (shrunk name). */
public class A_2 {
    /** A card click listener (shrunk name). */
    public interface b_2 {
        void a(int position);

        void c();
    }
}
