// Stands in for a media-player library's loader task (renamed by the shrinker), which the playlist types merged
// into the app name; no player loads anything here.
package loader;

public class LoadTask {
    /** What a load gave: its result, or none. */
    public static class LoadResult<T> {
        public final T result;

        public LoadResult(T result) {
            this.result = result;
        }
    }
}
