package app.diary.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationContentActivity;

public final class DragTouchListener implements View.OnTouchListener {
    public final InspirationContentAdapter owner;
    public final RecyclerView.ViewHolder holder;

    public DragTouchListener(InspirationContentAdapter adapter, RecyclerView.ViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        InspirationContentAdapter adapter = this.owner;
        int action = e.getActionMasked();
        if (action == 0) {
            ((InspirationContentActivity) adapter.bindingSet.target).touchHelper.startDrag(this.holder);
        }
        return false;
    }
}
