package app.diary.listeners;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class DiaryActivityWrapper {

    public final DiaryActivity activity;

    public DiaryActivityWrapper(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }
}
