// Stand-in for the edge-to-edge helper of a library screen (shrunk names), which can't be had here.
package edgetoedge;

import android.app.Activity;

/** A screen drawn edge to edge. */
public class EdgeToEdgeActivity extends Activity implements EdgeToEdgeHost {
}
