package diary.journal.lock.mood.daily.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollLayoutManager extends LinearLayoutManager {
    public ScrollLayoutManager() {
        super(null, 1, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
