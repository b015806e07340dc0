package diary.journal.lock.mood.daily.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import app.reminder2.ReminderScheduler;
import app.reminder2.ReminderStore;

public class ReminderJobService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters params) {
        try {
            ReminderStore.ReminderSettings reminder = ReminderStore.fromBundle(params.getExtras());
            Intent intent = ReminderScheduler.buildReminderIntent(this, reminder.id, reminder.type, reminder.hour, reminder.timeMillis, reminder.title, reminder.message, reminder.sound, reminder.enabled);
            sendBroadcast(intent);
            jobFinished(params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        return false;
    }
}
