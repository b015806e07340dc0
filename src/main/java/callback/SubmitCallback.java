package callback;

/** Hears the end of a feedback submission. */
public interface SubmitCallback {
}
