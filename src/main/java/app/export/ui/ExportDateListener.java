package app.export.ui;

import app.analytics.AppUtils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import diary.journal.lock.mood.daily.activity.diary.export.ExportActivity;

import java.util.Calendar;

public final class ExportDateListener implements DatePickerDialog.OnDateSetListener {
    public final ExportActivity activity;
    public final Calendar calendar;
    public final boolean isStart;

    public ExportDateListener(ExportActivity activity, Calendar calendar, boolean isStart) {
        this.activity = activity;
        this.calendar = calendar;
        this.isStart = isStart;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        ExportActivity activity = this.activity;
        activity.getClass();
        Calendar calendar = this.calendar;
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, day);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        if (this.isStart) {
            activity.startMillis = calendar.getTimeInMillis();
            ((TextView) activity.binding.startLabel).setText(AppUtils.formatDateTimeOnly(activity, activity.startMillis));
        } else {
            activity.endMillis = calendar.getTimeInMillis();
            activity.binding.endLabel.setText(AppUtils.formatDateTimeOnly(activity, activity.endMillis));
        }
    }
}
