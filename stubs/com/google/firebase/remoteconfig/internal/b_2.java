// Stand-in for Firebase Remote Config, which can't be had here.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

/** A fetched config (shrunk name); none is ever fetched here. {@code d}: its A/B experiments. */
public class b_2 {
    public JSONArray d = new JSONArray();
}
