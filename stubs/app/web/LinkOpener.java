// Stand-in for the myTarget ads SDK, which can't be had here.
package app.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens an ad's link (shrunk myTarget internal): in the device's browser. */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void open(String url, Object tracker, Object banner, Object listener, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
