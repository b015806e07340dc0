package diary.journal.lock.mood.daily.activity.diary;

import diary.journal.lock.mood.daily.view.ObservableScrollView;

/**
 * Tells the editor whether its page is scrolling; ObservableScrollView reads the editor from here.
 */
public final class DiaryScrollListener implements ObservableScrollView.OnScrollStatusListener {
    public final DiaryActivity activity;

    public DiaryScrollListener(DiaryActivity activity) {
        this.activity = activity;
    }
}
