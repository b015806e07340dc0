/*
 * Removes the notification with the stored id through the service's NotificationManager, packaged
 * as a Runnable so it can be posted and run later.
 */
package foreground;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotificationCanceller implements Runnable {
    public final SystemForegroundService service;
    /**
     * Must match the id the notification was posted with, or nothing is removed.
     */
    public final int notificationId;

    public NotificationCanceller(SystemForegroundService systemForegroundService, int notificationId) {
        this.service = systemForegroundService;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        ((NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(this.notificationId);
    }
}
