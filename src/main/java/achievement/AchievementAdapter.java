/*
 * Binds a list of Achievement items to rows inflated from item_achievement and keeps per-row view
 * state in sync as RecyclerView recycles holders. Each bind sets the name, tints the title when
 * progress reaches 100 percent, clears the icon, starts a DispatchRunnable on a new thread and
 * records the row's badge view under the achievement id. It also builds a rounded, stroked badge
 * background from the activity's theme. A click on the row hides the badge and plays a short
 * shrink-and-return animation whose listener receives the bound position.
 */
package achievement;

import app.callback.DialogListener;

import app.util2.DispatchRunnable;

import app.util5.ColorTints;

import click.ClickListener;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class AchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AchievementActivity activity;
    public final ArrayList items;
    public final DialogListener loader;
    /**
     * Maps each bound achievement id to that row's badge TextView; this class only adds or
     * replaces entries, so a rebind of the same id overwrites the older view.
     */
    public final HashMap<Integer, TextView> titleViews;

    public static final class AchievementViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView titleText;
        public final TextView countText;
        public final AppCompatImageView iconView;
        public final TextView badgeText;
        /**
         * Captured from the freshly inflated layout so a recycled holder that was tinted for a
         * completed item can be reset to the layout's own colors.
         */
        private final ColorStateList defaultTitleColors;

        public AchievementViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.linear_insight);
            titleText = (TextView) view.findViewById(R.id.txtTitle);
            countText = (TextView) view.findViewById(R.id.txtCount);
            iconView = (AppCompatImageView) view.findViewById(R.id.imgThumb);
            badgeText = (TextView) view.findViewById(R.id.txtNotify);
            defaultTitleColors = titleText.getTextColors();
        }

    }

    public AchievementAdapter(AchievementActivity achievementActivity, ArrayList arrayList, DialogListener dialogListener) {
        activity = achievementActivity;
        items = arrayList;
        loader = dialogListener;
        titleViews = new HashMap<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // There is only one row layout, so every position reports view type 0.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        return new AchievementViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_achievement, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView;
        ScaleAnimation scaleAnimation;
        final AchievementViewHolder viewHolder = (AchievementViewHolder) holder;
        // The list is untyped, so any element that is not an Achievement fails here with a
        // ClassCastException.
        Achievement achievement = (Achievement) items.get(position);
        viewHolder.titleText.setText(achievement.name);
        int achievementId = achievement.id;
        viewHolder.countText.setText(String.valueOf(achievementId));
        // The id is written to countText but 8 is View.GONE, so the count stays hidden.
        viewHolder.countText.setVisibility(8);
        // Both branches set a color so a recycled holder never keeps the tint from a previous
        // item.
        if (achievement.percentOf(achievement.getProgress()) == 100) {
            viewHolder.titleText.setTextColor(ColorTints.resolveIconColor(activity, activity.theme));
        } else {
            viewHolder.titleText.setTextColor(viewHolder.defaultTitleColors);
        }
        // Resource id 0 clears whatever icon a recycled holder still shows.
        viewHolder.iconView.setImageResource(0);
        new Thread(new DispatchRunnable(this, achievement, viewHolder, 8)).start();
        titleViews.put(Integer.valueOf(achievementId), viewHolder.badgeText);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE; the corner radius below rounds it.
        gradientDrawable.setShape(0);
        if (activity.theme.dark) {
            gradientDrawable.setColor(activity.theme.getSecondaryColorInt());
        } else {
            gradientDrawable.setColor(activity.getResources().getColor(R.color.colorLightGrey, null));
        }
        gradientDrawable.setCornerRadius(activity.getResources().getDimensionPixelOffset(R.dimen.dimens20));
        // The stroke width is dimens3 times 1.5, truncated by intValue, so 9.0 px gives 13.5 and
        // then 13.
        gradientDrawable.setStroke(Float.valueOf(activity.getResources().getDimension(R.dimen.dimens3) * 1.5f).intValue(), activity.theme.getPrimaryColorInt());
        viewHolder.badgeText.setBackground(gradientDrawable);
        viewHolder.badgeText.setTextColor(activity.theme.getPrimaryColorInt());
        textView = viewHolder.badgeText;
        // The badge shows (0, VISIBLE) only when progress is 100 and isNew is true; for example,
        // 100 percent with isNew false gives 8, GONE.
        byte badgeVisibility = achievement.percentOf(achievement.getProgress()) != 100 || !achievement.isNew ? (byte) 8 : (byte) 0;
        textView.setVisibility(badgeVisibility);
        // Relative-to-self pivots at 0.5 scale the icon about its centre down to 90 percent; with
        // repeat mode 2 (REVERSE) and one repeat it returns to full size, taking 400 ms in total.
        ScaleAnimation bounceAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
        bounceAnimation.setDuration(200);
        bounceAnimation.setRepeatMode(2);
        bounceAnimation.setRepeatCount(1);
        bounceAnimation.setAnimationListener(new ItemAnimationListener(this, position, viewHolder));

        scaleAnimation = bounceAnimation;
        // The listener captures the animation built for this bind, so each rebind replaces it with
        // one that carries the new position.
        viewHolder.rootView.setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClicked(View view) {
                viewHolder.badgeText.setVisibility(8);
                viewHolder.iconView.startAnimation(scaleAnimation);
            }
        });
    }
}
