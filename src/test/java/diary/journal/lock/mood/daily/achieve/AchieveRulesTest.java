package diary.journal.lock.mood.daily.achieve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import achievement.AchievementUtils;
import app.cloud.AppPrefs;
import app.cloud.DiaryRepository;
import app.data.DiaryLoader;
import app.reminder.DiaryEntry;
import app.util5.ChallengeManager;
import bigday.BigDayItem;
import bigday.BigDayUtils;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.TabActivity;

/** The rules behind big-day countdowns, the habit challenge's rewards and the achievements' unlocks. */
@RunWith(RobolectricTestRunner.class)
public class AchieveRulesTest {
    private static final long DAY = 86_400_000L;
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        DiaryRepository.getInstance().clearAll(app); // the app-wide list outlives the test's database
    }

    private String countdown(long date, int calendarType) {
        BigDayItem item = new BigDayItem();
        item.date = date;
        item.calendarType = calendarType;
        TextView view = new TextView(app);
        BigDayUtils.showCountdown(app, item, view);
        return view.getText().toString();
    }

    @Test
    public void bigDayCountsDownToTodayThenUpAndAYearlyOneToItsNextReturn() {
        Calendar now = Calendar.getInstance();
        assertEquals(app.getString(R.string.big_day_today), countdown(now.getTimeInMillis(), 0));
        assertEquals(app.getString(R.string.big_day_days_since, 3), countdown(now.getTimeInMillis() - 3 * DAY, 0));

        Calendar yearly = Calendar.getInstance();
        yearly.add(Calendar.YEAR, -3);
        assertEquals("its day this year", app.getString(R.string.big_day_today), countdown(yearly.getTimeInMillis(), 1));
        yearly.add(Calendar.DAY_OF_YEAR, 5);
        assertEquals(app.getString(R.string.big_day_days_left, 5), countdown(yearly.getTimeInMillis(), 1));
        yearly.add(Calendar.DAY_OF_YEAR, -10); // passed five days ago this year: counts to next year's
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_YEAR, -5);
        next.add(Calendar.YEAR, 1);
        int days = (int) Math.round((next.getTimeInMillis() - now.getTimeInMillis()) / (double) DAY);
        assertEquals(app.getString(R.string.big_day_days_left, days), countdown(yearly.getTimeInMillis(), 1));
    }

    @Test
    public void challengeRewardsFollowTheFinishedHabits() {
        ChallengeManager none = new ChallengeManager(app);
        assertEquals(Arrays.asList(0, 1), none.getRewards());
        AppPrefs.saveInt(app, 2, "habit_challenge_finish_days");
        assertFalse(new ChallengeManager(app).isChallengeComplete());
        AppPrefs.saveInt(app, 3, "habit_challenge_finish_days");
        assertTrue(new ChallengeManager(app).isChallengeComplete());

        AppPrefs.saveBoolean(app, "3_day_habit_finish_mood", true);
        ChallengeManager mood = new ChallengeManager(app);
        assertEquals("the theme's reward is left", Arrays.asList(1), mood.getRewards());
        assertEquals(1, mood.rewardType);
        assertEquals(1, AppPrefs.getPrefs(app).getInt("3_day_challenge_reward_type", 0));

        AppPrefs.saveBoolean(app, "3_day_habit_finish_mood", false);
        AppPrefs.saveBoolean(app, "3_day_habit_finish_theme", true);
        ChallengeManager theme = new ChallengeManager(app);
        assertEquals("the mood's reward is left", Arrays.asList(0), theme.getRewards());
        assertEquals(0, AppPrefs.getPrefs(app).getInt("3_day_challenge_reward_type", 1));

        theme.markHabitsFinished();
        assertTrue(theme.isMoodHabitFinished());
        assertTrue(new ChallengeManager(app).getRewards().isEmpty());
    }

    private void save(int count, long from, String status) {
        for (int i = 0; i < count; i++) {
            DiaryEntry entry = new DiaryEntry(app, from - i * DAY);
            entry.status = status;
            assertTrue(DiaryLoader.saveEntry(app, entry, false));
        }
    }

    /** The gem achievement's tier as the check saved it, or -1 if it is not saved. */
    private int savedGemLevel() throws Exception {
        JSONArray saved = new JSONArray(AppPrefs.getPrefs(app).getString("achievement_config", "[]"));
        for (int i = 0; i < saved.length(); i++) {
            JSONObject achievement = saved.getJSONObject(i);
            if (achievement.optInt("id") == 5) return achievement.optInt("level");
        }
        return -1;
    }

    @Test
    public void achievementsUnlockOnTheFirstEntryAndTheGemByTiersOfTenCountingOnlyListedEntries() throws Exception {
        DiaryRepository.getInstance().reset(app);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).get(); // never created: its onCreate runs the signature check
        assertTrue(AchievementUtils.INSTANCE.checkAchievements(tab).isEmpty());

        long now = System.currentTimeMillis();
        save(9, now, "");
        save(1, now - 9 * DAY, "draft"); // not a listed entry
        List<Integer> unlocked = AchievementUtils.INSTANCE.checkAchievements(tab);
        assertTrue(unlocked.contains(1));
        assertFalse(unlocked.contains(5));

        save(1, now - 10 * DAY, "");
        assertTrue(AchievementUtils.INSTANCE.checkAchievements(tab).contains(5));
        assertEquals(1, savedGemLevel());
        save(10, now - 11 * DAY, "");
        AchievementUtils.INSTANCE.checkAchievements(tab);
        assertEquals(2, savedGemLevel());
    }
}
