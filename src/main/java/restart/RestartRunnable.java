package restart;

import app.reminder2.ReminderScheduler;

import diary.journal.lock.mood.daily.activity.iap.IapDiscountActivity;
import diary.journal.lock.mood.daily.activity.setting.ReminderActivity;

// Work run shortly after a screen saved its settings.
public final class RestartRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RestartRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // The discount offer was bought: close the screen with an OK result
                IapDiscountActivity activity = (IapDiscountActivity) target;
                activity.setResult(-1);
                activity.finish();
                break;
            }
            case 4: {
                // The reminder was saved: schedule it anew and close the screen
                ReminderActivity activity = (ReminderActivity) target;
                ReminderScheduler.syncReminders(activity);
                activity.setResult(-1);
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
