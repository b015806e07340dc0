// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package bundle;

import android.os.Bundle;

/** Writes its state into a Bundle when the screen's state is saved. */
public interface BundleReceiver {
    void onInstanceState(Bundle bundle);
}
