package util;

import android.util.Log;

import java.util.Map;

import text.StringDecoder;

/**
 * Fills the maps that list rows are made of: each call puts one int value under its key and hands
 * back the next key, which the caller puts its own value under.
 */
public final class MapBuilder {

    private MapBuilder() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String putAndDecodeKey(int value, Map map, String key, String nextKey, String nextKeyKey) {
        map.put(key, value);
        return StringDecoder.decode(nextKey, nextKeyKey);
    }

    public static String putValueAndDecodeKey(int value, Map map, String key, String nextKey, String nextKeyKey) {
        return putAndDecodeKey(value, map, key, nextKey, nextKeyKey);
    }

    public static String putAndDecode(int value, Map map, String key, String nextKey, String nextKeyKey) {
        return putAndDecodeKey(value, map, key, nextKey, nextKeyKey);
    }

    public static String putAndGetKey(int value, Map map, String key, String nextKey, String nextKeyKey) {
        return putAndDecodeKey(value, map, key, nextKey, nextKeyKey);
    }

    public static String buildKey(int value, Map map, String key, String nextKey, String nextKeyKey) {
        return putAndDecodeKey(value, map, key, nextKey, nextKeyKey);
    }

    public static String keyFor(int value, Map map, String key, String nextKey, String nextKeyKey) {
        return putAndDecodeKey(value, map, key, nextKey, nextKeyKey);
    }

    /** The number with the prefix in front. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** Logs a message of a component (its tag) under a category. */
    public static void log(String tag, String message, String category) {
        Log.i(tag, category + ":" + message);
    }
}
