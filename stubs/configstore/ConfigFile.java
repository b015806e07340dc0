// Stand-in for Firebase Remote Config's internals (shrunk names), which can't be had here.
package configstore;

import android.content.Context;

/** A config file on disk: the context it lives in and its name. */
public class ConfigFile {
    public Context context;
    public String fileName;
}
