package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.util5.ChallengeManager;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.setting.habit.HabitChallengeActivity;

/**
 * One card per habit challenge (0 the mood habit, 1 the theme habit): what to do, the three days with the
 * days done so far, and a button that claims the reward once the three days are done, else closes the card.
 */
public final class ChallengeAdapter extends PagerAdapter {
    public final HabitChallengeActivity activity;
    public final ArrayList<Integer> habitIds;

    public ChallengeAdapter(HabitChallengeActivity activity, ArrayList<Integer> habitIds) {
        this.activity = activity;
        this.habitIds = habitIds == null ? new ArrayList<>() : habitIds;
    }

    @Override
    public int getCount() {
        return habitIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_habit_challenge, container, false);
        int habitId = habitIds.get(position);
        ChallengeManager manager = ChallengeManager.getInstance(activity);
        boolean finished = habitId == 0 ? manager.isMoodHabitFinished() : manager.isThemeHabitFinished();
        ((TextView) view.findViewById(R.id.habit_challenge_title)).setText(
                habitId == 0 ? R.string.habit_challenge_mood_title : R.string.habit_challenge_theme_title);
        ((TextView) view.findViewById(R.id.habit_challenge_desc)).setText(
                habitId == 0 ? R.string.habit_challenge_mood_desc : R.string.habit_challenge_theme_desc);
        int days = finished ? 3 : Math.min(manager.getFinishDays(), 3);
        LinearLayout dayLayout = view.findViewById(R.id.habit_challenge_days);
        for (int i = 0; i < dayLayout.getChildCount(); i++) {
            ((ImageView) dayLayout.getChildAt(i)).setImageResource(
                    i < days ? R.drawable.android_progress_yellow_scale : R.drawable.android_progress_yellow_gray);
        }
        TextView button = view.findViewById(R.id.habit_challenge_button);
        boolean claimable = !finished && manager.isChallengeComplete();
        button.setText(finished ? R.string.habit_challenge_done : claimable ? R.string.habit_challenge_claim : R.string.habit_challenge_keep);
        button.setOnClickListener(v -> {
            if (claimable) {
                activity.completeChallenge(true);
            }
            activity.finish();
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
