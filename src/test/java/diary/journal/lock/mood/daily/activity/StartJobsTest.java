package diary.journal.lock.mood.daily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.analytics.SplashBinding;
import app.callback.ClickListener;
import app.cloud.AppPrefs;
import app.cloud.DiaryRepository;
import app.dialog.ClickDispatcher;
import app.util5.PrefsHelper;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.guide.GuideFinishActivity;
import diary.journal.lock.mood.daily.activity.guide.GuideLoadingActivity;
import diary.journal.lock.mood.daily.activity.guide.GuidePickThemeActivity;
import diary.journal.lock.mood.daily.activity.guide.GuidePwdSetActivity;
import diary.journal.lock.mood.daily.activity.guide.GuideSecurityActivity;
import diary.journal.lock.mood.daily.activity.guide.PasscodeFinishActivity;
import lock.LockSettings;

/** Start area: the splash's routing and share intake, the first-run guide, the unlock and its recovery. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** Serves shared images: a content type like a gallery's. */
    public static class Images extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void freshLock() {
        LockSettings.cached = null;
    }

    /** The splash as its start leaves it past the native-decoder check (its views bound), ready to route. */
    private static SplashActivity splashReadyToRoute() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_SEND)).get();
        View root = splash.getLayoutInflater().inflate(R.layout.activity_splash, null);
        splash.binding = new SplashBinding((RelativeLayout) root, root.findViewById(R.id.render_icon),
                root.findViewById(R.id.title_view), root.findViewById(R.id.constraintLayout));
        splash.setHasFocus(true);
        DiaryRepository.getInstance().splashStarted = true;
        return splash;
    }

    private static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void job1_sharedImageGoesThroughTheTabScreenIntoANewEntry() {
        Robolectric.setupContentProvider(Images.class, "shared.images");
        SplashActivity splash = splashReadyToRoute();
        PrefsHelper.setNewUser(splash, false);
        splash.handleSharedUri(Uri.parse("content://shared.images/beach.png"));
        SplashActivity.Companion.proceedToNextScreen(splash);

        assertEquals(TabActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        Intent tab = shadowOf(splash).getNextStartedActivity();
        TabActivity home = Robolectric.buildActivity(TabActivity.class, tab).get();
        assertTrue(home.handleIntent(tab));
        assertEquals("the shared image opens the editor", DiaryActivity.class.getName(), next(home));
    }

    @Test
    public void job1_splashSendsANewUserToTheWelcomeScreen() {
        SplashActivity splash = splashReadyToRoute();
        PrefsHelper.setNewUser(splash, true);
        SplashActivity.Companion.proceedToNextScreen(splash);
        assertEquals(WelcomeActivity.class.getName(), next(splash));
    }

    @Test
    public void job1_storeDialogOpensTheStoreOrExitsWithoutACrash() {
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            ActivityController<SplashActivity> start = Robolectric.buildActivity(SplashActivity.class).setup();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(start.get().isFinishing());
            start.destroy();
        }
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void job2_firstRunGuideGoesFromWelcomeThroughThemeAndLockToLoading() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.mainSubTitle).performClick();
        assertEquals(GuidePickThemeActivity.class.getName(), next(welcome));

        // The guide screens' views can't be made here (GuideTopView parses its hidden colours): their steps run as their clicks call them.
        GuidePickThemeActivity pick = Robolectric.buildActivity(GuidePickThemeActivity.class,
                shadowOf(welcome).getNextStartedActivity()).get();
        pick.setSelectedIndex(4);
        pick.setFromGuide(false);
        pick.actionView = new TextView(pick);
        new ClickDispatcher(pick, 22).onClick(pick.actionView);
        assertEquals(4, AppPrefs.getThemeId(pick));
        assertEquals(GuideSecurityActivity.class.getName(), next(pick));

        GuideSecurityActivity security = Robolectric.buildActivity(GuideSecurityActivity.class).get();
        new ClickListener(security, 19).onClick(new View(security));
        Intent setPin = shadowOf(security).getNextStartedActivity();
        assertEquals(GuidePwdSetActivity.class.getName(), setPin.getComponent().getClassName());
        shadowOf(security).receiveResult(setPin, Activity.RESULT_OK, null);
        assertEquals(PasscodeFinishActivity.class.getName(), next(security));

        PasscodeFinishActivity pinSet = Robolectric.buildActivity(PasscodeFinishActivity.class).get();
        pinSet.onContinue();
        assertEquals(GuideFinishActivity.class.getName(), next(pinSet));
        GuideFinishActivity last = Robolectric.buildActivity(GuideFinishActivity.class).get();
        last.onGuideFinished();
        assertEquals(GuideLoadingActivity.class.getName(), next(last));
        assertTrue(PrefsHelper.getPrefs(last).getBoolean("guide_finished", false));
    }

    @Test
    public void job3_lockedAppOpensTheUnlockAndAResetPinIsKeptOnReturn() {
        SplashActivity splash = splashReadyToRoute();
        PrefsHelper.setNewUser(splash, false);
        LockSettings lock = LockSettings.getInstance(splash);
        lock.password = "1234";
        lock.save(splash, true);
        LockSettings.cached = null;
        SplashActivity.Companion.proceedToNextScreen(splash);
        Intent unlockIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnlockActivity.class.getName(), unlockIntent.getComponent().getClassName());
        assertFalse(splash.isFinishing());

        // Forgot the PIN: recovered, the reset screen leaves a new PIN and returns OK to the unlock screen.
        UnlockActivity unlock = Robolectric.buildActivity(UnlockActivity.class, unlockIntent).get();
        unlock.setLockType(7);
        LockSettings.getInstance(unlock).password = "5678";
        unlock.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        LockSettings.cached = null;
        LockSettings saved = LockSettings.getInstance(unlock);
        assertTrue(saved.isOpenPasscodeProtect);
        assertEquals("5678", saved.password);

        shadowOf(splash).receiveResult(unlockIntent, Activity.RESULT_OK, null);
        assertEquals(TabActivity.class.getName(), next(splash));
    }
}
