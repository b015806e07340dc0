package overlay;

/** Tells whether a popup is up; the editor holds back the keyboard meanwhile. */
public final class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();

    public boolean isShowing;

    public static PopupManager getInstance() {
        return INSTANCE;
    }
}
