// Stand-in for Firebase Remote Config's cache client (shrunk name), which can't be had here.
package app.util2;

import com.google.android.gms.tasks.Task;

/** Keeps the task of the last config put in the cache. */
public class FetchHolder {
    public Task cachedTask;
}
