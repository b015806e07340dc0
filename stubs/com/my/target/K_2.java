// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** A metrics message (shrunk name): {@code a} its fields, {@code b} its events. */
public class K_2 {
    public final Map<String, Object> a = new HashMap<>();
    public final Map<String, Object> b = new HashMap<>();

    /** Sends the message; nothing is sent here. */
    public void c(Context context) {
    }

    /** A response listener (shrunk name). */
    public interface a_2 {
    }
}
