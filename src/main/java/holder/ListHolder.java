package holder;

import bigday.BigDayDatePickerDialog;
import bigday.BigDayOptionsDialog;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayDetailActivity;

/** Takes the choices of the big-day screen's dialogs: 1 the repeat option, 25 the date. */
public final class ListHolder implements BigDayOptionsDialog.OnOptionSelectedListener,
        BigDayDatePickerDialog.OnDateSelectedListener {
    public final BigDayDetailActivity activity;
    public final int kind;

    public ListHolder(BigDayDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onOptionSelected(int option) {
        activity.item.calendarType = option;
        activity.updateDate();
    }

    @Override
    public void onDateSelected(long date) {
        activity.item.date = date;
        ((android.widget.TextView) activity.binding.dateText).setAlpha(1f);
        activity.updateDate();
    }
}
