package bigday;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

import diary.journal.lock.mood.daily.R;

/**
 * Picks the date of a big day, with its time when it is a single date ({@link #repeatType} 0). A minimum
 * date applies when {@link #minYear} is set.
 */
public class BigDayDatePickerDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(long date);
    }

    public int minYear;
    public int minMonth;
    public int minDay;
    public int repeatType;
    public long selectedDate;
    public OnDateSelectedListener dateSelectedListener;

    public BigDayDatePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.dialog_big_day_date, null, false);
        setContentView(root);
        DatePicker datePicker = root.findViewById(R.id.big_day_date_picker);
        TimePicker timePicker = root.findViewById(R.id.big_day_time_picker);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedDate == 0 ? System.currentTimeMillis() : selectedDate);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minYear > 0) {
            Calendar min = Calendar.getInstance();
            min.set(minYear, minMonth, minDay, 0, 0, 0);
            datePicker.setMinDate(min.getTimeInMillis());
        }
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        timePicker.setVisibility(repeatType == 0 ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.big_day_date_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.big_day_date_ok).setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            if (repeatType == 0) {
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getHour(), timePicker.getMinute(), 0);
            } else {
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
            }
            selectedDate = picked.getTimeInMillis();
            if (dateSelectedListener != null) {
                dateSelectedListener.onDateSelected(selectedDate);
            }
            dismiss();
        });
    }
}
