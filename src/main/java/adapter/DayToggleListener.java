package adapter;

import app.callback.DialogListener;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import diary.journal.lock.mood.daily.activity.setting.ReminderActivity;
import diary.journal.lock.mood.daily.view.RoundTextView;

// Shared by two uses: toggling a weekday in DayAdapter and rescheduling through N3.i
public final class DayToggleListener implements RoundTextView.OnKeyClickListener, KeyClickHandler, SynchronizationGuard.CriticalSection<Object> {
    public final Object owner;
    public final Object holder;
    public final int position;

    public DayToggleListener(DayAdapter owner, int position, DayAdapter.DayViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onKeyClick() {
        DayAdapter adapter = (DayAdapter) this.owner;
        if (adapter.enabled) {
            boolean[] selectedDays = adapter.checked;
            int index = this.position;
            boolean _selected = !selectedDays[index];
            selectedDays[index] = _selected;
            DayAdapter.DayViewHolder _holder = (DayAdapter.DayViewHolder) this.holder;
            _holder.dayView.setSelected(_selected);
            adapter.updateTextStyle(_holder.dayView);
            DialogListener callback = adapter.callback;
            if (callback != null) {
                boolean[] days = adapter.checked;
                ReminderActivity activity = (ReminderActivity) callback.target;
                activity.selectedDays = days;
            }
        }
    }

    @Override
    public Object execute() {
        int position = this.position + 1;
        N3.i adapter = (N3.i) this.owner;
        adapter.d.b((TransportContext) this.holder, position);
        return null;
    }

    public DayToggleListener(N3.i owner, TransportContext holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }
}
