// Stand-in for an SDK's callback type (shrunk name), which can't be had here.
package handlers;

/** A callback. */
public interface CallbackHandler {
}
