package admanager;

/** Showing a loaded full-screen ad. */
public final class AdDisplay {

    private AdDisplay() {
    }

    /** Hears whether the ad went on screen. */
    public interface ShowListener {
        void a(boolean shown);
    }
}
