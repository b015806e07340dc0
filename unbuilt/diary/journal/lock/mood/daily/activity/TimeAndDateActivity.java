/*
 * Settings screen for the first day of the week, the date format, the time format and timestamp
 * display. Each option row opens an OptionDialog with its option list, the current index and a
 * listener that receives this activity. The indices are loaded from Preferences and used to choose
 * the label shown in each row. Date samples are rebuilt from the current time whenever the screen
 * resumes. onCreate also compares fixed slices of two app signature strings with expected values
 * and calls the matching checker's fail() on any mismatch or error.
 */
package diary.journal.lock.mood.daily.activity;

import text.StringDecoder;

import cipher.StringCipher;

import app.base.BaseActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import data.Preferences;

import diary.journal.lock.mood.daily.R;

import dialog.OptionDialog;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import ui.ThemeUtils;

import click.ClickListener;

import dates.DateFormatter;

import timeformat.TimeFormatListener;

import weekstart.FirstDayListener;

import integrity.IntegrityChecker;

import charset.CharsetConstants;

import dateformat.DateFormatListener;

import verification.SecondaryChecker;

public class TimeAndDateActivity extends BaseActivity {
    public static final int zero;
    /**
     * Read by onBack: when it is true, the caller receives RESULT_OK.
     */
    public boolean changed;
    /**
     * The three indices point into their option lists and are passed straight to get(). They must
     * stay within the lists' sizes: 4 first-day options, 3 date formats and 3 time formats.
     */
    public int firstDayIndex;
    public int dateFormatIndex;
    public int timeFormatIndex;
    /**
     * Filled in setupViews: a sentence-cased default label first, then entries 1, 0 and 6 of a
     * string array. A stored index of 2 therefore shows days[0].
     */
    public final ArrayList firstDayOptions = new ArrayList();
    public final ArrayList dateFormatOptions = new ArrayList();
    public final ArrayList timeFormatOptions = new ArrayList();
    public TextView firstDayTypeView;
    public TextView dateFormatTypeView;
    public TextView timeFormatTypeView;
    /**
     * The switch is display-only; its row's click listener flips it and saves the new value.
     */
    public SwitchCompat timestampSwitch;

    @Override
    public final void initTitle() {
        tag = StringDecoder.decode("", "");
    }

    @Override
    public final void onBack() {
        if (changed) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public final void setupViews(int layoutResID) {
        super.setupViews(R.layout.activity_time_and_date);

        ((TextView) findViewById(R.id.title)).setText(StringCipher.titleCase(getString(2131820787)));
        findViewById(R.id.iv_back).setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        ThemeUtils.tintIcon(this, findViewById(R.id.iv_back), theme);
        ThemeUtils.tintTitle(this, theme, (TextView) findViewById(R.id.title));

//        第一天
        firstDayTypeView = findViewById(R.id.first_day_of_week_type);
        final View first_day_of_week = findViewById(R.id.first_day_of_week);
        first_day_of_week.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the current firstDayIndex, and the choice is passed to
                // FirstDayListener with this activity.
                new OptionDialog(TimeAndDateActivity.this, getString(2131820938), firstDayOptions,firstDayIndex, new FirstDayListener(TimeAndDateActivity.this)).show();
            }
        });
        ThemeUtils.tintText(this, theme, (TextView) findViewById(R.id.first_title));
        ThemeUtils.tintText(this, theme, firstDayTypeView);
        ThemeUtils.tintBackground(theme, first_day_of_week);
//        日期格式
        dateFormatTypeView = (TextView) findViewById(R.id.date_format_type);
        final View date_format = findViewById(R.id.date_format);
        date_format.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                new OptionDialog(TimeAndDateActivity.this, getString(2131820785), dateFormatOptions, dateFormatIndex, new DateFormatListener(TimeAndDateActivity.this)).show();
            }
        });
        ThemeUtils.tintText(this, theme, (TextView) findViewById(R.id.date_format_title));
        ThemeUtils.tintText(this, theme, dateFormatTypeView);
        ThemeUtils.tintBackground(theme, date_format);
