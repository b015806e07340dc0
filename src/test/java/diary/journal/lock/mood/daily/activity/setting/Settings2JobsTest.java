package diary.journal.lock.mood.daily.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.alpha.activity.FeedbackActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import adapter.ThemePagerAdapter;
import app.cloud.DiaryRepository;
import app.cloud.AppPrefs;
import app.data.DiaryLoader;
import app.home.HomeFragment;
import app.journal.list.JournalListFragment;
import app.launcher.icon.IconSwitcher;
import app.reminder.DiaryEntry;
import app.settings.ProfileConfig;
import app.settings.ThemeStyle;
import app.util5.ChallengeManager;
import app.util5.PrefsHelper;
import app.util5.ThemeUtils;
import databinding.ActivityTabBinding;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.frgment.calendar.CalendarFragment;
import diary.journal.lock.mood.daily.activity.UnlockActivity;
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleListenerHost;
import lock.LockSettings;
import ui.menu.MainFragment;

/** Settings jobs 24-29: lock, theme, app icon, reset, recycle bin, FAQ and feedback. */
@RunWith(RobolectricTestRunner.class)
public class Settings2JobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Intent started(Activity activity, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void job24_passcodeSwitchTurnsTheLockOnAfterThePinScreenAndOffAgain() {
        LockSettings.cached = null;
        PasscodeActivity screen = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        assertFalse(screen.passcodeSwitch.isChecked());
        screen.passcodeRow.performClick();
        Intent pinScreen = started(screen, PasscodeEditActivity.class);
        assertNotNull(pinScreen);
        assertFalse(screen.passcodeSwitch.isChecked());
        // The PIN screen (it runs the signature check) answers that a PIN was set.
        shadowOf(screen).receiveResult(pinScreen, Activity.RESULT_OK, null);
        assertTrue(screen.passcodeSwitch.isChecked());
        LockSettings.cached = null;
        assertTrue(LockSettings.getInstance(app).isOpenPasscodeProtect);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        screen.passcodeRow.performClick();
        assertFalse(screen.passcodeSwitch.isChecked());
        LockSettings.cached = null;
        assertFalse(LockSettings.getInstance(app).isOpenPasscodeProtect);
    }

    @Test
    public void job24_withAPinLockTheRowsAndRadiosSayWhatTheyDo() {
        LockSettings.cached = null;
        LockSettings lock = LockSettings.getInstance(app);
        lock.isOpenPasscodeProtect = true;
        lock.password = "1234";
        lock.save(app);
        PasscodeActivity screen = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        assertTrue(((RadioButton) ((ViewGroup) screen.pinText.getParent()).getChildAt(1)).isChecked());
        assertFalse(((RadioButton) ((ViewGroup) screen.patternText.getParent()).getChildAt(1)).isChecked());

        // The row under the lock types changes the PIN (its unlock, then the PIN pad's change mode 3).
        assertEquals("Change passcode", screen.passwordText.getText().toString());
        screen.passwordText.performClick();
        shadowOf(screen).receiveResult(started(screen, UnlockActivity.class), Activity.RESULT_OK, null);
        assertEquals(3, started(screen, PasscodeEditActivity.class).getIntExtra("", -1));

        // The next row sets up the recovery e-mail (mode 7, the e-mail page).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        assertEquals(screen.getString(R.string.settings_passcode_recovery_title), screen.lockTimeoutText.getText().toString());
        screen.lockTimeoutText.performClick();
        shadowOf(screen).receiveResult(started(screen, UnlockActivity.class), Activity.RESULT_OK, null);
        assertEquals(7, started(screen, PasscodeEditActivity.class).getIntExtra("", -1));
        LockSettings.cached = null;
    }

    @Test
    public void job25_rewardThemeStaysLockedForAnUnpaidUserAndARewardedThemeIsApplied() {
        DiaryRepository.getInstance().themeCache = null; // an earlier test's theme stays in the singleton
        assertEquals(1, Robolectric.buildActivity(PasscodeActivity.class).setup().get().theme.id);
        // onCreate (the signature check) is not run; the pager adapter and the ad's result are behind it.
        ThemeSelectActivity screen = Robolectric.buildActivity(ThemeSelectActivity.class).get();
        ProfileConfig rewardTheme = new ProfileConfig();
        rewardTheme.id = 500;
        rewardTheme.flags = 1;
        ArrayList<ThemeStyle> themes = new ArrayList<>(ThemeUtils.getThemes(app));
        themes.add(rewardTheme);
        ThemePagerAdapter adapter = new ThemePagerAdapter();
        adapter.activity = screen;
        adapter.themes = themes;
        adapter.selectedThemeId = 1;
        FrameLayout pager = new FrameLayout(screen);
        for (int i = 0; i < themes.size(); i++) {
            View page = (View) adapter.instantiateItem(pager, i);
            int lock = page.findViewById(R.id.locktheme).getVisibility();
            assertEquals("theme " + themes.get(i).id, themes.get(i) == rewardTheme ? View.VISIBLE : View.GONE, lock);
        }

        screen.onActivityResult(2004, 23001, new Intent().putExtra("", 14));
        assertEquals(14, AppPrefs.getThemeId(app));
        PasscodeActivity next = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        assertEquals(14, next.theme.id);
    }

    /** Switches from the manifest's default icon to {@code alias}, as the icon screen does; returns the switcher. */
    private IconSwitcher switchFromDefaultIcon(String alias) {
        IconSwitcher switcher = new IconSwitcher();
        switcher.packageManager = app.getPackageManager();
        switcher.currentAlias = app.getPackageName() + ".LogoAlias00";
        switcher.switchAlias(app, app.getPackageName() + alias);
        return switcher;
    }

    private String launcherEntry() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
    }

    @Test
    public void job26_iconSwitcherEnablesTheChosenAliasAndDisablesTheCurrentOne() {
        PackageManager pm = app.getPackageManager();
        ComponentName current = new ComponentName(app, app.getPackageName() + ".LogoAlias00"); // the manifest's default icon
        ComponentName chosen = new ComponentName(app, app.getPackageName() + ".LogoAlias05");
        IconSwitcher switcher = switchFromDefaultIcon(".LogoAlias05");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(chosen));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(current));
        assertEquals(chosen.getClassName(), switcher.currentAlias);
        assertEquals(chosen.getClassName(), launcherEntry()); // the launcher shows the chosen icon
    }

    @Test
    public void job26_choosingTheIconAlreadyShownKeepsItOnTheLauncher() {
        ComponentName current = new ComponentName(app, app.getPackageName() + ".LogoAlias00");
        switchFromDefaultIcon(".LogoAlias00");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(current));
        assertEquals(current.getClassName(), launcherEntry());
    }

    @Test
    public void job27_resetWorkerClearsTheCachedFiles() throws Exception {
        ResetAppActivity screen = Robolectric.buildActivity(ResetAppActivity.class).get();
        File dir = new File(app.getCacheDir(), "photos");
        assertTrue(dir.mkdirs());
        File cached = new File(dir, "draft.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(1);
        }
        new ResetWorker(new ConfirmCallback(new ResetClickListener(screen))).run();
        assertFalse(cached.exists());
        assertFalse(dir.exists());
    }

    @Test
    public void job28_recycleBinDeleteRemovesTheEntryFromTheDatabase() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DiaryEntry entry = new DiaryEntry();
        entry.title = "binned";
        assertTrue(DiaryLoader.saveEntry(app, entry, false));
        assertNotNull(DiaryRepository.getInstance().findById(app, entry.entryId));
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(entry.entryId);
        ArrayList<Object> heard = new ArrayList<>();
        new RecycleListenerHost(host, RecycleListenerHost.Mode.DELETE, ids, new RecycleListenerHost.RecycleListener() {
            @Override
            public void onResult(ArrayList list) {
                heard.addAll(list);
            }
        }).show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ids, heard);
        DiaryRepository.getInstance().refresh(app);
        assertNull(DiaryRepository.getInstance().findById(app, entry.entryId));
    }

    @Test
    public void job29_faqFeedbackButtonOpensFeedbackWithTheReasonsAndBackMarksFaqSeen() {
        FaqActivity screen = Robolectric.buildActivity(FaqActivity.class).setup().get();
        screen.binding.feedbackButton.performClick();
        Intent feedback = started(screen, FeedbackActivity.class);
        assertNotNull(feedback);
        assertEquals(5, ((ArrayList<?>) feedback.getSerializableExtra("reasonList")).size());
        screen.binding.backButton.performClick();
        assertTrue(screen.isFinishing());
        assertTrue(PrefsHelper.getPrefs(app).getBoolean("have_view_faq", false));
    }

    @Test
    public void job29_anEntrySavedAfterPlusIsCountedAndTheRateDialogShows() {
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).get(); // never created: its onCreate runs the signature check
        tab.applyTheme();
        tab.binding = ActivityTabBinding.inflate(tab.getLayoutInflater());
        tab.fragments = new Fragment[]{new HomeFragment(), new CalendarFragment(), new JournalListFragment(), new MainFragment()};
        tab.initViews(0);
        tab.binding.addButton.performClick(); // "+"
        ShadowActivity.IntentForResult editor = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(1, editor.requestCode);
        DiaryEntry entry = new DiaryEntry();
        entry.status = "normal"; // not the (hidden) status a habit day skips
        assertTrue(DiaryLoader.saveEntry(app, entry, false)); // the editor saved an entry
        ChallengeManager habit = ChallengeManager.get(app);
        habit.setLastRecordTime(0L); // the singleton outlives earlier tests
        int days = habit.getDays();
        shadowOf(tab).receiveResult(editor.intent, Activity.RESULT_OK, new Intent().putExtra(DiaryActivity.EXTRA_ENTRY_ID, entry.entryId));
        assertEquals(1, PrefsHelper.get(tab).getInt("save_diary_count", 0));
        assertEquals(3, PrefsHelper.getRateCounter(tab)); // counted to 1, then the first rating sets it to 3
        assertEquals(days + 1, habit.getDays()); // a habit day
        assertFalse(PrefsHelper.getDefaultPrefs(tab).getBoolean("first_rate", true)); // RateHelper's first rating
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
