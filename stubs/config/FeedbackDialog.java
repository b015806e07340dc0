// Stand-in for the feedback library's picker dialog, which no AndroidX artifact holds (see FeedbackActivity).
package config;

import android.app.Dialog;
import android.content.Context;

/**
 * The feedback form's "add a picture or video" dialog: its {@link #callback} names the form
 * ({@code target}, a FeedbackActivity) and what the pick is for ({@code action}).
 */
public class FeedbackDialog extends Dialog {
    public final Callback callback;

    public FeedbackDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public static class Callback {
        public final Object target;
        public final int action;

        public Callback(Object target, int action) {
            this.target = target;
            this.action = action;
        }
    }
}
