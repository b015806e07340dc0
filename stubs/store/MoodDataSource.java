// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package store;

import java.util.Collections;
import java.util.List;

/** The transport's event store; it holds nothing here. */
public class MoodDataSource {
    public List<Object> getMoods() {
        return Collections.emptyList();
    }
}
