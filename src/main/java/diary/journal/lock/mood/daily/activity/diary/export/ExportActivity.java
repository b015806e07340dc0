package diary.journal.lock.mood.daily.activity.diary.export;

import app.analytics.AppUtils;

import app.base.BaseActivity;

import app.binding.ExportBinding;

import app.callback.DialogListener;
import app.callback.DispatchCallback;

import app.callback2.CallbackDispatcher;

import app.cloud.AppPrefs;
import app.cloud.DiaryRepository;

import app.export.ui.ExportDateListener;
import app.export.ui.ListChoiceDialog;
import app.export.ui.LocaleContextWrapper;
import app.export.ui.LottieProgressDialog;
import app.export.ui.TwoOptionDialog;

import app.reminder.DiaryEntry;

import app.util5.ColorTints;
import app.util5.ToastHelper;

import text.StringDecoder;

import locale.LocaleHelper;

import app.data.DiaryLoader;

import style.ViewStyler;

import billing2.BillingHelper;

import ads.AdManager;

import click.ClickListener;

import app.lifecycle.ActivityTracker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ExportActivity extends BaseActivity {
    public static final int DEFAULT_CODE;
    public ExportBinding binding;
    public long startMillis;
    public long endMillis;
    public ArrayList diaries;
    public int rangeIndex;
    public int exportMode;
    public LottieProgressDialog progressDialog;
    public ArrayList<String> rangeLabels = new ArrayList<>();
    public final ExportHandler handler = new ExportHandler(this) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            ExportActivity exportActivity = ExportActivity.this;
            if (what != 0) {
                if (what != 1) {
                    if (what == 2) {
                        if (BillingHelper.hasMissingSkus()) {
                            ExportActivity.prepareExport(exportActivity, new DispatchCallback(this, 18));
                        } else {
                            IapActivity.Companion.launch(exportActivity, 8, StringDecoder.decode("", ""));
                        }
                    }
                } else {
                    Dialog dialog = exportActivity.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        LottieProgressDialog progressDialog = exportActivity.progressDialog;
                        int current = msg.arg1;
                        int total = exportActivity.diaries.size();
                        NumberFormat numberFormat = progressDialog.decimalFormat;
                        progressDialog.message = exportActivity.getString(2131886487,
                                numberFormat.format(current) + StringDecoder.decode("", "") + numberFormat.format(total));
                        progressDialog.bindContent();
                    } else {
                        exportActivity.progressDialog = new LottieProgressDialog(exportActivity, msg.arg1, exportActivity.diaries.size());
                        exportActivity.progressDialog.show();
                    }
                }
            } else {
                ExportActivity.prepareExport(exportActivity, new CallbackDispatcher(this, 15));
            }
        }
    };

    static {
        DEFAULT_CODE = 0;
    }

    public interface ExportReadyCallback {
        void onReady();
    }

    /** The same callback under the name the export's dispatcher implements. */
    public interface OnReadyListener extends ExportReadyCallback {
    }

    /** The screen's main-thread handler: the export reports its progress (what 1, arg1 done) through it. */
    public static class ProgressListener extends Handler {
        public final ExportActivity outer;
        public final ExportActivity activity;

        public ProgressListener(ExportActivity activity) {
            super(Looper.getMainLooper());
            this.outer = activity;
            this.activity = activity;
        }
    }

    /** The screen's handler as the export job reads it: the job finds the screen through it. */
    public static class ExportHandler extends ProgressListener {
        public ExportHandler(ExportActivity activity) {
            super(activity);
        }
    }

    /** The entries chosen for export. */
    public final ArrayList getExportDiaries() {
        return diaries;
    }

    public static void prepareExport(ExportActivity exportActivity, ExportReadyCallback exportReadyCallback) {
        long startMillis = exportActivity.rangeIndex == 0 ? 0L : exportActivity.startMillis;
        long endExclusive = AppUtils.addDays(1, exportActivity.endMillis);
        exportActivity.diaries = DiaryLoader.loadDiaries(exportActivity);
        if (startMillis != 0) {
            ArrayList arrayList = new ArrayList();
            for (DiaryEntry diaryEntry : (ArrayList<DiaryEntry>) exportActivity.diaries) {
                long time = diaryEntry.date;
                if (time >= startMillis && time < endExclusive) {
                    arrayList.add(diaryEntry);
                }
            }
            exportActivity.diaries = arrayList;
        }
        if (exportActivity.diaries.isEmpty()) {
            new ToastHelper().showToast(exportActivity, 0, exportActivity.getString(R.string.export_toast_3));
        } else {
            exportActivity.progressDialog = new LottieProgressDialog(exportActivity, exportActivity.diaries.size(), exportActivity.diaries.size());
            exportActivity.progressDialog.show();
            exportReadyCallback.onReady();
        }
    }

    public static void showDatePicker(ExportActivity exportActivity, boolean isStart) {
        Locale locale = LocaleHelper.get(exportActivity).locale;
        LocaleContextWrapper contextWrapper = new LocaleContextWrapper(exportActivity, locale);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(isStart ? exportActivity.startMillis : exportActivity.endMillis);
        DatePickerDialog datePickerDialog = new DatePickerDialog(contextWrapper, exportActivity.theme.getDialogTheme(),
                new ExportDateListener(exportActivity, calendar, isStart),
                calendar.get(1), calendar.get(2), calendar.get(5));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        int firstDayOfWeek2 = AppUtils.getFirstDayOfWeek2(exportActivity);
        int firstDay = 1;
        if (firstDayOfWeek2 == 1) {
            firstDay = 2;
        } else if (firstDayOfWeek2 != 2) {
            firstDay = 7;
        }
        datePicker.setFirstDayOfWeek(firstDay);
        // The start date can't pass the end date and the end date can't precede the start date
        if (isStart) {
            datePickerDialog.getDatePicker().setMaxDate(exportActivity.endMillis);
        } else {
            datePickerDialog.getDatePicker().setMinDate(exportActivity.startMillis);
        }
        datePickerDialog.show();
        Button button = datePickerDialog.getButton(-1);
        Button button2 = datePickerDialog.getButton(-2);
        if (button != null) {
            button.setText(exportActivity.getString(android.R.string.ok));
            button.setTextColor(-16777216);
        }
        if (button2 != null) {
            button2.setText(exportActivity.getString(android.R.string.cancel));
            button2.setTextColor(-16777216);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.audio_player_layout, null, false);
        int i = R.id.btSave;
        ImageView imageView = (ImageView) StringDecoder.findChildViewById(R.id.btSave, inflate);
        if (imageView != null) {
            i = R.id.btSwap;
            if (((ImageView) StringDecoder.findChildViewById(R.id.btSwap, inflate)) != null) {
                i = R.id.cloudIcon;
                ImageView imageView2 = (ImageView) StringDecoder.findChildViewById(R.id.cloudIcon, inflate);
                if (imageView2 != null) {
                    i = R.id.coverLayout;
                    RelativeLayout relativeLayout = (RelativeLayout) StringDecoder.findChildViewById(R.id.coverLayout, inflate);
                    if (relativeLayout != null) {
                        i = R.id.imageView;
                        LinearLayout linearLayout = (LinearLayout) StringDecoder.findChildViewById(R.id.imageView, inflate);
                        if (linearLayout != null) {
                            i = R.id.lineWithDots;
                            LinearLayout linearLayout2 = (LinearLayout) StringDecoder.findChildViewById(R.id.lineWithDots, inflate);
                            if (linearLayout2 != null) {
                                i = R.id.matur_movie_text;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) StringDecoder.findChildViewById(R.id.matur_movie_text, inflate);
                                if (appCompatTextView != null) {
                                    i = R.id.mixItTitle;
                                    TextView textView = (TextView) StringDecoder.findChildViewById(R.id.mixItTitle, inflate);
                                    if (textView != null) {
                                        i = R.id.positionText;
                                        TextView textView2 = (TextView) StringDecoder.findChildViewById(R.id.positionText, inflate);
                                        if (textView2 != null) {
                                            i = R.id.remainingTimeText;
                                            TextView textView3 = (TextView) StringDecoder.findChildViewById(R.id.remainingTimeText, inflate);
                                            if (textView3 != null) {
                                                i = R.id.save_movie_name;
                                                TextView textView4 = (TextView) StringDecoder.findChildViewById(R.id.save_movie_name, inflate);
                                                if (textView4 != null) {
                                                    i = R.id.separate;
                                                    TextView textView5 = (TextView) StringDecoder.findChildViewById(R.id.separate, inflate);
                                                    if (textView5 != null) {
                                                        i = R.id.shareButton;
                                                        TextView textView6 = (TextView) StringDecoder.findChildViewById(R.id.shareButton, inflate);
                                                        if (textView6 != null) {
                                                            i = R.id.shareTitle;
                                                            TextView textView7 = (TextView) StringDecoder.findChildViewById(R.id.shareTitle, inflate);
                                                            if (textView7 != null) {
                                                                i = R.id.shareTitle2;
                                                                TextView textView8 = (TextView) StringDecoder.findChildViewById(R.id.shareTitle2, inflate);
                                                                if (textView8 != null) {
                                                                    i = R.id.songContent;
                                                                    if (((ConstraintLayout) StringDecoder.findChildViewById(R.id.songContent, inflate)) != null) {
                                                                        this.binding = new ExportBinding((ConstraintLayout) inflate, imageView, imageView2, relativeLayout, linearLayout, linearLayout2, appCompatTextView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                        setContentView((ConstraintLayout) inflate);
                                                                        Locale locale = LocaleHelper.get(this).locale;
                                                                        String pattern = StringDecoder.decode("", "");
                                                                        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(locale);
                                                                        NumberFormat decimalFormat = new DecimalFormat(pattern, decimalFormatSymbols);
                                                                        this.rangeLabels = new ArrayList<>();
                                                                        this.rangeLabels.add(getString(R.string.export_dialog_1));
                                                                        ArrayList<String> arrayList = this.rangeLabels;
                                                                        Object[] objArr = new Object[1];
                                                                        objArr[0] = decimalFormat.format(7L);
                                                                        arrayList.add(getString(R.string.export_dialog_2, objArr));
                                                                        ArrayList<String> arrayList2 = this.rangeLabels;
                                                                        Object[] objArr2 = new Object[1];
                                                                        objArr2[0] = decimalFormat.format(30L);
                                                                        arrayList2.add(getString(R.string.export_dialog_2, objArr2));
                                                                        this.rangeLabels.add(getString(R.string.export_dialog_3));
                                                                        setupContentView(0);
                                                                        AdManager.register(this);
                                                                        ActivityTracker.register(this);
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
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("", "").concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initScreenName() {
        screenName = StringDecoder.decode("", "");
    }

    @Override
    public final void setupContentView(int code) {
        super.setupContentView(0);
        ColorTints.setImageFilterTheme(this.theme, this, this.binding.cloudIcon);
        this.binding.cloudIcon.setOnClickListener(new ClickListener() {
            @Override
            public final void onClicked(View view) {
                ExportActivity.this.finish();
            }
        });
        ColorTints.setTextColorRes(this, this.theme, (AppCompatTextView) this.binding.lineWithDots);
        ColorTints.setTextColorRes(this, this.theme, (TextView) this.binding.separate);
        ColorTints.setTextColorRes(this, this.theme, (TextView) this.binding.mixItTitle);
        this.binding.barView5.setTextColor(this.theme.accentColor());
        this.binding.barView5.setText(this.rangeLabels.get(this.rangeIndex));
        ((TextView) this.binding.barView2).setTextColor(this.theme.accentColor());
        ((TextView) this.binding.barView2).setText(getString(this.exportMode == 0 ? R.string.export_text_5 : R.string.export_2));
        ((TextView) this.binding.barView2).setTextDirection(LocaleHelper.isRtl(this) ? 4 : 3);
        this.binding.imageView.setVisibility(this.exportMode == 0 ? 8 : 0);
        ColorTints.tintBackground(this.theme, (LinearLayout) this.binding.positionText);
        ((LinearLayout) this.binding.positionText).setOnClickListener(new ClickListener() {
            @Override
            public final void onClicked(View view) {
                ExportActivity activity = ExportActivity.this;
                new ListChoiceDialog(activity, activity.getString(R.string.export_dialog_4), activity.rangeLabels, activity.rangeIndex, new CallbackDispatcher(activity, 16)).show();
            }
        });
        ColorTints.tintBackground(this.theme, (LinearLayout) this.binding.remainingTimeText);
        ((LinearLayout) this.binding.remainingTimeText).setOnClickListener(new ClickListener() {
            @Override
            public final void onClicked(View view) {
                ExportActivity activity = ExportActivity.this;
                new TwoOptionDialog(activity, activity.exportMode, new DialogListener(activity, 20)).show();
            }
        });
        ColorTints.tintAccent(this.theme, this.binding.matur_movie_text);
        TextView exportButton = this.binding.matur_movie_text;
        ViewStyler.applyButtonStyle(this.theme, exportButton);
        this.binding.matur_movie_text.setOnClickListener(new ClickListener() {
            @Override
            public final void onClicked(View view) {
                ExportActivity activity = ExportActivity.this;
                activity.handler.sendEmptyMessage(activity.exportMode == 0 ? 0 : 2);
            }
        });
        ColorTints.tintBackground(this.theme, this.binding.songContent);
        ColorTints.setTextColorRes(this, this.theme, (TextView) this.binding.save_movie_name);
        ColorTints.setTextColorRes(this, this.theme, (TextView) this.binding.shareTitle);
        ColorTints.setTextColorRes(this, this.theme, this.binding.shareTitle2);
        if (this.theme.dark) {
            ((TextView) this.binding.shareTitle).setBackgroundTintList(ColorStateList.valueOf(449436911));
            this.binding.shareTitle2.setBackgroundTintList(ColorStateList.valueOf(449436911));
        } else {
            ((TextView) this.binding.shareTitle).setBackgroundTintList(ColorStateList.valueOf(1388961007));
            this.binding.shareTitle2.setBackgroundTintList(ColorStateList.valueOf(1388961007));
        }
        ((TextView) this.binding.shareTitle).setOnClickListener(new ClickListener() {
            @Override
            public final void onClicked(View view) {
                ExportActivity.showDatePicker(ExportActivity.this, true);
            }
        });
        this.binding.shareTitle2.setOnClickListener(new ClickListener() {
            @Override
            public final void onClicked(View view) {
                ExportActivity.showDatePicker(ExportActivity.this, false);
            }
        });
        this.binding.shareTitle2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                ExportActivity activity = ExportActivity.this;
                ExportBinding binding = activity.binding;
                ((TextView) binding.shareTitle).setTextSize(0, binding.shareTitle2.getTextSize());
                activity.binding.shareTitle2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        refreshRange(1);
    }

    public final void refreshRange(int index) {
        this.rangeIndex = index;
        this.binding.barView5.setText(this.rangeLabels.get(index));
        this.binding.songContent.setAlpha(0.5f);
        ((TextView) this.binding.shareTitle).setEnabled(false);
        this.binding.shareTitle2.setEnabled(false);
        this.startMillis = this.endMillis = AppUtils.todayStart();
        ArrayList<DiaryEntry> diaryList = DiaryRepository.getInstance().getDiaries(this);
        int size = diaryList.size();
        if (size > 0) {
            boolean isDiarySortDefault = AppPrefs.isDiarySortDefault(this);
            this.startMillis = AppUtils.startOfDay(diaryList.get(isDiarySortDefault ? size - 1 : 0).date);
            this.endMillis = AppUtils.startOfDay(diaryList.get(!isDiarySortDefault ? size - 1 : 0).date);
        }
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    ((TextView) this.binding.shareTitle).setEnabled(true);
                    this.binding.shareTitle2.setEnabled(true);
                    this.binding.songContent.setAlpha(1.0f);
                }
            } else {
                this.startMillis = AppUtils.addDays(-29, this.endMillis);
            }
        } else {
            this.startMillis = AppUtils.addDays(-6, this.endMillis);
        }
        ((TextView) this.binding.shareTitle).setText(AppUtils.formatDateTimeOnly(this, this.startMillis));
        this.binding.shareTitle2.setText(AppUtils.formatDateTimeOnly(this, this.endMillis));
    }
}
