package diary.journal.lock.mood.daily.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollLayoutManager extends LinearLayoutManager {
    public ScrollLayoutManager() {
        super(1);
    }

    @Override
    public final boolean p() {
        return false;
    }
}
