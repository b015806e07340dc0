package listeners;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.view.MyRelativeLayout;

/**
 * Tells the editor that its root layout changed size (the keyboard opened or closed);
 * MyRelativeLayout reads the editor from here.
 */
public final class DiarySizeChangedListener implements MyRelativeLayout.OnSizeChangedListener {
    public final DiaryActivity activity;

    public DiarySizeChangedListener(DiaryActivity activity) {
        this.activity = activity;
    }
}
