package app.dialog;

import app.analytics.AppUtils;
import common.PrivacyCallback;

import app.ads.TimeSetCallback;
import app.callback.TaskRunnable;
import app.tracking.EventLogger;
import app.util5.ColorTints;
import app.export.ui.TwoOptionDialog;
import app.paint.support.ChartHolder;
import app.paint.support.PaintDialog;

import lock.LockSettings;

import app.log.DebugLog;

import config.FeedbackDialog;

import feedback.FeedbackPanel;

import controller.ChipController;
import controller.SpinnerPopupController;

import app.handlers.AppHandlers;

import privacy.PrivacyDialog;

import text.StringDecoder;

import app.reminder.DiaryEntry;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;

import com.my.target.I0_2;
import com.my.target.T_2;
import com.my.target.U_2;
import com.my.target.a0_2;
import com.my.target.l0_2;
import com.my.target.s0_2;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.guide.GuideFunctionActivity;
import diary.journal.lock.mood.daily.activity.iap.IapDiscountActivity;
import diary.journal.lock.mood.daily.activity.setting.PasscodeActivity;
import diary.journal.lock.mood.daily.activity.setting.PasscodeEditActivity;
import diary.journal.lock.mood.daily.activity.setting.ReminderActivity;

import java.lang.ref.Reference;
import java.util.Calendar;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int hourValue = 0;
        switch (this.kind) {
            case 0:
                MessageDialog2 messageDialog = (MessageDialog2) this.target;
                MessageDialog2.MessageButtonListener messageButtonListener = messageDialog.buttonListener;
                if (messageButtonListener != null) {
                    messageButtonListener.onNegativeClick(view);
                }
                messageDialog.dismiss();
                return;
            case 1:
                PromptDialog.onNegativeClick((PromptDialog) this.target);
                return;
            case 2:
                MoodInfoDialog moodInfoDialog = (MoodInfoDialog) this.target;
                DiaryActivity diaryActivity = moodInfoDialog.listener.outer;
                if (!diaryActivity.isBusy) {
                    diaryActivity.hideKeyboard();
                    EventLogger.logEvent(diaryActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    DiaryEntry diaryEntry = diaryActivity.currentEntry;
                    if (diaryEntry != null) {
                        diaryEntry.status = StringDecoder.decode("", "");
                    }
                    diaryActivity.isEditing = false;
                    DiaryActivity.saveDiary(diaryActivity);
                    diaryActivity.closeEditor(-1, true);
                }
                moodInfoDialog.dismiss();
                return;
            case 3:
                DetailDialog detailDialog = (DetailDialog) this.target;
                EventLogger.logEvent(detailDialog.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                PasscodeEditActivity.start(detailDialog.activity, 12, 0);
                detailDialog.dismiss();
                return;
            case 4:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                confirmDialog.listener.onConfirm();
                confirmDialog.dismiss();
                return;
            case 5:
                PopupBinding popupBinding = (PopupBinding) this.target;
                PopupBinding.Listener popupListener = popupBinding.listener;
                if (popupListener != null) {
                    popupListener.onSelected(popupBinding.selectedValue);
                }
                popupBinding.dismiss();
                return;
            case 6:
                TimePickerDialog2 timePickerDialog2 = (TimePickerDialog2) this.target;
                if (timePickerDialog2.is24Hour) {
                    timePickerDialog2.calendar.set(Calendar.HOUR_OF_DAY, timePickerDialog2.hour);
                } else {
                    Calendar calendar = timePickerDialog2.calendar;
                    int selectedHour = timePickerDialog2.hour;
                    // 12 o'clock is stored as hour 0 of the half-day
                    if (selectedHour != 12) {
                        hourValue = selectedHour;
                    }
                    calendar.set(Calendar.HOUR, hourValue);
                    timePickerDialog2.calendar.set(Calendar.AM_PM, timePickerDialog2.amPmIndex);
                }
                timePickerDialog2.calendar.set(Calendar.MINUTE, timePickerDialog2.minute);
                timePickerDialog2.calendar.set(Calendar.SECOND, 0);
                timePickerDialog2.calendar.set(Calendar.MILLISECOND, 0);
                TimeSetCallback callback = timePickerDialog2.reminderSink;
                if (callback != null) {
                    long timeInMillis = timePickerDialog2.calendar.getTimeInMillis();
                    int reminderDefault = ReminderActivity.DEFAULT_VALUE;
                    ReminderActivity reminderActivity = (ReminderActivity) callback.activity;
                    reminderActivity.getClass();
                    Calendar reminderCalendar = (Calendar) callback.calendar;
                    reminderCalendar.setTimeInMillis(timeInMillis);
                    reminderActivity.setHour(reminderCalendar.get(11));
                    reminderActivity.setMinute(reminderCalendar.get(12));
                    ColorTints.tintText(reminderActivity, reminderActivity.theme, reminderActivity.timeText);
                    reminderActivity.timeText.setText(AppUtils.formatTimeOfDay(reminderActivity, reminderActivity.getHour(), reminderActivity.getMinute()));
                }
                view.postDelayed(new TaskRunnable(timePickerDialog2, 4), 150L);
                return;
            case 7:
                T_2.a_2 clickListener = ((com.my.target.n_2) this.target).p;
                if (clickListener != null) {
                    ((com.my.target.A_2.b_2) clickListener).a(1);
                    return;
                }
                return;
            case 8:
                I0_2.a_2 bannerListener = ((a0_2) this.target).A_3;
                if (bannerListener != null) {
                    bannerListener.c();
                    return;
                }
                return;
            case 9:
                l0_2 mediaController = ((s0_2) this.target).o;
                Reference<Context> reference = mediaController.t;
                Context context = reference != null ? reference.get() : null;
                if (context == null) {
                    context = view.getContext();
                }
                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                if (audioManager != null) {
                    audioManager.requestAudioFocus(mediaController.d, 3, 2);
                }
                if (!mediaController.w) {
                    if (mediaController.q == 1) {
                        mediaController.q = 4;
                    }
                    try {
                        new U_2(mediaController, context).show();
                        mediaController.n = true;
                        return;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        DebugLog.log(null, "Unable to start video dialog! Check myTarget MediaAdView, maybe it was created with non-Activity context");
                        mediaController.c();
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                ConfirmDialog editorDialog = (ConfirmDialog) this.target;
                editorDialog.listener.onConfirm();
                editorDialog.dismiss();
                return;
            case 11:
                TwoOptionDialog twoOptionDialog = (TwoOptionDialog) this.target;
                twoOptionDialog.selectedIndex = 1;
                ((RadioButton) twoOptionDialog.binding.firstOption).setChecked(false);
                ((RadioButton) twoOptionDialog.binding.secondOption).setChecked(true);
                return;
            case 12:
                ((ChartHolder) this.target).dismiss();
                return;
            case 13:
                PaintDialog paintDialog = (PaintDialog) this.target;
                paintDialog.delegate.outer.finish();
                paintDialog.dismiss();
                return;
            case 14:
                FeedbackActivity.m(((FeedbackPanel) this.target).callback.activity, false, -1);
                return;
            case 15:
                ChipController chipController = (ChipController) this.target;
                EditText editText = chipController.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    chipController.refresh();
                    return;
                }
                return;
            case 16:
                ((SpinnerPopupController) this.target).togglePopup();
                return;
            case 17:
                ((FeedbackDialog) this.target).dismiss();
                return;
            case 18:
                PrivacyDialog privacyDialog = (PrivacyDialog) this.target;
                Handler handler = AppHandlers.mainHandler;
                PrivacyCallback privacyCallback = new PrivacyCallback(privacyDialog);
                AppHandlers.execute(privacyDialog.host, privacyCallback);
                return;
            case 19:
                int defaultPage = GuideFunctionActivity.defaultPage;
                ((GuideFunctionActivity) this.target).goToNextPage(false);
                return;
            case 20:
                int requestCode = IapDiscountActivity.DEFAULT_STATE;
                ((IapDiscountActivity) this.target).finish();
                return;
            default:
                PasscodeActivity passcodeActivity = (PasscodeActivity) this.target;
                if (passcodeActivity.passcodeSwitch.isChecked()) {
                    EventLogger.logEvent(passcodeActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    PasscodeEditActivity.start(passcodeActivity, 40001, 0);
                    passcodeActivity.passcodeSwitch.setChecked(false);
                } else {
                    EventLogger.logEvent(passcodeActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    LockSettings.getInstance(passcodeActivity).setPasscodeEnabled(passcodeActivity, false);
                    passcodeActivity.updatePasscodeState(false);
                }
                return;
        }
    }
}
