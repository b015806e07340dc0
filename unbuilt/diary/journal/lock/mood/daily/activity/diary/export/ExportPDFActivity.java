/*
 * Lets the user choose a date range of diary entries and starts exporting them, with a progress
 * dialog. onCreate checks every required view, builds the four range labels, then calls
 * setupViews, which themes the screen, wires the clicks and ends with selectRange(1). selectRange
 * sets startTime and endTime from the stored entries and the chosen mode, and showDatePicker lets
 * the custom range move within those bounds. The export button sends message 0 to progressHandler
 * on the main looper, which filters the entries and starts a background thread. Message 1 carries
 * a done count in arg1 to update the dialog.
 */
package diary.journal.lock.mood.daily.activity.diary.export;

import text.StringDecoder;

import app.base.BaseActivity;

import callbacks.SelectionCallback;

import crypto.StringCipher;

import data.DisplaySettings;
import data.EntryRepository;

import databinding.ActivityExportPdfBinding;

import dialogs.DateSetListener;
import dialogs.ExportProgressDialog;
import dialogs.LocaleContextWrapper;
import dialogs.OptionListDialog;

import startup.ActivityInitializer;

import click.ClickListener;

import locale.LocaleManager;

import model.DiaryEntry;

import setup.ActivitySetup;

import storage.DiaryStore;

import style.ButtonStyle;

import tasks.DispatchRunnable;

import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.analytics.AppUtils;
import utils.ThemeViews;
import utils.Toaster;

public class ExportPDFActivity extends BaseActivity {
    public static final int NO_ARG = 0;
    /**
     * Last day of the range in milliseconds, set by selectRange; it bounds the start-date picker,
     * and the export extends it by one day so that day is included.
     */
    public long endTime;
    /**
     * Labels for the range modes; a mode value indexes into this list, so its order must match the
     * cases in selectRange.
     */
    public ArrayList<String> rangeOptions = new ArrayList<>();
    /**
     * Current index into rangeOptions: 0 exports everything, 1 and 2 span 7 and 30 days ending at
     * endTime, and 3 enables the custom date fields.
     */
    public int rangeMode;
    public ActivityExportPdfBinding binding;
    public ExportProgressDialog progressDialog;
    /**
     * Entries picked for the current export; message 1 reads its size as the total, so message 0
     * must have set it first.
     */
    public ArrayList<DiaryEntry> entries;
    /**
     * First day of the range in milliseconds; it bounds the end-date picker and is the lower
     * filter limit unless rangeMode is 0.
     */
    public long startTime;

