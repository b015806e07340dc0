// Stand-in for the edge-to-edge helper of a library screen (shrunk names), which can't be had here.
package edgetoedge;

/** A screen that lays itself out edge to edge. */
public interface EdgeToEdgeHost {
}
