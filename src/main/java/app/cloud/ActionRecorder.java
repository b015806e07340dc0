package app.cloud;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Records a user action as an analytics event. */
public final class ActionRecorder {
    private ActionRecorder() {
    }

    public static void record(Context context, String action) {
        FirebaseAnalytics.getInstance(context).logEvent(action, null);
    }
}
