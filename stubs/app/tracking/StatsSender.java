// Stand-in for the myTarget ads SDK, which can't be had here.
package app.tracking;

import android.content.Context;

import java.util.List;

/** Sends ad statistics to the SDK's server (shrunk myTarget internal); there is no server here, so nothing is sent. */
public class StatsSender {
    public static final StatsSender instance = new StatsSender();

    public void send(List<?> stats, Object extra, Object data, int kind, Context context) {
    }
}
