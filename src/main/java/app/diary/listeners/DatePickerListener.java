package app.diary.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TextView;

import app.callback3.DismissHandler;
import app.cloud.AppPrefs;
import locale.LocaleHelper;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final DiaryActivity.DateClickListener owner;
    public final DiaryActivity.DateClickListener.PickerContext timeOwner;
    public final Calendar calendar;

    public DatePickerListener(DiaryActivity.DateClickListener owner, DiaryActivity.DateClickListener.PickerContext timeOwner, Calendar calendar) {
        this.owner = owner;
        this.timeOwner = timeOwner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
        DiaryActivity.DateClickListener owner = this.owner;
        owner.getClass();
        Calendar calendar = Calendar.getInstance();
        DiaryActivity activity = owner.activity;
        calendar.setTimeInMillis(activity.entry.date);
        calendar.set(1, selectedYear);
        calendar.set(2, selectedMonth);
        calendar.set(5, selectedDay);
        if (activity.entry.date != calendar.getTimeInMillis()) {
            activity.recordEdit();
            activity.entry.date = calendar.getTimeInMillis();
            activity.updateDateView(false);
        }
        if (AppPrefs.getDiaryDateType(activity) == 2) {
            int diaryTimeType = AppPrefs.getDiaryTimeType(activity);
            boolean is24Hour = (diaryTimeType == 0 && DateFormat.is24HourFormat(activity)) || diaryTimeType == 2;
            Locale.setDefault(LocaleHelper.getConfig(activity).locale);
            int pickerTheme = activity.config.getDialogTheme();
            TimePickerSetListener listener = new TimePickerSetListener(owner, calendar);
            Calendar cal = this.calendar;
            int hourOfDay = cal.get(11);
            int minute = cal.get(12);
            DiaryActivity.DateClickListener.PickerContext timeOwner = this.timeOwner;
            activity.timePickerDialog = new TimePickerDialog(timeOwner, pickerTheme, listener, hourOfDay, minute, is24Hour);
            activity.timePickerDialog.setTitle("");
            activity.timePickerDialog.show();
            activity.timePickerDialog.setOnDismissListener(new DismissHandler(owner, 1));
            TextView positiveButton = activity.timePickerDialog.getButton(-1);
            TextView negativeButton = activity.timePickerDialog.getButton(-2);
            if (positiveButton != null) {
                positiveButton.setTextColor(-16777216);
                positiveButton.setText(activity.getString(R.string.button_ok));
            }
            if (negativeButton != null) {
                negativeButton.setTextColor(-16777216);
                negativeButton.setText(activity.getString(R.string.cancel));
            }
        }
    }
}
