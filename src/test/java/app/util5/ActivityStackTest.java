package app.util5;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Stack;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Test
    public void finishAllFinishesEveryOpenScreenAndEmptiesTheStack() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.activityStack = new Stack<>();
        ActivityStack.activityStack.push(first);
        ActivityStack.activityStack.push(second);

        ActivityStack.getInstance().finishAll();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertTrue(ActivityStack.activityStack.isEmpty());
        assertTrue(ActivityStack.getInstance().isExiting);
    }
}
