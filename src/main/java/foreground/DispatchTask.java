/*
 * Runs one of three small UI or service actions chosen by kind, so one Runnable class serves all
 * three. Kind 0 posts a notification from a SystemForegroundService, kind 1 applies a typeface and
 * style to a TextView, and any other kind forwards an event to a NavigationCallbackStub's
 * callback. For each kind, target, value and payload are cast to the types that kind expects.
 */
package foreground;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import browser.NavigationCallbackStub;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;
    public final Object payload;

    /**
     * The caller chooses kind, and target and payload must match it, because run casts them
     * without checks.
     */
    public DispatchTask(Object target, int value, Parcelable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.payload = payload;
    }

    /**
     * Always kind 1, with the TextView kept as payload and the typeface as target.
     */
    public DispatchTask(TextView textView, Typeface typeface, int style) {
        this.kind = 1;
        this.payload = textView;
        this.target = typeface;
        this.value = style;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((NotificationManager) ((SystemForegroundService) this.target).getSystemService(Context.NOTIFICATION_SERVICE)).notify(this.value, (Notification) payload);
                return;
            }
            case 1: {
                Typeface typeface = (Typeface) this.target;
                int style = this.value;
                ((TextView) payload).setTypeface(typeface, style);
                return;
            }
            default: {
                ((NavigationCallbackStub) this.target).callback.onNavigationEvent(this.value, (Bundle) payload);
            }
        }
    }
}
