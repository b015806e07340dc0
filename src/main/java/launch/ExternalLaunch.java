package launch;

/** Set when the app itself opened another app's screen (e.g. the system settings), so that coming back is not a fresh start. */
public final class ExternalLaunch {
    public static boolean launched;

    private ExternalLaunch() {
    }
}
