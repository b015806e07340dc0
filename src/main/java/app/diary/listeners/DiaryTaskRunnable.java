package app.diary.listeners;

import app.binding.DiaryEditBinding;
import app.cloud.ActionRecorder;
import app.util5.PrefsHelper;
import app.log.DebugLog;
import app.dialog.MoodDialog;
import app.tracking.EventLogger;
import app.util3.AnalyticsLogger;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import text.StringDecoder;

public final class DiaryTaskRunnable implements Runnable {
    public final int type;

    public final DiaryActivity activity;

    public DiaryTaskRunnable(DiaryActivity diaryActivity, int type) {
        this.type = type;
        this.activity = diaryActivity;
    }

    @Override
    public final void run() {
        DiaryActivity diaryActivity = this.activity;
        switch (this.type) {
            case 0:
                new MoodDialog(diaryActivity, diaryActivity.entry, StringDecoder.decode("", ""), diaryActivity.new MoodShowCallback()).show();
                diaryActivity.moodDialogShown = true;
                return;
            case 1:
                DiaryEditBinding diaryEditBinding = diaryActivity.binding;
                diaryEditBinding.contentLayout.setMinimumHeight(diaryEditBinding.scrollContainer.getMeasuredHeight());
                return;
            case 2:
                diaryActivity.refreshEditor();
                return;
            case 3:
                int launchSource = diaryActivity.launchSource;
                if (launchSource == 4) {
                    EventLogger.logEvent(diaryActivity, PrefsHelper.getLaunchLabel(diaryActivity), StringDecoder.decode("", ""));
                    EventLogger.logEvent(diaryActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    String eventName = StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    AnalyticsLogger.logEvent(diaryActivity, eventName);
                } else if (launchSource == 1) {
                    EventLogger.logEvent(diaryActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                ActionRecorder.record(diaryActivity, StringDecoder.decode("", ""));
                diaryActivity.saveEventLogged = true;
                return;
            default:
                try {
                    if (diaryActivity.entry == null) {
                        return;
                    }
                    DebugLog.log(diaryActivity, diaryActivity.logTag, StringDecoder.decode("", ""));
                    diaryActivity.saveDraft(true);
                    long entryId = diaryActivity.entry.entryId;
                    PrefsHelper.getPrefs(diaryActivity).edit().putLong("sp_need_check_draft_photo", entryId).apply();
                    diaryActivity.lastSaveTime = System.currentTimeMillis();
                    diaryActivity.hasUnsavedChanges = false;
                    DebugLog.log(diaryActivity, diaryActivity.logTag, StringDecoder.decode("", ""));
                } catch (Exception e) {
                    DebugLog.log(diaryActivity, diaryActivity.logTag, StringDecoder.decode("", "") + e.getMessage());
                    e.printStackTrace();
                } finally {
                    // The save attempt is over, whatever its outcome
                    if (diaryActivity.saveState == DiaryActivity.SaveState.SAVING) {
                        diaryActivity.saveState = DiaryActivity.SaveState.IDLE;
                    }
                }
                return;
        }
    }
}