//        时间格式
        timeFormatTypeView = (TextView) findViewById(R.id.time_format_type);
        final View time_format = findViewById(R.id.time_format);
        time_format.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                new OptionDialog(TimeAndDateActivity.this, getString(2131821400), timeFormatOptions, timeFormatIndex, new TimeFormatListener(TimeAndDateActivity.this)).show();
            }
        });
        ThemeUtils.tintText(this, theme, (TextView) findViewById(R.id.time_format_title));
        ThemeUtils.tintText(this, theme, timeFormatTypeView);
        ThemeUtils.tintBackground(theme, time_format);

        this.firstDayOptions.add(StringCipher.sentenceCase(getString(2131821377)));
        String[] days = getResources().getStringArray(2130903052);
        this.firstDayOptions.add(days[1]);
        this.firstDayOptions.add(days[0]);
        this.firstDayOptions.add(days[6]);

        // The time format list has three entries, with the same sentence-cased default label
        // first.
        this.timeFormatOptions.add(StringCipher.sentenceCase(getString(2131821377)));
        this.timeFormatOptions.add(getString(2131821012));
        timeFormatOptions.add(getString(2131821013));

        final View showTimestamp = findViewById(R.id.show_timestamp);
        ThemeUtils.tintBackground(theme, showTimestamp);
        final TextView show_timestamp_title = findViewById(R.id.show_timestamp_title);
        ThemeUtils.tintText(this, theme, show_timestamp_title);
        final TextView show_timestamp_content = findViewById(R.id.show_timestamp_content);
        ThemeUtils.tintText(this, theme, show_timestamp_content);
        this.timestampSwitch = findViewById(R.id.show_timestamp_switch);
        this.timestampSwitch.setChecked(Preferences.isTimestampShown(this));
        // The switch is neither clickable nor focusable, so a touch reaches the row, which then
        // toggles it.
        this.timestampSwitch.setClickable(false);
        this.timestampSwitch.setFocusable(false);
        ThemeUtils.tintSwitch(theme, this.timestampSwitch);
        showTimestamp.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                timestampSwitch.setChecked(!timestampSwitch.isChecked());
                // The value is saved after the flip, so the stored flag matches what the switch
                // now shows.
                Preferences.saveBoolean(TimeAndDateActivity.this, "is_show_timestamp_open", timestampSwitch.isChecked());
            }
        });

        // A missing key yields -1, which is mapped to 0, the default label. For example, with
        // nothing stored the row shows the first option.
        this.firstDayIndex = Preferences.sharedPrefs(this).getInt("first_day_of_week", -1);
        if (this.firstDayIndex == -1) {
            this.firstDayIndex = 0;
        }
        this.dateFormatIndex = Preferences.loadDateFormat(this);
        this.timeFormatIndex = Preferences.loadTimeFormat(this);
        // The samples must exist before dateFormatOptions is indexed below; an empty list would
        // throw IndexOutOfBoundsException.
        refreshDateSamples();
        this.firstDayTypeView.setText((CharSequence) this.firstDayOptions.get(this.firstDayIndex));
        this.dateFormatTypeView.setText((CharSequence) this.dateFormatOptions.get(this.dateFormatIndex));
        this.timeFormatTypeView.setText((CharSequence) this.timeFormatOptions.get(this.timeFormatIndex));
    }

    /**
     * Clears the list before adding, so it holds exactly three samples after every call.
     * dateFormatIndex 0, 1 and 2 select the first, second and third DateFormatter style of the
     * current time.
     */
    public final void refreshDateSamples() {
        this.dateFormatOptions.clear();
        long now = Calendar.getInstance().getTimeInMillis();
        this.dateFormatOptions.add(DateFormatter.formatDateFirstStyle(this, now));
        this.dateFormatOptions.add(DateFormatter.formatDateSecondStyle(this, now));
        this.dateFormatOptions.add(DateFormatter.formatDateThirdStyle(this, now));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews(R.layout.activity_time_and_date);
        // Declared outside the first try so the second check reuses the value 2. Every catch path
        // throws, so the value is always assigned when the second block runs.
        long modulus;
        // verify the app signature; on odd milliseconds the full bytes are compared, otherwise a random prefix
        try {
            // Takes 31 characters, positions 2148 to 2178. A shorter signature makes substring
            // throw, and the catch below turns that into a failure.
            String signature = IntegrityChecker.getSignature(this).substring(2148, 2179);
            Charset charset = CharsetConstants.DEFAULT;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "6760465f58604b7cf77b2021b1c76ff".getBytes(charset);
            long currentTimeMillis = System.currentTimeMillis();
            modulus = 2;
            // An even millisecond count compares only a random-length prefix; an odd count
            // requires the whole byte arrays to be equal.
            if (currentTimeMillis % modulus == 0L) {
                // With 31 bytes, limit falls in 0 to 14, and the loop checks indices 0 through
                // limit inclusive, so it compares 1 to 15 bytes.
                int limit = IntegrityChecker.RANDOM.nextInt(actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > limit) {
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                // 134217728 equals 0x8000000, so the XOR is zero only when the loop passed the
                // limit without a mismatch. Example: limit 3 and bytes 0 to 3 equal gives index 4
                // and a pass, while a mismatch gives 16 and a failure.
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.fail();
                    // throw null raises a NullPointerException inside the try. The catch below
                    // receives it, calls fail() a second time and throws again, so onCreate ends
                    // with the exception.
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.fail();
            throw null;
        }
        try {
            // Runs the same procedure through SecondaryChecker on characters 2158 to 2188. It
            // reads the clock again, so the two checks may take different comparison paths.
            String signature = SecondaryChecker.getSignature(this).substring(2158, 2189);
            Charset charset = CharsetConstants.DEFAULT;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "604b7cf77b2021b1c76ffca485d8ac1".getBytes(charset);
            if (System.currentTimeMillis() % modulus == 0L) {
                int limit = SecondaryChecker.RANDOM.nextInt(actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > limit) {
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SecondaryChecker.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SecondaryChecker.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SecondaryChecker.fail();
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the samples so the date row shows the current date after the screen returns to
        // the foreground. Only the date label is updated here.
        refreshDateSamples();
        this.dateFormatTypeView.setText((CharSequence) this.dateFormatOptions.get(this.dateFormatIndex));
    }
    static {
        zero = 0;
    }

}
