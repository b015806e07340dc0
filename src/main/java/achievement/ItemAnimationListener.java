package achievement;

import android.view.animation.Animation;

import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementDetailActivity;

/** When a tapped grid badge has shrunk, opens that achievement's detail screen from the badge. */
public final class ItemAnimationListener implements Animation.AnimationListener {
    public final AchievementAdapter adapter;
    public final int position;
    public final AchievementAdapter.AchievementViewHolder holder;

    public ItemAnimationListener(AchievementAdapter adapter, int position, AchievementAdapter.AchievementViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Achievement achievement = (Achievement) adapter.items.get(position);
        AchievementDetailActivity.launcher.start2(adapter.activity, holder.iconView, achievement);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
