package diary.journal.lock.mood.daily.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.analytics.AppUtils;
import app.reminder2.ReminderScheduler;

/** The reminder's repeat days and trigger time, and the first day of the week when the user left it to the system. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void reminderRepeatDays() {
        assertTrue("no day chosen: every day", ReminderScheduler.isDayEnabled(new boolean[7], 3));
        boolean[] sundayAndTuesday = {true, false, true, false, false, false, false};
        assertTrue(ReminderScheduler.isDayEnabled(sundayAndTuesday, 3));
        assertFalse(ReminderScheduler.isDayEnabled(sundayAndTuesday, 2));
        assertTrue("past the week: the first day", ReminderScheduler.isDayEnabled(sundayAndTuesday, 8));
        assertFalse("no such day", ReminderScheduler.isDayEnabled(sundayAndTuesday, 0));
    }

    /** A zone where the local time now is half past the given hour. */
    private static TimeZone zoneAt(int hour) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int offset = Math.floorMod(hour * 60 + 30 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE), 1440);
        return new SimpleTimeZone((offset > 720 ? offset - 1440 : offset) * 60_000, "T" + hour);
    }

    /** Schedules the late-morning reminder (marker 11) at the given local hour; the day after today it fires, or -1 if none. */
    private int lateMorningReminderAt(int localHour, int id) {
        TimeZone.setDefault(zoneAt(localHour));
        long now = System.currentTimeMillis();
        ReminderScheduler.scheduleReminder(app, id, 11, now, null, true);
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(ReminderScheduler.JOB_ID_BASE + id);
        if (job == null) return -1;
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(now + job.getMinLatencyMillis());
        assertEquals(11, at.get(Calendar.HOUR_OF_DAY));
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        return at.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) ? 0 : 1;
    }

    @Test
    public void reminderTriggerIsTodayOrTomorrowAndNeverInThePast() {
        TimeZone zone = TimeZone.getDefault();
        try {
            assertEquals("before 11: today", 0, lateMorningReminderAt(9, 1));
            assertEquals("after 11: tomorrow", 1, lateMorningReminderAt(15, 2));
            assertEquals("within the hour: tomorrow", 1, lateMorningReminderAt(11, 3));
        } finally {
            TimeZone.setDefault(zone);
        }
        long now = System.currentTimeMillis();
        ReminderScheduler.scheduleReminder(app, 4, now - 60_000L, now, null, true);
        assertNull(app.getSystemService(JobScheduler.class).getPendingJob(ReminderScheduler.JOB_ID_BASE + 4));
    }

    @Test
    public void systemFirstDayOfWeekFollowsTheLocale() {
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.GERMANY);
            Calendar week = AppUtils.getWeekCalendar(app);
            assertEquals(Calendar.MONDAY, week.getFirstDayOfWeek());
            assertEquals(7, week.getMinimalDaysInFirstWeek());
            Locale.setDefault(Locale.US);
            assertEquals(Calendar.SUNDAY, AppUtils.getWeekCalendar(app).getFirstDayOfWeek());
            Locale.setDefault(Locale.forLanguageTag("ar-EG"));
            assertEquals(Calendar.SATURDAY, AppUtils.getWeekCalendar(app).getFirstDayOfWeek());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
