package app.callback;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import app.base.BaseFragment;
import app.cloud.AppPrefs;
import app.dialog.ChoiceDialog;
import app.dialog.SyncSuccessDialog;
import app.editor.RecordingDialog;
import app.passcode.PasscodeEmailFragment;
import app.passcode.VerifyCodeFragment;
import calendar.MonthYearPickerDialog;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity;
import diary.journal.lock.mood.daily.activity.diary.export.ExportActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;
import diary.journal.lock.mood.daily.activity.setting.TimeAndDateActivity;
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleListenerHost;
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity;
import diary.journal.lock.mood.daily.frgment.calendar.CalendarFragment;
import diary.journal.lock.mood.daily.view.NumberPickerView;
import text.StringDecoder;

/**
 * Callback shared by several dialogs, fragments and pickers; kind selects the behaviour and target
 * is the object it acts on (some holders only keep target, e.g. the reminder's day list).
 */
public final class DialogListener implements BaseFragment.CompletionListener, RecordingDialog.OnStopListener,
        RecycleListenerHost.RecycleListener, NumberPickerView.OnValueChangeListener,
        SyncSuccessDialog.SyncSuccessListener, ChoiceDialog.OnChoiceSelectedListener {

    public final Object target;
    public final int kind;

    public DialogListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The sync success dialog's button on the sync screen: it goes on to the premium offer. */
    @Override
    public void onConfirm() {
        SyncSettingActivity activity = (SyncSettingActivity) this.target;
        IapActivity.Companion.launch(activity, 9, StringDecoder.decode("", ""));
    }

    /** Back pressed while a passcode fragment is showing. */
    @Override
    public void onDone() {
        if (this.kind == 3) {
            ((PasscodeEmailFragment) this.target).handleBack();
        } else {
            // Same as the screen's own back arrow.
            View view = ((VerifyCodeFragment) this.target).getView();
            View back = view == null ? null : view.findViewById(R.id.backButton);
            if (back != null) {
                back.performClick();
            }
        }
    }

    /** Saving from the recorder's save/continue overlay keeps the recording made so far. */
    @Override
    public void onStop() {
        RecordingDialog dialog = (RecordingDialog) this.target;
        dialog.callback.handleRecordedFile(dialog.outputFile, dialog.pausedElapsed);
        dialog.dismiss();
    }

    /** The opened entry was deleted: its preview closes. */
    @Override
    public void onComplete(ArrayList list) {
        DiaryPreviewActivity activity = (DiaryPreviewActivity) this.target;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /** The month picker's year wheel moved. */
    @Override
    public void onValueChanged(int newVal) {
        ((MonthYearPickerDialog) this.target).selectedYear = newVal;
    }

    /** The date format chosen on the time and date screen. */
    @Override
    public void onChoiceSelected(int position) {
        TimeAndDateActivity activity = (TimeAndDateActivity) this.target;
        AppPrefs.saveInt(activity, position, "diary_date_type");
        activity.dateIndex = position;
        activity.getDateText().setText(activity.dateOptions.get(position));
    }

    /** The month picker's choice: the calendar shows that month. */
    public void onMonthSelected(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        ((CalendarFragment) this.target).showDate(calendar.getTimeInMillis());
    }

    /** The export format chosen in the two-option dialog: 0 text only, 1 with pictures. */
    public void onOptionSelected(int index) {
        ExportActivity activity = (ExportActivity) this.target;
        activity.exportMode = index;
        ((TextView) activity.binding.barView2).setText(activity.getString(index == 0 ? R.string.export_text_5 : R.string.export_2));
        activity.binding.imageView.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
    }
}
