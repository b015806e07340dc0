package overlay;

/** Tells whether a guide (a pointer to a new function) is up; the editor holds back the keyboard meanwhile. */
public final class GuideManager {
    public static final GuideManager instance = new GuideManager();

    public boolean isShowing;
}
