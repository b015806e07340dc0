// Stand-in for the myTarget ads SDK, which can't be had here.
package ads;

/** An ad controller (shrunk myTarget internal) that keeps its listener; it loads nothing here. */
public class AdController {
    public CallbackListener listener;

    public void setListener(CallbackListener listener) {
        this.listener = listener;
    }
}
