// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package cache;

/** The transport's client-side cache; nothing is cached here. */
public class CacheClient {
    /** Asked for a value waiting to be cached. */
    public interface OnCacheListener {
        Object getPendingValue();
    }
}
