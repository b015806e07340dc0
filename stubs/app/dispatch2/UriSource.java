// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.dispatch2;

import android.net.Uri;

public class UriSource {
    public static class Listener {
        public boolean waiting;

        public void deliver(Uri uri) {
        }
    }
}
