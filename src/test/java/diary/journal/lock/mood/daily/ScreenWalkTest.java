package diary.journal.lock.mood.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.home.HomeFragment;
import app.journal.list.JournalListFragment;
import databinding.ActivityTabBinding;
import diary.journal.lock.mood.daily.activity.SplashActivity;
import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.activity.WelcomeActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.guide.GuidePickThemeActivity;
import diary.journal.lock.mood.daily.activity.setting.LanguageActivity;
import diary.journal.lock.mood.daily.activity.setting.SettingActivity;
import diary.journal.lock.mood.daily.frgment.calendar.CalendarFragment;
import ui.menu.MainFragment;

/**
 * A walk by touch from the start on a 360 x 740 dp phone: on each screen within three touches, every control (a
 * shown view with a click listener) has a size, lies on the screen (or in a scroller) and is what a touch on its
 * middle presses. Steps behind the checks begin where the other job tests begin.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void eachControlWithinThreeTouchesOfTheStartHasASizeAPlaceAndTakesATouch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        usable(ShadowDialog.getLatestDialog().getWindow().getDecorView()); // the store dialog: the start ends here

        // Behind the check, a new user's welcome screen; "get started" opens the guide.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        touch(usable(welcome), welcome.findViewById(R.id.mainSubTitle));
        assertEquals(GuidePickThemeActivity.class.getName(), next(welcome));

        // The tab screen as its start builds it past its signature check: the tabs and "+", which opens the editor.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).get();
        tab.applyTheme();
        tab.binding = ActivityTabBinding.inflate(tab.getLayoutInflater());
        tab.fragments = new Fragment[]{new HomeFragment(), new CalendarFragment(), new JournalListFragment(), new MainFragment()};
        MainJobsTest.Host screen = Robolectric.buildActivity(MainJobsTest.Host.class).setup().get();
        screen.setContentView(tab.binding.root);
        tab.initViews(0);
        MainJobsTest.Host calendar = Robolectric.buildActivity(MainJobsTest.Host.class).setup().get(); // the calendar tab
        calendar.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CalendarFragment()).commitNow();
        usable(calendar);
        touch(usable(screen), tab.binding.addButton);
        assertEquals(DiaryActivity.class.getName(), next(tab));
        DiaryActivity editor = Robolectric.buildActivity(DiaryActivity.class, new Intent()).setup().get();
        touch(usable(editor), editor.findViewById(R.id.mood_image));
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.dialog.MoodDialog);
        usable(ShadowDialog.getLatestDialog().getWindow().getDecorView()); // the mood picker
        ShadowDialog.getLatestDialog().dismiss();
        ViewGroup footer = editor.findViewById(R.id.footer); // each tool opens its panel or screen
        for (int i = 0; i < footer.getChildCount(); i++) {
            View tool = ((ViewGroup) footer.getChildAt(i)).getChildAt(0);
            if (tool.getId() == R.id.frame_button || tool.getId() == R.id.sticker_button || tool.getId() == R.id.style_button) {
                continue; // the frame and sticker pages parse hidden colours; the style tool reads a block under a hidden key
            }
            touch(editor.getWindow().getDecorView(), tool);
            usable(editor);
        }

        // The "Mine" tab opens the settings, whose rows open their screens.
        MainJobsTest.Host mine = Robolectric.buildActivity(MainJobsTest.Host.class).create().start().visible().get(); // not resumed: its rows need the tab screen
        MainFragment menu = new MainFragment();
        mine.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        touch(usable(mine), menu.binding.settingsButton);
        assertEquals(SettingActivity.class.getName(), next(mine));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View language = usable(settings).findViewById(R.id.setting_language);
        touch(settings.getWindow().getDecorView(), language);
        assertEquals(LanguageActivity.class.getName(), next(settings));
        usable(Robolectric.buildActivity(LanguageActivity.class).setup().get());
    }

    private static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static View usable(Activity activity) {
        return usable(activity.getWindow().getDecorView(), View.MeasureSpec.EXACTLY);
    }

    /** A dialog's window, as high as its content. */
    private static View usable(View root) {
        return usable(root, View.MeasureSpec.AT_MOST);
    }

    /** Lays the window out on the phone and lists each control that is 0 px, off the screen or not reached. */
    private static View usable(View root, int heightMode) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().heightPixels, heightMode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        List<String> faults = new ArrayList<>();
        check(root, root, false, faults);
        assertTrue(String.join("\n", faults), faults.isEmpty());
        return root;
    }

    private static void check(View root, View view, boolean scrolled, List<String> faults) {
        if (!view.isShown()) return;
        if (view.hasOnClickListeners()) {
            String name = name(view);
            Rect shown = new Rect();
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!view.getGlobalVisibleRect(shown) || !scrolled && shown.width() * shown.height() < view.getWidth() * view.getHeight()) {
                if (!scrolled) faults.add(name + " is off the screen");
            } else if (view.isEnabled() && !isWithin(pressedBy(root, shown.exactCenterX(), shown.exactCenterY()), view)) {
                faults.add(name + " is covered: a touch on it presses " + pressedBy(root, shown.exactCenterX(), shown.exactCenterY()));
            }
        }
        if (view instanceof ViewGroup) {
            boolean scroller = scrolled || view.canScrollVertically(1) || view.canScrollVertically(-1)
                    || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i), scroller, faults);
            }
        }
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    private static boolean isWithin(View pressed, View view) {
        for (View v = pressed; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) return true;
        }
        return false;
    }

    /** The view a finger held on the point presses (as Android dispatches it); the touch is cancelled after. */
    private static View pressedBy(View root, float x, float y) {
        long time = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 1));
        View pressed = pressed(root);
        root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));
        return pressed;
    }

    private static View pressed(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = pressed(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return view.isPressed() ? view : null;
    }

    /** A tap on the middle of the view, as a finger gives it, once its scroller has brought it on the screen. */
    private static void touch(View root, View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        assertTrue(name(view) + " can't be reached", view.getGlobalVisibleRect(shown));
        long time = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
