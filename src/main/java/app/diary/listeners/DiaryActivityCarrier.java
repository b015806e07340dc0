package app.diary.listeners;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class DiaryActivityCarrier {

    public final DiaryActivity activity;

    public DiaryActivityCarrier(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }
}
