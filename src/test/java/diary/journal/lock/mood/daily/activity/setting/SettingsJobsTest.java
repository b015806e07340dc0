package diary.journal.lock.mood.daily.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.analytics.AppUtils;
import app.callback.DelegatingClickListener;
import app.callback2.CallbackDispatcher;
import app.cloud.AppPrefs;
import app.cloud.DebugPrefs;
import app.consent2.GdprPrefs;
import app.data.DiaryLoader;
import app.reminder.DiaryEntry;
import app.reminder.ReminderSetting;
import app.reminder2.ReminderScheduler;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;
import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.editor.EditorJobsTest;
import diary.journal.lock.mood.daily.receiver.ReminderReceiver;
import diary.journal.lock.mood.daily.service.ReminderJobService;
import locale.LocaleHelper;
import privacy.PrivacyDialog;
import ui.menu.MainFragment;
import diary.journal.lock.mood.daily.media.MediaJobsTest;

/** Settings hub, reminder, time and date format, language, privacy and developer options. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void job19_settingsHubOpensItsScreensAndPassesResultsOn() throws Exception {
        DiaryEntry entry = new DiaryEntry();
        assertTrue(DiaryLoader.saveEntry(app, entry, false));
        ActivityController<SettingActivity> hubs = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity hub = hubs.get();
        assertEquals(hub.getString(R.string.setting_off), ((TextView) hub.findViewById(R.id.setting_reminder_state)).getText());
        hub.findViewById(R.id.setting_time_and_date).performClick();
        assertEquals(TimeAndDateActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.setting_privacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.setting_reset).performClick();
        ShadowActivity.IntentForResult reset = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(SettingActivity.REQUEST_RESET, reset.requestCode);
        // The reset screen reports back: the hub hands RESULT_OK on to the home screen
        shadowOf(hub).receiveResult(reset.intent, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
        // The diary's data is wiped in the background, then the hub is recreated and still reports it
        MediaJobsTest.await(() -> hubs.get() != hub);
        assertTrue(DiaryLoader.loadDiaries(app).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(hubs.get()).getResultCode());
    }

    @Test
    public void job19_aThemePickedInTheHubBuildsTheTabScreenAgainWithIt() {
        ActivityController<SettingActivity> hubs = Robolectric.buildActivity(SettingActivity.class).setup();
        hubs.get().findViewById(R.id.setting_theme).performClick();
        ShadowActivity.IntentForResult theme = shadowOf(hubs.get()).getNextStartedActivityForResult();
        Robolectric.buildActivity(ThemeSelectActivity.class, theme.intent).get().applyTheme(4); // the theme screen's apply
        shadowOf(hubs.get()).receiveResult(theme.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle(); // the hub is recreated in the new theme
        assertEquals(Activity.RESULT_OK, shadowOf(hubs.get()).getResultCode());

        TabActivity tab = Robolectric.buildActivity(TabActivity.class).get(); // never created: its onCreate runs the signature check
        MainFragment mine = new MainFragment();
        mine.activity = tab;
        tab.fragments = new Fragment[]{null, null, null, mine};
        tab.currentTab = 3;
        shadowOf(tab).callOnActivityResult(22, shadowOf(hubs.get()).getResultCode(), shadowOf(hubs.get()).getResultIntent());
        try {
            shadowOf(Looper.getMainLooper()).idle(); // the tab screen is built again in the new theme and language
        } catch (IllegalStateException signatureCheck) {
            // the posted rebuild runs onCreate, which ends in the signature check after binding the views
        }
        assertEquals(4, tab.theme.id);
    }

    @Test
    public void job20_reminderSchedulesAlarmAndJobAndReceiverPostsNotification() {
        ReminderSetting setting = new ReminderSetting();
        setting.key = "daily";
        setting.hour = 20;
        setting.days = new boolean[]{true, true, true, true, true, true, true};
        long now = System.currentTimeMillis();
        long at = now + 3_600_000L;
        ReminderScheduler.scheduleReminder(app, 0, at, now, setting, true);
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        assertEquals(at, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(ReminderScheduler.JOB_ID_BASE);
        assertEquals(ReminderJobService.class.getName(), job.getService().getClassName());
        // The alarm fires (its extras share the one decoded key): the daily reminder is posted
        new ReminderReceiver().onReceive(app, new Intent(ReminderScheduler.ACTION_REMINDER).putExtra("", "daily"));
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void job21_firstDayOfWeekChoiceDrivesTheAppCalendars() {
        // The screen's onCreate runs the signature check: the test starts at its choice dialog's listener
        TimeAndDateActivity screen = Robolectric.buildActivity(TimeAndDateActivity.class).get();
        screen.firstDayOptions.add("System");
        screen.firstDayOptions.add("Monday");
        screen.firstDayOptions.add("Sunday");
        screen.firstDayOptions.add("Saturday");
        screen.setFirstDayText(new TextView(app));
        new DelegatingClickListener(screen, 26).onChoiceSelected(3);
        assertEquals("Saturday", screen.getFirstDayText().getText().toString());
        assertEquals(Calendar.SATURDAY, AppUtils.getWeekCalendar(app).getFirstDayOfWeek());
        new DelegatingClickListener(screen, 26).onChoiceSelected(1);
        assertEquals(Calendar.MONDAY, AppUtils.getWeekCalendar(app).getFirstDayOfWeek());
    }

    @Test
    public void job21_choosing24HourGivesTheEditor24HourTimePicker() {
        TimeAndDateActivity screen = Robolectric.buildActivity(TimeAndDateActivity.class).get();
        screen.applyTheme();
        screen.setupContentView(0); // the rows are built before onCreate's signature check
        new CallbackDispatcher(screen, 19).onChoiceSelected(screen.timeOptions.indexOf(screen.getString(R.string.txt_time_24_h)));
        AppPrefs.saveInt(app, 2, "diary_date_type"); // the date format that shows the time
        DiaryActivity editor = EditorJobsTest.openEditor();
        editor.binding.dateText.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog()).getIs24HourView());
    }

    @Test
    public void job22_pickingALanguageAppliesItsLocale() {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.language_list);
        assertEquals(17, list.getAdapter().getItemCount()); // assets/app_languages.properties, read by App
        int french = 3;
        list.findViewHolderForAdapterPosition(french).itemView.findViewById(R.id.root).performClick();
        assertEquals("fr", LocaleHelper.get(screen).locale.getLanguage());
        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void job23_privacyChoicesOpenAndDeveloperSwitchIsStored() {
        GdprPrefs.Companion.getHOLDER().getInstance(app).prefs.edit().putInt("k_ics", 2).commit();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.privacy_choices).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(hub.findViewById(R.id.setting_title).performLongClick());
        Intent developer = shadowOf(hub).getNextStartedActivity();
        DeveloperOptionsActivity dev = Robolectric.buildActivity(DeveloperOptionsActivity.class, developer).setup().get();
        dev.findViewById(R.id.dev_review_mode).performClick();
        assertTrue(DebugPrefs.INSTANCE.getPrefs(app).getBoolean("debug_review_mode", false));
    }
}
