// Stand-in for the activity-result internals of an SDK (shrunk names), which can't be had here.
package activityresult;

/** Hears an activity result. */
public interface ActivityResultCallback {
    void onResult(Object result);
}
