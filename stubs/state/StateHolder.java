// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package state;

import android.os.Bundle;

/** Holds a controller whose state is saved with the screen's; nothing is saved here. */
public class StateHolder {
    public final Controller controller = new Controller();

    /** The controller. */
    public static class Controller {
        public void saveState(Bundle bundle) {
        }
    }
}
