// Stands in for a shrunk internal of a widget library merged into the app (package widget); nothing posts it.
package widget;

import android.view.View;

public class InputWatcher {
    public View container;

    /** The watcher's animation callback, which redraws its container's parent. */
    public static class WatcherCallback {
        public InputWatcher this$0;
    }
}
