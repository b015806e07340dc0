package app.diary.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.adapter.base.PageAdapterBase;
import app.util5.PrefsHelper;
import app.diary.timeline.StickerUtils;
import app.diary.timeline.TimelineItemView;
import app.indicator.LineIndicator;
import app.sticker.StickerData;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class StickerPagerAdapter extends PageAdapterBase {

    public final DiaryActivity activity;

    public StickerPagerAdapter(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final int getCount() {
        return this.activity.stickerGroups.size();
    }

    @Override
    public final LineIndicator createPageView(Context context) {
        LineIndicator indicator = new LineIndicator(context);
        indicator.setColors(this.activity.theme.accentColor());
        indicator.setMode(2);
        indicator.setLineHeight(context.getResources().getDimensionPixelSize(2131165865));
        indicator.setLineWidth(context.getResources().getDimensionPixelSize(2131165866));
        indicator.setRoundRadius(context.getResources().getDimensionPixelSize(2131165732));
        return indicator;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public final TimelineItemView createItemView(int position, Context context) {
        DiaryActivity diaryActivity = this.activity;
        StickerData stickerData = diaryActivity.stickerGroups.get(position);
        TimelineItemView timelineItemView = new TimelineItemView(context);
        View inflate = LayoutInflater.from(timelineItemView.getContext()).inflate(2131558777, timelineItemView, true);
        timelineItemView.icon = (ImageView) inflate.findViewById(2131362609);
        timelineItemView.iap = (ImageView) inflate.findViewById(2131362604);
        timelineItemView.newImageView = (ImageView) inflate.findViewById(2131362673);
        timelineItemView.getIap().setVisibility(stickerData.getType() == 2 ? 0 : 8);
        if (stickerData.getType() != 4) {
            timelineItemView.getNewImageView().setVisibility(8);
            StickerUtils.loadStickerImage(diaryActivity, stickerData.getIcon(), timelineItemView.getIcon());
        } else {
            timelineItemView.getNewImageView().setVisibility(PrefsHelper.getPrefs(diaryActivity).getBoolean("show_custom_sticker_red_point", true) ? 0 : 8);
            timelineItemView.getIcon().setImageResource(Long.valueOf(stickerData.getIcon()).intValue());
        }
        timelineItemView.setOnClickListener(new StickerTabClickListener(this, position));
        return timelineItemView;
    }
}
