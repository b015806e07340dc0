package app.diary.listeners;

import android.view.View;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class PageTabClickListener implements View.OnClickListener {
    public final DiaryPageAdapter adapter;
    public final int position;

    public PageTabClickListener(DiaryPageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DiaryActivity diaryActivity = this.adapter.activity;
        diaryActivity.panelBinding.viewPager.setCurrentItem(this.position);
    }
}
