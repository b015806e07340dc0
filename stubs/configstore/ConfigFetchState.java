// Stand-in for Firebase Remote Config's internals (shrunk names), which can't be had here.
package configstore;

import com.google.android.gms.tasks.Task;

/** A cached config: its pending read and its file. */
public class ConfigFetchState {
    public Task<?> pendingTask;
    public ConfigFile file = new ConfigFile();
}
