// Stand-in for the activity-result internals of an SDK (shrunk names), which can't be had here.
package activityresult;

/** An activity result. */
public class ActivityResultData {
}
