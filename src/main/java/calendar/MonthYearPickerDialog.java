/*
 * Shows a two-wheel dialog for picking a month and a year, coloured from the host activity's
 * theme. The constructor stores the time from AppUtils.currentDayMillis, the starting selection
 * and the result listener. onCreate then builds both pickers and derives the year range from the
 * current year, the starting year and one end of the diary entry list. It preselects the starting
 * month and year, clamped into range. Clicks on the close and go buttons and wheel changes go
 * through callback objects that receive this dialog and a numeric kind.
 */
package calendar;

import app.analytics.AppUtils;

import app.base.BaseActivity;
import app.base.BaseDialog;

import app.callback.ClickListener;
import app.callback.DialogListener;
import app.callback.SwitchClickListener;

import app.callback2.CallbackDispatcher;

import app.reminder.DiaryEntry;

import app.util5.ColorTints;

import app.cloud.AppPrefs;
import app.cloud.DiaryRepository;

import locale.LocaleHelper;

import text.StringDecoder;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.view.NumberPickerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Calendar;

public final class MonthYearPickerDialog extends BaseDialog {
    public final DialogListener callback;
    public int currentMonth = 0;
    public int currentYear = 0;
    public NumberPickerView monthPicker;
    public final long nowMillis;
    public final long selectedMillis;
    public int selectedMonth = 0;
    public int selectedYear = 0;
    public NumberPickerView yearPicker;

    public MonthYearPickerDialog(BaseActivity baseActivity, long selectedMillis, DialogListener dialogListener) {
        super(baseActivity);
        // This is taken once, at construction, so the current year used in onCreate comes from
        // when the dialog was built, not from when it is shown.
        this.nowMillis = AppUtils.currentDayMillis();
        this.selectedMillis = selectedMillis;
        this.callback = dialogListener;
    }

    @Override // app.base.BaseDialog, android.app.Dialog
    public final void onCreate(Bundle bundle) {
        int max;
        super.onCreate(bundle);
        setContentView(R.layout.dialog_moth_year_picker);
        ImageView imageView = (ImageView) findViewById(R.id.close_button);
        TextView textView = (TextView) findViewById(R.id.go_button);
        ColorTints.setIconColor(this.activity.theme, this.activity, imageView);
        ((TextView) findViewById(R.id.hint)).setTextColor(ColorTints.getTextColor(this.activity, this.activity.theme));
        if (this.activity.theme.dark) {
            ColorTints.setContentBg(this.activity.theme, findViewById(R.id.root));
        }
        ColorTints.tintAccent(this.activity.theme, textView);
        textView.setTextColor(Color.parseColor(this.activity.theme.getLinkColor()));
        imageView.setOnClickListener(new ClickListener(this, 5));
        textView.setOnClickListener(new SwitchClickListener(this, 4));
        // The base colour comes from white_60 on dark themes and black_60 otherwise. It is used as
        // is for the selected row, with alpha 102 of 255 (about 40 percent) for the other rows,
        // and with alpha 26 (about 10 percent) for dividers.
        int color = this.activity.getResources().getColor(this.activity.theme.dark ? R.color.white_60 : R.color.black_60, null);
        int argb = Color.argb(102, Color.red(color), Color.green(color), Color.blue(color));
        int argbDivider = Color.argb(26, Color.red(color), Color.green(color), Color.blue(color));
        NumberPickerView numberPickerView = (NumberPickerView) findViewById(R.id.month1_picker);
        this.monthPicker = numberPickerView;
        numberPickerView.setSelectedTextColor(color);
        this.monthPicker.setNormalTextColor(argb);
        this.monthPicker.setDividerColor(argbDivider);
        this.monthPicker.setOnValueChangedListener(new CallbackDispatcher(this, 3));
        // Month values run from 0 to the array length minus 1. This is the same zero-based scheme
        // that Calendar.MONTH uses for selectedMonth below.
        String[] stringArray = this.activity.getResources().getStringArray(R.array.months);
        this.monthPicker.setDisplayedValues(stringArray);
        this.monthPicker.setMinValue(0);
        this.monthPicker.setMaxValue(stringArray.length - 1);
        this.monthPicker.setWrapSelectorWheel(false);
        this.yearPicker = (NumberPickerView) findViewById(R.id.year_picker);
        this.yearPicker.setSelectedTextColor(color);
        this.yearPicker.setNormalTextColor(argb);
        this.yearPicker.setDividerColor(argbDivider);
        this.yearPicker.setOnValueChangedListener(new DialogListener(this, 7));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.nowMillis);
        // Calendar field 1 is YEAR and field 2 is the zero-based MONTH. One instance is reused for
        // the current time, the starting selection and the diary entry.
        this.currentYear = calendar.get(1);
        this.currentMonth = calendar.get(2);
        calendar.setTimeInMillis(this.selectedMillis);
        this.selectedYear = calendar.get(1);
        this.selectedMonth = calendar.get(2);
        // The range always reaches at least next year and the starting year. If entries exist, it
        // also reaches the year of entry 0 when the default sort is on, or of the last entry
        // otherwise.
        int latestYear = Math.max(this.selectedYear, this.currentYear + 1);
        int size = DiaryRepository.getInstance().getEntries(this.activity).size();
        if (size <= 0) {
            max = latestYear;
        } else {
            calendar.setTimeInMillis(((DiaryEntry) DiaryRepository.getInstance().getEntries(this.activity).get(AppPrefs.isDiarySortDefault(this.activity) ? 0 : size - 1)).date);
            max = Math.max(latestYear, calendar.get(1));
        }
        // There is one label per year from 1980 to max inclusive, and the count never drops below
        // 1. For example, max 1982 gives 3 labels.
        int yearCount = Math.max(1, max - 1979);
        // Each year label uses the number symbols of the locale that LocaleHelper reports for this
        // activity.
        NumberFormat decimalFormat = new DecimalFormat(StringDecoder.decode("MA==", "CrAIVyXd"), new DecimalFormatSymbols(LocaleHelper.getInstance(this.activity).locale));
        String[] strArr = new String[yearCount];
        for (int index = 0; index < yearCount; index++) {
            strArr[index] = decimalFormat.format(index + 1980);
        }
        this.yearPicker.setDisplayedValues(strArr);
        this.yearPicker.setMinValue(1980);
        this.yearPicker.setMaxValue(max);
        this.yearPicker.setWrapSelectorWheel(false);
        NumberPickerView monthPickerView = this.monthPicker;
        int month = this.selectedMonth;
        int minValue = monthPickerView.getMinValue();
        int maxValue = monthPickerView.getMaxValue();
        // Both starting values are clamped to their wheel's range before setValue, so an
        // out-of-range selection shows the nearest end.
        if (month < minValue) {
            monthPickerView.setValue(minValue);
        } else if (month > maxValue) {
            monthPickerView.setValue(maxValue);
        } else {
            monthPickerView.setValue(month);
        }
        NumberPickerView yearPickerView = this.yearPicker;
        int year = this.selectedYear;
        int minYear = yearPickerView.getMinValue();
        int maxYear = yearPickerView.getMaxValue();
        if (year < minYear) {
            yearPickerView.setValue(minYear);
        } else if (year > maxYear) {
            yearPickerView.setValue(maxYear);
        } else {
            yearPickerView.setValue(year);
        }
    }

    @Override // android.app.Dialog
    public final void show() {
        // Any exception from showing is printed and swallowed, so a failed show leaves the caller
        // running without the dialog.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
