package launch;

/** Set when the app itself opened the system settings; nothing reads it (the resume check is DiaryRepository.hasResumed). */
public final class ExternalLaunch {
    public static boolean launched;

    private ExternalLaunch() {
    }
}
