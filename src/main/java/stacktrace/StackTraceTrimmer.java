package stacktrace;

/** Shortens a crash's stack trace before it is reported. */
public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
