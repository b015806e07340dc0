// Stand-in for Firebase Remote Config, which can't be had here.
package com.google.firebase.remoteconfig.internal;

import java.util.ArrayList;
import java.util.List;

import abt.AbtHelper;
import configstore.ConfigFetchState;
import remote.RolloutsState;

/**
 * The Remote Config instance's activation side (shrunk SDK class): its fetched config, A/B helper
 * and rollouts. Nothing is fetched or activated here.
 */
public class ConfigManager {
    public final ConfigFetchState fetchState = new ConfigFetchState();
    public AbtHelper abt;
    public final RolloutsState rolloutsState = new RolloutsState();

    /** The experiments of a fetched config, one JSON object each. */
    public static List<Object> parseExperiments(org.json.JSONArray experiments) throws org.json.JSONException {
        List<Object> parsed = new ArrayList<>();
        for (int i = 0; experiments != null && i < experiments.length(); i++) {
            parsed.add(experiments.getJSONObject(i));
        }
        return parsed;
    }
}
