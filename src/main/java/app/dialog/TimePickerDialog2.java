package app.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.TimeSetCallback;
import app.base.BaseActivity;
import app.base.BaseDialog;
import app.callback.DelegatingClickListener;
import app.callback.DispatchCallback;
import app.settings.ThemeStyle;
import app.util5.ColorTints;

import app.callback2.CallbackDispatcher;

import app.analytics.AppUtils;

import app.cloud.AppPrefs;

import locale.LocaleHelper;

import text.StringDecoder;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.view.NumberPickerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;

public final class TimePickerDialog2 extends BaseDialog {
    public NumberPickerView hourPicker;
   public NumberPickerView  minutePicker;
    public NumberPickerView amPmPicker;

    public boolean is24Hour; public long  timeMillis;

    public int amPmIndex;
    public String[] amPmStrings;

    public int hour; public int minute;public Calendar calendar;
    public TimeSetCallback reminderSink;

    public TimePickerDialog2(BaseActivity bs) {
        super(bs);
    }

    public final void setPickerRange(NumberPickerView numberPickerView, int start, int end) {
        String f = StringDecoder.decode("fDA=", "lzxQIBjv");
        DecimalFormat decimalFormat = new DecimalFormat(f,
                new DecimalFormatSymbols(LocaleHelper.get(activity).locale));
        int sizes = end - start + 1;
        String[] strArr = new String[sizes];
        for (int i = 0; i < sizes; i++) {
            strArr[i] = decimalFormat.format(start + i);
        }
        // Reset the range before swapping the displayed values
        numberPickerView.setMinValue(0);
        numberPickerView.setMaxValue(0);
        numberPickerView.setDisplayedValues(strArr);
        numberPickerView.setMinValue(start);
        numberPickerView.setMaxValue(end);
    }

    public final void updateFromCalendar() {
        int timeformat = AppPrefs.getDiaryTimeType(activity);
        is24Hour = (timeformat == 0 && DateFormat.is24HourFormat(activity)) || timeformat == 2;

        if (is24Hour) {
            setPickerRange(hourPicker, 0, 23);
            amPmPicker.setVisibility(View.GONE);
        } else {
            setPickerRange(hourPicker, 1, 12);
            amPmPicker.setVisibility(View.VISIBLE);
            amPmStrings = AppUtils.getAmPmStrings(getContext());
            Calendar calendar2 = AppUtils.getCalendar(activity);
            calendar2.setTimeInMillis(this.timeMillis);
            int i = calendar2.get(Calendar.AM_PM);
            amPmPicker.setDisplayedValues(amPmStrings);
            amPmPicker.setMinValue(0);
            amPmPicker.setMaxValue(1);
            this.amPmIndex = i;
            if (!this.is24Hour)
                amPmPicker.setValue(i);
        }
        setPickerRange(this.minutePicker, 0, 59);
        if (is24Hour) {
            this.hour = this.calendar.get(Calendar.HOUR_OF_DAY);
        } else {
            this.hour = this.calendar.get(Calendar.HOUR);
            if (this.hour == 0) {
                this.hour = 12;
            }
        }
        int value = this.hour;
        NumberPickerView hourPicker = this.hourPicker;
        int minValue = hourPicker.getMinValue();
        int maxValue = hourPicker.getMaxValue();
        if (value < minValue) {
            hourPicker.setValue(minValue);
        } else if (value > maxValue) {
            hourPicker.setValue(maxValue);
        } else {
            hourPicker.setValue(value);
        }
        this.minute = this.calendar.get(Calendar.MINUTE);
        int value2 = this.minute;
        NumberPickerView numberPickerView = this.minutePicker;
        int minValue2 = numberPickerView.getMinValue();
        int maxValue2 = numberPickerView.getMaxValue();
        if (value2 < minValue2) {
            numberPickerView.setValue(minValue2);
        } else if (value2 > maxValue2) {
            numberPickerView.setValue(maxValue2);
        } else {
            numberPickerView.setValue(value2);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_app7_2);
        ImageView imageView = findViewById(R.id.iv_cancel_r);
        TextView  textView = findViewById(R.id.tv_done3);
        ColorTints.tintImage(this.activity.theme, this.activity, imageView);
        ColorTints.tintText(this.activity, this.activity.theme, (TextView) findViewById(R.id.tv_morning));
        ColorTints.tintText(this.activity, this.activity.theme, (TextView) findViewById(R.id.tv_evening));
        ThemeStyle theme = this.activity.theme;
        if (theme.dark) {
            ColorTints.tintBackground(theme, findViewById(R.id.view2_op));
        }
        ColorTints.tintButton(this.activity.theme, textView);
        textView.setTextColor(Color.parseColor(this.activity.theme.getAccentColor()));
        imageView.setOnClickListener(new ClickDispatcher(this, 5));
        textView.setOnClickListener(new ClickDispatcher2(this, 6));
        int mainColor = this.activity.getResources().getColor(this.activity.theme.dark ? R.color.colorWhite70 : R.color.colorBlack80, null);
        int argb = Color.argb(102, Color.red(mainColor), Color.green(mainColor), Color.blue(mainColor));
        int argb2 = Color.argb(26, Color.red(mainColor), Color.green(mainColor), Color.blue(mainColor));
        this.hourPicker = findViewById(R.id.time1p1);
        NumberPickerView hourView = this.hourPicker;
        hourView.setSelectedTextColor(mainColor);
        hourView.setNormalTextColor(argb);
        hourView.setDividerColor(argb2);
        this.minutePicker = findViewById(R.id.time1p2);
        NumberPickerView minuteView = this.minutePicker;
        minuteView.setSelectedTextColor(mainColor);
        minuteView.setNormalTextColor(argb);
        minuteView.setDividerColor(argb2);
        this.amPmPicker = findViewById(R.id.time1p3);
        NumberPickerView amPmView = this.amPmPicker;
        amPmView.setSelectedTextColor(mainColor);
        amPmView.setNormalTextColor(argb);
        amPmView.setDividerColor(argb2);
        this.hourPicker.setOnValueChangedListener(new CallbackDispatcher(this, 1));
        this.minutePicker.setOnValueChangedListener(new DelegatingClickListener(this, 4));
        this.amPmPicker.setOnValueChangedListener(new DispatchCallback(this, 4));
        this.calendar = AppUtils.getCalendar(this.activity);
        this.calendar.setTimeInMillis(this.timeMillis);
        updateFromCalendar();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
