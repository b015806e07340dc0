package cache.entries;

/**
 * Holds a single string key.
 */
public class CacheKey {
    public String key;

    public CacheKey(String key) {
        this.key = key;
    }
    public CacheKey() {}

}
