package overlay;

/** Tells whether an overlay (a full-screen tip) is up; the editor holds back the keyboard meanwhile. */
public final class OverlayManager {
    private static final OverlayManager INSTANCE = new OverlayManager();

    public boolean isShowing;

    public static OverlayManager getInstance() {
        return INSTANCE;
    }
}