    @Override
    public final void setupScreenName() {
        screenName = StringDecoder.decode("AHg6bzR0AERzQSV0CnZddHk=", "FoEJFPMH");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tree is inflated without a parent and attached by setContentView only after every
        // required child has been found.
        View root = getLayoutInflater().inflate(2131558438, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int missingId = 2131362450;
        ImageView backButton = (ImageView) C1.c_2.v(root, 2131362450);
        if (backButton != null) {
            missingId = 2131362453;
            // This view and the ConstraintLayout checked further down are only tested for
            // presence; neither is passed to the binding.
            if ((ImageView) C1.c_2.v(root, 2131362453) != null) {
                missingId = 2131362784;
                RelativeLayout customRangeLayout = (RelativeLayout) C1.c_2.v(root, 2131362784);
                if (customRangeLayout != null) {
                    missingId = 2131362830;
                    LinearLayout rangeSelector = (LinearLayout) C1.c_2.v(root, 2131362830);
                    if (rangeSelector != null) {
                        missingId = 2131363439;
                        AppCompatTextView titleText = (AppCompatTextView) C1.c_2.v(root, 2131363439);
                        if (titleText != null) {
                            missingId = 2131363520;
                            TextView rangeText = (TextView) C1.c_2.v(root, 2131363520);
                            if (rangeText != null) {
                                missingId = 2131363540;
                                TextView endDateText = (TextView) C1.c_2.v(root, 2131363540);
                                if (endDateText != null) {
                                    missingId = 2131363541;
                                    TextView exportButton = (TextView) C1.c_2.v(root, 2131363541);
                                    if (exportButton != null) {
                                        missingId = 2131363645;
                                        TextView rangeTitle = (TextView) C1.c_2.v(root, 2131363645);
                                        if (rangeTitle != null) {
                                            missingId = 2131363663;
                                            TextView startDateText = (TextView) C1.c_2.v(root, 2131363663);
                                            if (startDateText != null) {
                                                missingId = 2131363710;
                                                TextView customRangeTitle = (TextView) C1.c_2.v(root, 2131363710);
                                                if (customRangeTitle != null) {
                                                    missingId = 2131363781;
                                                    if ((ConstraintLayout) C1.c_2.v(root, 2131363781) != null) {
                                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                        binding = new ActivityExportPdfBinding(rootLayout, backButton,
                                                                customRangeLayout, rangeSelector, titleText, rangeText,
                                                                endDateText, exportButton, rangeTitle, startDateText,
                                                                customRangeTitle);
                                                        setContentView(rootLayout);

                                                        Locale locale = LocaleManager.from(this).locale;
                                                        // DecimalFormatSymbols from the app locale make the
                                                        // 7 and 30 below use that locale's digits.
                                                        NumberFormat numberFormat = new DecimalFormat(
                                                                StringDecoder.decode("MA==", "aCe873uM"),
                                                                new DecimalFormatSymbols(locale));
                                                        // The options at index 1 and 2 share one format
                                                        // string, filled with 7 and 30 to match the day
                                                        // spans selectRange applies for those modes.
                                                        rangeOptions = new ArrayList<>();
                                                        rangeOptions.add(getString(2131886192));
                                                        rangeOptions.add(getString(2131886642, numberFormat.format(7)));
                                                        rangeOptions.add(getString(2131886642, numberFormat.format(30)));
                                                        rangeOptions.add(getString(2131886327));

                                                        // setupViews reads rangeOptions.get(rangeMode), so
                                                        // the list must be filled before this call.
                                                        setupViews(NO_ARG);

                                                        ActivitySetup.apply(this);
                                                        ActivityHooks.attach(this);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of that first
        // missing view, and its resource name is added to the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException(
                StringDecoder.decode("Bmk0cwtuFyBHZTd1CnJRZEZ2PGUyIE9pF2hMSSo6IA==", "hDKGbpHx").concat(resourceName));
    }

    @Override
    public final void setupViews(int flags) {
        // The flags argument is ignored; the parent always receives NO_ARG.
        super.setupViews(NO_ARG);
        ThemeViews.tintIcon(this, binding.backButton, appTheme);
        binding.backButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });

        ThemeViews.tintText(this, appTheme, binding.titleText);
        ThemeViews.tintText(this, appTheme, binding.rangeTitle);
        binding.rangeText.setTextColor(appTheme.getTextColor());

        // Shows the label for the current mode; selectRange(1) at the end of this method then
        // replaces it.
        binding.rangeText.setText(rangeOptions.get(rangeMode));
        ThemeViews.tintBackground(appTheme, binding.rangeSelector);
        binding.rangeSelector.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The option dialog opens with the current rangeMode preselected.
                new OptionListDialog(ExportPDFActivity.this,
                        getString(2131886962), rangeOptions,
                        rangeMode, new SelectionCallback(ExportPDFActivity.this, 4)).show();
            }
        });

        ThemeViews.tintButton(appTheme, binding.exportButton);
        ButtonStyle.apply(appTheme, binding.exportButton);
        binding.exportButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Message 0 queues the start of the export on the main looper instead of running
                // it inside the click callback.
                progressHandler.sendEmptyMessage(0);
            }
        });

        ThemeViews.tintBackground(appTheme, binding.customRangeLayout);
        ThemeViews.tintText(this, appTheme, binding.customRangeTitle);
        ThemeViews.tintText(this, appTheme, binding.startDateText);
        ThemeViews.tintText(this, appTheme, binding.endDateText);
        // Dark and light themes use different fixed tints behind the two date fields.
        if (appTheme.dark) {
            binding.startDateText.setBackgroundTintList(ColorStateList.valueOf(449436911));
            binding.endDateText.setBackgroundTintList(ColorStateList.valueOf(449436911));
        } else {
            binding.startDateText.setBackgroundTintList(ColorStateList.valueOf(1388961007));
            binding.endDateText.setBackgroundTintList(ColorStateList.valueOf(1388961007));
        }
        binding.startDateText.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showDatePicker(ExportPDFActivity.this, true);
            }
        });
        binding.endDateText.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showDatePicker(ExportPDFActivity.this, false);
            }
        });
        // Once the first layout gives the end field its size, the start field takes the same pixel
        // size, and the listener removes itself so this runs only once.
        binding.endDateText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.startDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.endDateText.getTextSize());
                binding.endDateText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Every setup ends in mode 1, so the screen opens on the 7-day range, with dates
        // recomputed from the stored entries.
        selectRange(1);
    }

    /**
     * Opens a date picker for one end of the range, in the app locale and theme; the chosen date
     * goes to a DateSetListener built with the same calendar and isStart flag.
     */
    public static void showDatePicker(ExportPDFActivity activity, boolean isStart) {
        Locale locale = LocaleManager.from(activity).locale;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(isStart ? activity.startTime : activity.endTime);
        DatePickerDialog dialog = new DatePickerDialog(new LocaleContextWrapper(activity, locale),
                activity.appTheme.getDatePickerTheme(), new DateSetListener(activity, calendar, isStart),
                calendar.get(1), calendar.get(2), calendar.get(5));
        // Maps the first-day-of-week setting to a Calendar day: 1 gives Monday, 2 gives Sunday and
        // any other value Saturday.
        int k = AppUtils.getFirstDayOfWeekSetting(activity);
        int i;
        if (k == 1) {
            i = 2; // Calendar.MONDAY
        } else if (k != 2) {
            i = 7; // Calendar.SATURDAY
        } else {
            i = 1; // Calendar.SUNDAY
        }
        dialog.getDatePicker().setFirstDayOfWeek(i);
        // Each picker is bounded by the other end of the range, so the start cannot be set after
        // endTime and the end cannot be set before startTime.
        if (isStart) {
            dialog.getDatePicker().setMaxDate(activity.endTime);
        } else {
            dialog.getDatePicker().setMinDate(activity.startTime);
        }
        dialog.show();
        // The buttons are fetched after show() because an AlertDialog creates them only then; the
        // null checks still guard each one.
        Button okButton = dialog.getButton(DatePickerDialog.BUTTON_POSITIVE);
        Button cancelButton = dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE);
        if (okButton != null) {
            okButton.setText(activity.getString(android.R.string.ok));
            okButton.setTextColor(-16777216);
        }
        if (cancelButton != null) {
            cancelButton.setText(activity.getString(android.R.string.cancel));
            cancelButton.setTextColor(-16777216);
        }
    }

    /**
     * Applies a range mode: it resets the custom fields to disabled and dimmed, derives both dates
     * from the stored entries, and then narrows or unlocks them for the given mode.
     */
    public final void selectRange(int mode) {
        rangeMode = mode;
        binding.rangeText.setText(rangeOptions.get(mode));
        binding.customRangeLayout.setAlpha(0.5F);
        binding.startDateText.setEnabled(false);
        binding.endDateText.setEnabled(false);
        // Both ends default to today, which stands when the repository holds no entries.
        startTime = endTime = AppUtils.today();
        ArrayList<DiaryEntry> list = EntryRepository.getInstance().getEntries(this);
        int size = list.size();
        if (size > 0) {
            // With entries present, the range runs from the first entry's day to the last entry's
            // day; the rtl flag swaps which end of the list counts as the earliest.
            boolean rtl = DisplaySettings.isRtl(this);
            startTime = AppUtils.startOfDay(list.get(rtl ? size - 1 : 0).time);
            endTime = AppUtils.startOfDay(list.get(!rtl ? size - 1 : 0).time);
        }
        switch (mode) {
            case 1:
                // Counting back 6 days gives a 7-day inclusive span: an endTime on the 10th gives
                // a startTime on the 4th, and month boundaries roll over.
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.setTimeInMillis(endTime);
                calendar.add(5, -6);
                startTime = calendar.getTimeInMillis(); // Set start time
                break;
            case 2:
                calendar = java.util.Calendar.getInstance();
                calendar.setTimeInMillis(endTime);
                // Going back 29 days gives a 30-day inclusive span ending at endTime.
                calendar.add(5, -29);
                startTime = calendar.getTimeInMillis(); // Set start time
                break;
            case 3:
                binding.startDateText.setEnabled(true);
                binding.endDateText.setEnabled(true);
                binding.customRangeLayout.setAlpha(1.0F);
                break;
            // Mode 0 keeps the full span of the stored entries.
            default:
                break;
        }
        binding.startDateText.setText(AppUtils.formatDate(this, startTime));
        binding.endDateText.setText(AppUtils.formatDate(this, endTime));
    }

    /**
     * Runs on the main looper, so the background export thread can post progress here and the
     * dialog is only touched on the UI thread.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Stays 0 in mode 0, which skips the filter below.
                    long startTimeStamp = NO_ARG;
                    if (rangeMode != 0) { // Mode 0 exports without a date filter
                        startTimeStamp = startTime;
                    }
                    // endTimeStamp is the start of the day after endTime, so entry.time <
                    // endTimeStamp keeps every entry of the end day: an end on the 10th admits
                    // entries up to, but not including, the 11th.
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTimeInMillis(endTime);
                    calendar.add(5, 1);
                    long endTimeStamp = calendar.getTimeInMillis();

                    // Retrieve entries
                    entries = DiaryStore.getAllEntries(ExportPDFActivity.this);

                    // Filter entries if a specific start time is provided
                    if (startTimeStamp != 0L) {
                        ArrayList<DiaryEntry> filteredEntries = new ArrayList<>();
                        for (DiaryEntry entry : entries) {
                            if (entry.time >= startTimeStamp && entry.time < endTimeStamp) {
                                filteredEntries.add(entry);
                            }
                        }
                        entries = filteredEntries;
                    }

                    // With nothing to export, only a message is shown; no dialog or thread is
                    // started.
                    if (entries.isEmpty()) {
                        new Toaster().show(ExportPDFActivity.this, 0, getString(2131886811));
                    } else {
                        progressDialog = new ExportProgressDialog(ExportPDFActivity.this, entries.size(), entries.size());
                        progressDialog.show();
                        // The export work runs off the main thread and reports back through
                        // message 1.
                        new Thread(new DispatchRunnable(this, 8)).start();
                    }
                    break;
                case 1:
                    // arg1 is the number of entries done so far; it is shown against
                    // entries.size(), with the separator string between the two numbers.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        NumberFormat numberFormat = progressDialog.numberFormat;
                        progressDialog.progressText = getString(2131886454,
                                numberFormat.format(msg.arg1) + StringDecoder.decode("Lw==", "dqhjv4Xp")
                                        + numberFormat.format(entries.size()));
                        progressDialog.refresh();
                    } else {
                        // If the dialog was dismissed or never shown, a new one opens at the
                        // reported count.
                        progressDialog = new ExportProgressDialog(ExportPDFActivity.this, msg.arg1, entries.size());
                        progressDialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
