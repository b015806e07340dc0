/*
 * Keeps a lazily created singleton and a static stack of activities, and can finish every stacked
 * activity at once. init must run before finishAll, because finishAll reads the static stack
 * without a null check.
 */
package app.util5;

import android.app.Activity;

import java.util.Stack;

public final class ActivityStack {

    public static ActivityStack instance;
    /**
     * Set to true by finishAll and never reset here.
     */
    public boolean isExiting;
    public static Stack<Activity> activityStack;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /** Creates the stack of open screens if it does not exist yet. */
    public static void init() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
    }

    public void finishAll() {
        try {
            isExiting = true;
            // If init was never called, this throws. The catch only prints it, so nothing is
            // finished, yet isExiting is already true.
            int size = activityStack.size();
            for (int index = 0; index < size; index++) {
                if (null != activityStack.get(index)) {
                    activityStack.get(index).finish();
                }
            }
            activityStack.clear();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
