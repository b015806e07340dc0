/*
 * Puts a SystemForegroundService into the foreground with a given notification, packaged as a
 * Runnable to be posted elsewhere. From API level 29 it also passes the foreground service type.
 * On older levels the three-argument startForeground does not exist, so the type is dropped.
 */
package foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;
    /**
     * Only used on API level 29 and above; older devices ignore it.
     */
    public final int foregroundServiceType;

    public ForegroundStarter(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int foregroundServiceType) {
        this.service = systemForegroundService;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= 29) {
            SystemForegroundService service = this.service;
            int id = this.notificationId;
            Notification notification = this.notification;
            int type = this.foregroundServiceType;
            service.startForeground(id, notification, type);
            return;
        }
        SystemForegroundService service = this.service;
        int id = this.notificationId;
        Notification notification = this.notification;
        service.startForeground(id, notification);
    }
}
