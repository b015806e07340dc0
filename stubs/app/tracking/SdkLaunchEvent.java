// Stand-in for the myTarget ads SDK, which can't be had here.
package app.tracking;

import android.content.Context;

/** An SDK log event with its query parameters (shrunk myTarget internal); there is no server here, so nothing is sent. */
public class SdkLaunchEvent {
    public final String name;
    public final String type;
    public String params;

    public SdkLaunchEvent(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public void send(Context context) {
    }
}
