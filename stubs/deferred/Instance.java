// Stand-in for Firebase's component internals (shrunk names), which can't be had here.
package deferred;

/** A component that may come later; {@code get} hands it back once it is there. */
public interface Instance {
    Object get();
}
