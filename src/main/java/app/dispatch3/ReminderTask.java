package app.dispatch3;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.profileinstaller.ProfileInstaller;

import app.analytics.AppUtils;
import app.cloud.AppPrefs;
import app.util5.PrefsHelper;
import app.drive.DriveHelper;
import app.reminder.ReminderConfig2;
import app.reminder.ReminderSetting;
import app.reminder2.ReminderScheduler;
import app.reminder2.ReminderStore;
import app.util5.ChallengeManager;
import bigday.BigDayItem;
import bigday.BigDayUtils;
import billing2.BillingHelper;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

public final class ReminderTask implements Runnable {
    public final Context context;
    public final int kind;

    public ReminderTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ProfileInstaller.writeProfile(context);
                return;
            default:
                Context context = this.context;
                StringDecoder.decode("", "");

                //region Reminder cancel
                try {
                    SharedPreferences prefs = PrefsHelper.getPrefs(context);
                    int reminderCount = prefs.getInt("reminder_index_num", 0);
                    for (int i = 0; i < reminderCount; i++) {
                        Intent intent = ReminderScheduler.buildReminderIntent(context, ReminderScheduler.ACTION_REMINDER, -1, -1, 0L, "", "", "", false);
                        intent.setPackage(context.getPackageName());
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100 + i, intent, 201326592);

                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode("", ""));
                        alarmManager.cancel(pendingIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService(StringDecoder.decode("", ""));
                    SharedPreferences prefs = PrefsHelper.getPrefs(context);
                    int count = prefs.getInt("reminder_index_num", 0);

                    for (int i = 0; i < count; i++) {
                        int jobId = ReminderScheduler.JOB_ID_BASE + i;
                        jobScheduler.cancel(jobId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //endregion

                long currentTime = System.currentTimeMillis();
                ArrayList<ReminderSetting> reminderList = new ArrayList<>();

                ArrayList<ReminderConfig2> reminders = ReminderStore.loadReminders(context);
                for (int i = 0; i < reminders.size(); i++) {
                    ReminderConfig2 reminderConfig2 = reminders.get(i);

                    ReminderSetting setting = new ReminderSetting();
                    setting.enabled = reminderConfig2.enabled;
                    setting.title = reminderConfig2.title;
                    setting.message = reminderConfig2.message;

                    if (!setting.enabled) {
                        continue;
                    }

                    setting.days = reminderConfig2.days;
                    setting.type = reminderConfig2.id;
                    setting.key = reminderConfig2.key;
                    int repeat = reminderConfig2.repeatType;

                    if (repeat == 1) {
                        setting.hour = reminderConfig2.hourValue;
                        setting.minute = reminderConfig2.minuteValue;
                        reminderList.add(setting);
                    } else if (repeat == 2) {

                        int interval = reminderConfig2.snoozeMinutes;
                        if (interval > 0) {
                            int totalMinutes = reminderConfig2.hourValue * 60 + reminderConfig2.minuteValue;
                            int endMinutes = totalMinutes + 24 * 60;
                            while (totalMinutes < endMinutes) {
                                ReminderSetting daily = new ReminderSetting();
                                daily.enabled = true;
                                daily.days = setting.days;
                                daily.type = setting.type;
                                daily.key = setting.key;
                                daily.title = setting.title;
                                daily.message = setting.message;
                                daily.hour = totalMinutes / 60;
                                if (daily.hour >= 24) {
                                    daily.hour = daily.hour - 24;
                                }
                                daily.minute = totalMinutes % 60;
                                reminderList.add(daily);
                                totalMinutes += interval * 60;
                            }
                        }
                    }
                }

                boolean hasReminder = false;
                int reminderId = 0;
                for (int i = 0; i < reminderList.size(); i++) {
                    ReminderSetting setting = reminderList.get(i);
                    if (setting.type == 0) {
                        hasReminder = true;
                        Calendar cal = AppUtils.getWeekCalendar(context);
                        int today = cal.get(Calendar.DAY_OF_WEEK); // 1=Sun
                        cal.set(Calendar.HOUR_OF_DAY, setting.hour);
                        cal.set(Calendar.MINUTE, setting.minute);
                        cal.set(Calendar.SECOND, 0);
                        long triggerTime = cal.getTimeInMillis();
                        if (triggerTime < currentTime) {
                            if (ReminderScheduler.isDayEnabled(setting.days, today + 1)) {
                                long nextInstant = triggerTime + (long) 24 * 60 * 60 * 1000;
                                ReminderScheduler.scheduleReminder(context, reminderId, nextInstant, currentTime, setting, false);
                            }
                        } else {
                            if (ReminderScheduler.isDayEnabled(setting.days, today)) {
                                ReminderScheduler.scheduleReminder(context, reminderId, triggerTime, currentTime, setting, false);
                            }
                        }
                        reminderId++;
                    }
                }
                if (!hasReminder) {
                    ArrayList<Integer> hours = new ArrayList<>();
                    hours.add(9);
                    hours.add(18);
                    hours.add(18);
                    hours.add(18);

                    int randomIndex = new Random().nextInt(hours.size());
                    int selectedHour = hours.get(randomIndex);

                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, selectedHour);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);

                    long todayOpenAppTime = PrefsHelper.getPrefs(context).getLong("today_open_app_time", 0);
                    if (AppUtils.isSameDay(cal.getTimeInMillis(), todayOpenAppTime)) {
                        cal.add(Calendar.DAY_OF_YEAR, 1);
                    }

                    long triggerTime = cal.getTimeInMillis();
                    if (triggerTime < System.currentTimeMillis()) {
                        triggerTime = triggerTime + (long) 24 * 60 * 60 * 1000;
                    }

                    ReminderSetting setting = new ReminderSetting();
                    setting.key = UUID.randomUUID().toString();
                    setting.type = 0;
                    setting.hour = selectedHour;
                    setting.minute = 0;
                    setting.enabled = true;
                    setting.days = new boolean[]{true, true, true, true, true, true, true};
                    ReminderScheduler.scheduleReminder(context, reminderId, triggerTime, currentTime, setting, true);
                    reminderId++;
                }

                if(!AppPrefs.isAutoBackupEnabled(context)){
                    try {
                        SharedPreferences configs = AppPrefs.getPrefs(context);
                        String configStr = configs.getString("backup_reminder_enable", "{\"enable\":false,\"id\":\"\",\"hour\":20,\"minute\":0,\"interval\":1}");
                        JSONObject config = new JSONObject(configStr);
                        boolean enabled = config.getBoolean(StringDecoder.decode("", ""));
                        if (enabled) {
                            String id = config.getString(StringDecoder.decode("", ""));
                            int hour = config.getInt(StringDecoder.decode("", ""));
                            int minute = config.getInt(StringDecoder.decode("", ""));
                            int dayOfReminder = config.getInt(StringDecoder.decode("", ""));
                            long lastTimeSyncCloud = DriveHelper.getLastSyncTime(context);
                            Calendar cal = Calendar.getInstance();
                            cal.setTimeInMillis(lastTimeSyncCloud);
                            cal.set(Calendar.HOUR_OF_DAY, hour);
                            cal.set(Calendar.MINUTE, minute);
                            cal.set(Calendar.SECOND, 0);
                            cal.set(Calendar.MILLISECOND, 0);
                            while (cal.getTimeInMillis() <= currentTime) {
                                cal.add(Calendar.DAY_OF_YEAR, dayOfReminder);
                            }
                            long triggerTime = cal.getTimeInMillis();
                            ReminderSetting setting = new ReminderSetting();
                            setting.key = id;
                            setting.type = 1;
                            setting.enabled = true;
                            setting.hour = hour;
                            setting.minute = minute;
                            setting.title = "";
                            setting.message = this.context.getString(2131886234);
                            setting.days = new boolean[]{false, false, false, false, false, false, false};
                            ReminderScheduler.scheduleReminder(context, reminderId, triggerTime, currentTime, setting, false);
                            reminderId++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                ChallengeManager challengeManager = ChallengeManager.factory.getInstance(context);
                if (!challengeManager.isMoodHabitFinished() || !challengeManager.isThemeHabitFinished()) {
                    if (!BillingHelper.hasMissingSkus()) {
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.HOUR_OF_DAY, 16);
                        cal.set(Calendar.MINUTE, 0);
                        cal.set(Calendar.SECOND, 0);
                        cal.set(Calendar.MILLISECOND, 0);

                        long todayOpenAppTime = PrefsHelper.getPrefs(context).getLong("today_open_app_time", 0);
                        if (AppUtils.isSameDay(cal.getTimeInMillis(), todayOpenAppTime)) {
                            cal.add(Calendar.DAY_OF_YEAR, 1);
                        }

                        long triggerTime = cal.getTimeInMillis();
                        ReminderSetting setting = new ReminderSetting();
                        setting.key = UUID.randomUUID().toString();
                        setting.type = 2;
                        setting.enabled = true;
                        setting.hour = 16;
                        setting.minute = 0;
                        setting.title = "";
                        setting.message = this.context.getString(2131886559);
                        setting.days = new boolean[]{false, false, false, false, false, false, false};
                        ReminderScheduler.scheduleReminder(context, reminderId, triggerTime, currentTime, setting, false);
                        reminderId++;
                    }
                }


                ArrayList<BigDayItem> bigDays = BigDayUtils.loadBigDays(context);
                for (int i = 0; i < bigDays.size(); i++) {
                    BigDayItem bigDay = bigDays.get(i);
                    String message = bigDay.getDisplayTitle(context);
                    Calendar bigcal = Calendar.getInstance();
                    bigcal.setTimeInMillis(bigDay.date);
                    bigcal.set(Calendar.HOUR_OF_DAY, 8);
                    bigcal.set(Calendar.MINUTE, 0);
                    bigcal.set(Calendar.SECOND, 0);
                    bigcal.set(Calendar.MILLISECOND, 0);
                    if((bigDay.calendarType == 0 && bigcal.getTimeInMillis() > System.currentTimeMillis() ) || bigDay.calendarType == 1){
                        while(bigcal.getTimeInMillis() <= System.currentTimeMillis()){
                            bigcal.add(Calendar.YEAR, 1);
                        }
                        long triggerTimeReal = bigcal.getTimeInMillis();
                        if(bigDay.repeating){
                            bigcal.setTimeInMillis(triggerTimeReal);
                            bigcal.add(Calendar.DAY_OF_YEAR, -7);
                            if(bigcal.getTimeInMillis() <= System.currentTimeMillis()){
                                bigcal.setTimeInMillis(triggerTimeReal);
                            }else{
                                message = this.context.getString(2131886246, String.valueOf(7), bigDay.getDisplayTitle(context));
                            }
                        }

                        if(bigDay.notify){
                            long calTime = bigcal.getTimeInMillis();
                            bigcal.setTimeInMillis(triggerTimeReal);
                            bigcal.add(Calendar.DAY_OF_YEAR, -30);
                            if(bigcal.getTimeInMillis() <= System.currentTimeMillis()){
                                bigcal.setTimeInMillis(calTime);
                            }
                            else{
                                message = this.context.getString(2131886246, String.valueOf(30), bigDay.getDisplayTitle(context));
                            }
                        }

                        ReminderSetting bigDaySetting = new ReminderSetting();
                        bigDaySetting.key = String.valueOf(bigDay.key) ;
                        bigDaySetting.type = 3001;
                        bigDaySetting.enabled = true;
                        bigDaySetting.hour = 8;
                        bigDaySetting.minute = 0;
                        bigDaySetting.title = message;
                        bigDaySetting.message = bigDay.note;
                        bigDaySetting.days = new boolean[]{false, false, false, false, false, false, false};
                        ReminderScheduler.scheduleReminder(context, reminderId, bigcal.getTimeInMillis(), currentTime, bigDaySetting, false);
                        reminderId++;
                    }
                }



                // Lưu lại số lượng job sử dụng trong prefs
                PrefsHelper.getPrefs(context)
                        .edit()
                        .putInt("reminder_index_num", reminderId)
                        .apply();

                ReminderScheduler.scheduleReminder(context, -1, 11, currentTime,null, false);
                ReminderScheduler.scheduleReminder(context, -2, 23, currentTime,null, false);
        }
    }
}
