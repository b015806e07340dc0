package app.activity.recognition;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

public final class ActivityTransitionComparator implements Comparator {
    // Orders by the first field of the transition, then by the second.
    @Override
    public final int compare(Object first, Object second) {
        ActivityTransition activityTransition = (ActivityTransition) first;
        ActivityTransition otherTransition = (ActivityTransition) second;
        Preconditions.i(activityTransition);
        Preconditions.i(otherTransition);
        int result = 1;
        if (activityTransition.a == otherTransition.a) {
            int type = activityTransition.b;
            int otherType = otherTransition.b;
            if (type == otherType) {
                return 0;
            }
            if (type < otherType) {
                result = -1;
            }
            return result;
        }
        if (activityTransition.a < otherTransition.a) {
            result = -1;
        }
        return result;
    }
}
