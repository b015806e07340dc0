package diary.journal.lock.mood.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import diary.journal.lock.mood.daily.activity.SplashActivity;
import diary.journal.lock.mood.daily.base.App;

/** The program's start as Android runs it: the Application, then the launcher screen. Prints where it went. */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Test
    public void launcherOpensTheSplashBehindTheNativeDecoderCheck() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher icon is the enabled icon alias, which opens the splash screen.
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo;
        assertEquals(SplashActivity.class.getName(), launcher.targetActivity);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("start: application " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", screen " + splash.getClass().getSimpleName()
                + ", dialog " + (dialog == null ? "none" : "shown: \"" + (message == null ? "" : message.getText()) + "\"")
                + ", next screen " + (next == null ? "none" : next.getComponent().getShortClassName()));
        // The stand-in native decoder reports no library, so the splash asks for the store build.
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
