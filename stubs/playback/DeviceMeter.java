// Stand-in for the media player library's bandwidth meter (shrunk name), which can't be had here.
package playback;

import android.content.Context;

/** Measures the network's bandwidth; nothing is measured here. */
public class DeviceMeter {
    public DeviceMeter(Context context) {
    }
}
