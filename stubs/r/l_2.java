// Stands in for a shrunk browser-tab session callback (name r.l_2) of a library merged into the app; no browser
// tab is opened here.
package r;

import android.os.Bundle;

public class l_2 {
    public void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras) {
    }

    public void onSessionEnded(boolean didUserInteract, Bundle extras) {
    }
}
