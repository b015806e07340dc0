/*
 * Runs one of two developer reset actions when its button is clicked, chosen by index. Index 0
 * clears several achievement-related preference flags and a counter, then rewrites the achievement
 * config. Any other index clears the two three-day-habit flags and steps the stored
 * habit_challenge_finish_days counter by its current value. It adjusts today's first-diary
 * timestamp to match, updates the status text on the activity and sets RESULT_OK.
 */
package app.callback3;

import android.view.View;
import android.widget.TextView;

import app.analytics.AppUtils;
import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;
import app.cloud.AppPrefs;
import app.util5.PrefsHelper;
import text.StringDecoder;

// Developer buttons that reset achievement data or advance the habit challenge state.
public final class HabitResetClickListener implements View.OnClickListener {
    public final int index;
    public final DeveloperOptionsActivity activity;

    public HabitResetClickListener(DeveloperOptionsActivity developerOptionsActivity, int i) {
        this.index = i;
        this.activity = developerOptionsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Stays 0 unless a branch below sets it, so a stored counter of 2 or more is reset to 0.
        int days = 0;
        DeveloperOptionsActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                String key = DeveloperOptionsActivity.twistKey;
                // This write uses commit, so it is stored synchronously; the later ones use apply
                // and are queued.
                PrefsHelper.getPrefs(activity).edit().putBoolean("have_add_other_date_diary", false).commit();
                PrefsHelper.setAchievementFlag(activity, false);
                PrefsHelper.getPrefs(activity).edit().putBoolean("have_change_mood", false).apply();
                PrefsHelper.getPrefs(activity).edit().putBoolean("have_view_faq", false).apply();
                PrefsHelper.getPrefs(activity).edit().putInt("change_theme_times", 0).apply();
                AppPrefs.putString(activity, "achievement_config", StringDecoder.decode("F10=", "PQPYbioo"));
                return;
            }
            default: {
                String key = DeveloperOptionsActivity.twistKey;
                AppPrefs.putBoolean(activity, "3_day_habit_finish_mood", false);
                AppPrefs.putBoolean(activity, "3_day_habit_finish_theme", false);
                // Trace: 0 stamps now as today's first diary time and sets days to 1; 1 with no
                // first-diary time (0) gives 2; 1 with a time set clears the time and keeps 1; any
                // other value clears the time and leaves days at 0.
                int finishedDays = AppPrefs.getPrefs(activity).getInt("habit_challenge_finish_days", 0);
                if (finishedDays == 0) {
                    AppPrefs.putLong(activity, "today_create_first_diary_time", System.currentTimeMillis());
                    days = 1;
                } else if (finishedDays == 1) {
                    if (AppPrefs.getTodayFirstDiaryTime(activity) == 0L) {
                        days = 2;
                    } else {
                        AppPrefs.putLong(activity, "today_create_first_diary_time", 0L);
                        days = finishedDays;
                    }
                } else {
                    AppPrefs.putLong(activity, "today_create_first_diary_time", 0L);
                }
                // Written after the branch, so the stored counter is the same days value the label
                // shows; the closed-card timestamp is then zeroed.
                AppPrefs.putInt(activity, days, "habit_challenge_finish_days");
                AppPrefs.putLong(activity, "closed_habit_card_timestamp", 0L);
                if (days == 1) {
                    // Only when days is 1 does the label's suffix depend on whether today's stored
                    // first diary time falls on the current day, as judged by AppUtils.isSameDay.
                    boolean sameDay = AppUtils.isSameDay(AppPrefs.getTodayFirstDiaryTime(activity), System.currentTimeMillis());
                    TextView textView = activity.binding.habitStatusText;
                    StringBuilder builder = new StringBuilder()
                            .append(StringDecoder.decode("BmgFbiRlZkgFYjp0TGNfYSNsDW5SZVdkEXlLICg=", "p83Hpavz")).append(days);
                    String encoded;
                    String cipherKey;
                    if (sameDay) {
                        encoded = "GjE=";
                        cipherKey = "Q3FA30tn";
                    } else {
                        encoded = "EzI=";
                        cipherKey = "FuOmcNWu";
                    }
                    textView.setText(builder.append(StringDecoder.decode(encoded, cipherKey)).append(StringDecoder.decode("KQ==", "wi2Cyj28")).toString());
                } else {
                    // For 0 or 2 days, the label is a fixed decoded prefix, then the number, then
                    // a closing suffix.
                    activity.binding.habitStatusText.setText(StringDecoder.decode("BmgFbiRlZkgFYjp0TGNfYSNsDW5SZVdkInlDICg=", "C0hLRPi9") + days
                            + StringDecoder.decode("KQ==", "n57VWEqZ"));
                }
                // Sets RESULT_OK (-1) as the activity's result for whatever started it.
                activity.setResult(-1);
                return;
            }
        }
    }
}
