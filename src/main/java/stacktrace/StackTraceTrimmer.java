package stacktrace;

/** Shortens a stack trace that is too long to be reported. */
public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
