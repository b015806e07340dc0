package adapter;

import app.callback.DialogListener;
import diary.journal.lock.mood.daily.activity.setting.ReminderActivity;
import diary.journal.lock.mood.daily.view.RoundTextView;

// Toggles a weekday in DayAdapter when its circle is clicked
public final class DayToggleListener implements RoundTextView.OnKeyClickListener, KeyClickHandler {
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
}
