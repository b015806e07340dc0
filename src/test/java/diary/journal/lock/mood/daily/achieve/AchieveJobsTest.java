package diary.journal.lock.mood.daily.achieve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import achievement.Achievement;
import diary.journal.lock.mood.daily.iap.IapJobsTest;
import diary.journal.lock.mood.daily.media.MediaJobsTest;
import achievement.AchievementUtils;
import app.cloud.AppPrefs;
import app.base.BaseActivity;
import app.dispatch3.ReminderTask;
import app.home.DiaryAdapter;
import app.home.HabitCardClickListener;
import app.util5.ChallengeManager;
import bigday.BigDayItem;
import bigday.BigDayUtils;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementActivity;
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementDetailActivity;
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementPagerAdapter;
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShareActivity;
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShowActivity;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayDetailActivity;
import diary.journal.lock.mood.daily.activity.setting.habit.HabitChallengeActivity;

/** Achievements, the habit challenge and big-day countdowns, through the program's own screens and tasks. */
@RunWith(RobolectricTestRunner.class)
public class AchieveJobsTest {

    @Test
    public void job30_achievementListCountsNoneDoneAndATapOpensTheBadgesDetail() {
        AchievementActivity list = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        assertEquals(15, list.binding.getRecyclerView().getAdapter().getItemCount());
        assertEquals("0/15", list.binding.getCountView().getText().toString());

        // A tap on the centred badge (the pager's own listener, as its tap animation calls it) opens its detail.
        ViewPager pager = list.binding.getViewPager();
        int centre = pager.getCurrentItem();
        ((AchievementPagerAdapter) pager.getAdapter()).getListener().onItemClick(centre, pager);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AchievementDetailActivity.class.getName(), detail.getComponent().getClassName());
        Achievement shown = (Achievement) detail.getSerializableExtra(AchievementDetailActivity.EXTRA_KEY);
        assertEquals(list.achievements.get(centre % 15).id, shown.id);
    }

    @Test
    public void job30_theShareButtonSendsTheBadgeCard() throws Exception {
        Achievement shown = AchievementUtils.buildAchievementList(RuntimeEnvironment.getApplication()).get(0);
        AchievementShareActivity screen = MediaJobsTest.createdUpToTheSignatureCheck(Robolectric.buildActivity(AchievementShareActivity.class,
                new Intent().putExtra(AchievementShareActivity.EXTRA_ACHIEVEMENT, shown)));
        View content = screen.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 320, 640); // the card is drawn at its laid-out size
        ((View) screen.achievementBinding.shareButton).performClick();
        MediaJobsTest.await(() -> shadowOf(screen).peekNextStartedActivity() != null); // the card is written on its own thread, then shared
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertNotNull(sent); // the card's link was made (its file lies under a shared root) and sent
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, sent.getFlags());
    }

    @Test
    public void job30_theUnlockPopUpsCardTitleIsTheBadgesName() {
        Achievement first = AchievementUtils.INSTANCE.getAchievementList(RuntimeEnvironment.getApplication()).get(0);
        ActivityController<AchievementShowActivity> controller = Robolectric.buildActivity(AchievementShowActivity.class,
                new Intent().putIntegerArrayListExtra(AchievementShowActivity.EXTRA_IDS, new ArrayList<>(Arrays.asList(first.id))));
        try {
            controller.create();
        } catch (IllegalArgumentException hiddenColour) {
            // Color.parseColor of a hidden colour, after the binding and the list are set
        }
        AchievementShowActivity popUp = controller.get();
        popUp.updateDetails(0); // as the pager's first page shows it
        assertEquals(first.name.toUpperCase(Locale.ROOT), ((TextView) popUp.findViewById(R.id.card_title)).getText().toString());
    }

    @Test
    public void job31_claimingACompletedThemeChallengeUnlocksTheChallengeTheme() throws Exception {
        java.lang.reflect.Field single = ChallengeManager.class.getDeclaredField("sInstance");
        single.setAccessible(true);
        single.set(null, null); // a fresh manager on this test's application
        Context app = RuntimeEnvironment.getApplication();
        AppPrefs.getPrefs(app).edit().putInt("habit_challenge_finish_days", 3).putInt("3_day_challenge_reward_type", 1)
                .putLong("today_create_first_diary_time", System.currentTimeMillis()).commit();

        Intent intent = new Intent().putIntegerArrayListExtra("", new ArrayList<>(Arrays.asList(1)));
        HabitChallengeActivity screen = Robolectric.buildActivity(HabitChallengeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView claim = screen.binding.pager.findViewById(R.id.habit_challenge_button);
        assertEquals(screen.getString(R.string.habit_challenge_claim), claim.getText().toString());
        claim.performClick();

        assertEquals(201, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertTrue(ChallengeManager.get(app).isThemeHabitFinished());
        assertEquals(9999, AppPrefs.getPrefs(app).getInt("theme_id", 0));
    }

    /** The challenge's start, as the home list's habit card calls it (the intent's extras share one hidden key). */
    @Implements(HabitChallengeActivity.class)
    public static class ShadowChallengeStart {
        static ArrayList<Integer> habitIds;

        @Implementation
        public static void start(BaseActivity activity, ArrayList<Integer> habitIds, String source) {
            ShadowChallengeStart.habitIds = habitIds;
        }
    }

    @Test
    @Config(shadows = ShadowChallengeStart.class, instrumentedPackages = "diary.journal.lock.mood.daily.activity.setting.habit")
    public void job31_theHomeListsHabitCardOpensTheChallengeWithItsCards() {
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).get(); // never created: its onCreate runs the signature check
        new HabitCardClickListener(new DiaryAdapter(tab), tab, "").onClick(new View(tab));
        assertEquals(Arrays.asList(0, 1), ShadowChallengeStart.habitIds); // the mood and theme challenges
    }

    @Test
    public void job32_aSavedBigDayGetsItsCountdownAndAReminderOnTheDay() {
        Context app = RuntimeEnvironment.getApplication();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 10);
        BigDayItem item = new BigDayItem();
        item.key = 7;
        item.title = "Trip";
        item.date = day.getTimeInMillis();
        item.active = true;
        BigDayUtils.updateBigDay(app, item);

        TextView countdown = new TextView(app);
        BigDayUtils.showCountdown(app, BigDayUtils.nextBigDay(app), countdown);
        assertEquals(app.getString(R.string.big_day_days_left, 10), countdown.getText().toString());

        new ReminderTask(app, 1).run();
        day.set(Calendar.HOUR_OF_DAY, 8);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        boolean scheduled = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            scheduled |= alarm.getTriggerAtMs() == day.getTimeInMillis();
        }
        assertTrue(scheduled);
    }

    @Test
    public void job32_theBigDayDetailOpens() {
        BigDayItem item = new BigDayItem();
        item.key = 3;
        item.title = "Trip";
        item.date = System.currentTimeMillis() + 5 * 86400000L;
        BigDayDetailActivity detail = IapJobsTest.builtUpToTheColours(Robolectric.buildActivity(BigDayDetailActivity.class,
                new Intent().putExtra(BigDayDetailActivity.EXTRA_ITEM, item)));
        assertEquals(R.id.back_button, detail.binding.headerDecor.getId());
        detail.binding.backButton.performClick();
        assertTrue(detail.isFinishing());
    }
}
