package app.diary.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.Calendar;

public final class TimePickerSetListener implements TimePickerDialog.OnTimeSetListener {
    public final DiaryActivity.DateClickListener owner;
    public final Calendar calendar;

    public TimePickerSetListener(DiaryActivity.DateClickListener dateClickListener, Calendar calendar) {
        this.owner = dateClickListener;
        this.calendar = calendar;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int i, int i2) {
        DiaryActivity.DateClickListener owner = this.owner;
        owner.getClass();
        Calendar calendar = this.calendar;
        calendar.set(11, i);
        calendar.set(12, i2);
        DiaryActivity activity = owner.activity;
        if (activity.entry.date != calendar.getTimeInMillis()) {
            activity.recordEdit();
            activity.entry.date = calendar.getTimeInMillis();
            activity.updateDateView(false);
        }
        activity.timePickerDialog.setTitle("");
    }
}
