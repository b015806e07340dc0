package diary.journal.lock.mood.daily.activity.diary;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollingLinearLayoutManager(Context context) {
        super(context);
    }
}
