package diary.journal.lock.mood.daily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.SplashBinding;
import app.cloud.AppPrefs;
import app.cloud.DiaryRepository;
import app.util5.PrefsHelper;
import diary.journal.lock.mood.daily.R;
import lock.LockSettings;

/** The lock rules the start rests on: the five-minute free window after the app was left, and what a lock turned off keeps. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    /** Where the splash sends a locked user who left the app the given time ago, with the five-minute free window on. */
    private static String routeAfterAway(long awayMillis) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        View root = splash.getLayoutInflater().inflate(R.layout.activity_splash, null);
        splash.binding = new SplashBinding((RelativeLayout) root, root.findViewById(R.id.render_icon),
                root.findViewById(R.id.title_view), root.findViewById(R.id.constraintLayout));
        splash.setHasFocus(true);
        DiaryRepository.getInstance().splashStarted = true;
        PrefsHelper.getPreferences(splash).edit()
                .putLong("switch_background_time", System.currentTimeMillis() - awayMillis).commit();
        SplashActivity.Companion.proceedToNextScreen(splash);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void fiveMinuteFreeWindowSkipsTheUnlockOnlyWithinFiveMinutesOfLeaving() {
        Context app = RuntimeEnvironment.getApplication();
        LockSettings.cached = null;
        PrefsHelper.setNewUser(app, false);
        LockSettings lock = LockSettings.getInstance(app);
        lock.password = "1234";
        lock.save(app, true);
        AppPrefs.saveBoolean(app, "open_five_minute_free", true);

        assertEquals(TabActivity.class.getName(), routeAfterAway(60_000L));
        assertEquals(UnlockActivity.class.getName(), routeAfterAway(6 * 60_000L));
    }

    @Test
    public void lockTurnedOffKeepsNoPinPatternOrRecoveryData() {
        Context app = RuntimeEnvironment.getApplication();
        LockSettings.cached = null;
        LockSettings lock = LockSettings.getInstance(app);
        lock.pattern = "1475";
        lock.email = "me@example.org";
        lock.isFingerprintEnable = true;
        lock.save(app, true);
        LockSettings.cached = null;
        LockSettings on = LockSettings.getInstance(app);
        assertTrue(on.isPatternLock());
        assertEquals("me@example.org", on.email);
        assertTrue(on.isFingerprintEnable);

        on.save(app, false);
        LockSettings.cached = null;
        LockSettings off = LockSettings.getInstance(app);
        assertFalse(off.isOpenPasscodeProtect);
        assertFalse(off.isPatternLock());
        assertFalse(off.isFingerprintEnable);
        assertEquals("", off.email);
    }
}
