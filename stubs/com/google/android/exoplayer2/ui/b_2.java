// Stand-in for an ExoPlayer UI internal, which can't be had here.
package com.google.android.exoplayer2.ui;

/** An ExoPlayer UI internal (shrunk name). */
public final class b_2 {
    private b_2() {
    }

    /** An item the app sorts: by {@code b} descending, then {@code c}, then {@code d}. */
    public static final class b_3 {
        public int b;
        public String c;
        public String d;
    }
}
