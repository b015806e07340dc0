// Stand-in for the feedback library's form panel, which no AndroidX artifact holds (see FeedbackActivity).
package feedback;

import android.app.Activity;

/** A panel of the feedback form; its {@link #callback} names the form's screen. */
public class FeedbackPanel {
    public final Callback callback;

    public FeedbackPanel(Callback callback) {
        this.callback = callback;
    }

    public static class Callback {
        public final Activity activity;

        public Callback(Activity activity) {
            this.activity = activity;
        }
    }
}
