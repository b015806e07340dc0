// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package rendering;

/** A media renderer. */
public class Renderer {
    /** A rendering session. */
    public static class Session {
        public void stop() {
        }
    }

    /** Told when rendering ends. */
    public interface SessionListener {
        void stopRendering(Session session, Renderer renderer);
    }
}
