package app.reminder2;

import app.analytics.AppUtils;
import app.base.BaseActivity;
import app.callback3.ChoiceDialogClickListener;
import app.cloud.DiaryRepository;
import app.dispatch3.ReminderTask;
import app.reminder.ReminderSetting;
import app.util5.PrefsHelper2;


import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationManagerCompat;

import diary.journal.lock.mood.daily.receiver.ReminderReceiver;
import diary.journal.lock.mood.daily.service.ReminderJobService;

import java.util.Calendar;
import java.util.Random;

public final class ReminderScheduler {
    static {
        text.StringDecoder.decode("", "");
        text.StringDecoder.decode("", "");
        text.StringDecoder.decode("", "");
        text.StringDecoder.decode("", "");
    }

    public static final String ACTION_REMINDER = text.StringDecoder.decode("", "");
    public static boolean permissionPromptShown = false;
    
    public static boolean isDayEnabled(boolean[] zArr, int i) {
        boolean anyEnabled = false;
        for (boolean value : zArr) {
            if (value) {
                anyEnabled = true;
                break;
            }
        }
        if (!anyEnabled) {
            return true;
        }
        try {
            return i > zArr.length ? zArr[0] : zArr[i - 1];
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    public static boolean canScheduleReminders(Context context) {
        if (context == null) {
            return false;
        }
        return canUseExactAlarms(context) && areNotificationsEnabled(context);
    }

    public static Intent buildReminderIntent(Context context, String action, int id, int type, long time, String title, String message, String key, boolean enabled) {
        Intent intent = new Intent(context, ReminderReceiver.class);
        intent.setPackage(text.StringDecoder.decode("", ""));
        intent.setAction(action);
        if (type >= 0) {
            intent.putExtra(text.StringDecoder.decode("", ""), type);
        }
        if (time > 0) {
            intent.putExtra(text.StringDecoder.decode("", ""), time);
        }
        intent.putExtra(text.StringDecoder.decode("", ""), id);
        intent.putExtra(text.StringDecoder.decode("", ""), title);
        intent.putExtra(text.StringDecoder.decode("", ""), message);
        intent.putExtra(text.StringDecoder.decode("", ""), key);
        intent.putExtra(text.StringDecoder.decode("", ""), enabled);
        return intent;
    }

    public static boolean canUseExactAlarms(Context context) {
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        if (Build.VERSION.SDK_INT >= 31) {
            return alarmManager.canScheduleExactAlarms();
        }
        return true;
    }

    public static boolean areNotificationsEnabled(Context context) {
        try {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean requestNotificationPermission(BaseActivity activity, ActivityResultLauncher<String> launcher) {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        Activity act = activity;
        if (PrefsHelper2.getPreferences(act).getBoolean(text.StringDecoder.decode("", ""), true)) {
            PrefsHelper2.getPreferences(act).edit().putBoolean(text.StringDecoder.decode("", ""), false).apply();
            if (launcher != null) {
                launcher.launch(text.StringDecoder.decode("", ""));
            }
            return true;
        }
        return false;
    }

    public static void scheduleReminder(Context context, int notificationId, long targetTime, long currentTime, ReminderSetting setting, boolean isRepeating) {
        Calendar calendar = AppUtils.getWeekCalendar(context);
        Calendar calendar2;
        
        // 11 and 23 are markers for a random minute within that hour rather than an absolute time
        if (targetTime == 11) {
            int randomMinute = new Random().nextInt(60);
            
            calendar2 = AppUtils.getWeekCalendar(context);
            calendar2.set(11, 11);
            calendar2.set(12, randomMinute);
            calendar2.set(13, 0);
            calendar2.set(14, 0);
            
            targetTime = calendar2.getTimeInMillis();
            if (targetTime < System.currentTimeMillis() || calendar.get(11) == 11) {
                targetTime += 86400000L;
            }
        } else if (targetTime == 23) {
            int randomMinute = new Random().nextInt(60);
            
            calendar2 = AppUtils.getWeekCalendar(context);
            calendar2.set(11, 23);
            calendar2.set(12, randomMinute);
            calendar2.set(13, 0);
            calendar2.set(14, 0);
            
            targetTime = calendar2.getTimeInMillis();
            if (targetTime < currentTime || calendar.get(11) == 23) {
                targetTime += 86400000L;
            }
        } else {
            String str = text.StringDecoder.decode("", "");
            AppUtils.formatDateEnglish(targetTime);
        }
        
        if (targetTime < currentTime) {
            return;
        }
        
        Intent intent;
        int requestCode = notificationId + 100;
        
        if (setting == null) {
            intent = buildReminderIntent(context, ACTION_REMINDER, requestCode, -1, targetTime, "", "", "", isRepeating);
        } else {
            intent = buildReminderIntent(context, ACTION_REMINDER, requestCode, setting.type, targetTime, setting.title, setting.message, setting.key, isRepeating);
        }
        
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 201326592);
        
        try {
            AlarmManagerCompat.setExact(context.getSystemService(AlarmManager.class), 0, targetTime, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        ComponentName componentName = new ComponentName(context, ReminderJobService.class);
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        
        int jobId = JOB_ID_BASE + notificationId;
        PersistableBundle bundle = new PersistableBundle();
        
        if (setting == null) {
            ReminderStore.toBundle(bundle, ACTION_REMINDER, -1, jobId, targetTime, "", "", "", isRepeating);
        } else {
            ReminderStore.toBundle(bundle, ACTION_REMINDER, setting.type, jobId, targetTime, setting.title, setting.message, setting.key, isRepeating);
        }
        
        JobInfo jobInfo = new JobInfo.Builder(jobId, componentName)
            .setExtras(bundle)
            .setRequiredNetworkType(1)
            .setMinimumLatency(targetTime - currentTime)
            .setOverrideDeadline((targetTime - currentTime) + 10000L)
            .build();
            
        try {
            jobScheduler.schedule(jobInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void showExactAlarmDialog(boolean z, Activity activity) {
        AlertDialog.Builder aVar = new AlertDialog.Builder(activity);
        aVar.setTitle(2131886867);
        aVar.setMessage(String.format(activity.getString(2131886886), activity.getString(2131886600)));
        aVar.setNegativeButton(2131886266, new DismissClickListener()).setPositiveButton(2131886879, new ExactAlarmSettingsListener(z, activity)).create().show();
    }

    public static void ensureReminderPermissions(BaseActivity baseActivity, ActivityResultLauncher<String> launcher) {
        if (!canUseExactAlarms(baseActivity)) {
            showExactAlarmDialog(true, baseActivity);
            return;
        }
        if (!areNotificationsEnabled(baseActivity) && !requestNotificationPermission(baseActivity, launcher)) {
            AlertDialog.Builder aVar = new AlertDialog.Builder(baseActivity);
            aVar.setTitle(2131886867);
            aVar.setMessage(String.format(baseActivity.getString(2131886887), baseActivity.getString(2131886600)));
            aVar.setNegativeButton(2131886266, new DismissClickListener()).setPositiveButton(2131886879, new ChoiceDialogClickListener(baseActivity, 1)).create().show();
        }
    }

    public static void syncReminders(Context context) {
        if (System.currentTimeMillis() - DiaryRepository.getInstance().lastSyncTime < 1000) {
            return;
        }
        DiaryRepository.getInstance().lastSyncTime = System.currentTimeMillis();
        new Thread(new app.dispatch3.ReminderTask(context, 1)).start();
    }

    public static void schedule(Context context) {
        syncReminders(context);
    }

    public static void update(Context context) {
        syncReminders(context);
    }

    public static void refresh(Context context) {
        syncReminders(context);
    }

    public static void rescheduleAll(Context context) {
        syncReminders(context);
    }

    public static final int JOB_ID_BASE = 1000;
}
