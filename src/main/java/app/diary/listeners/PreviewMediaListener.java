package app.diary.listeners;

import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;

import app.diary.media.MediaFrameView;
import app.frame.JsonState;
import app.reminder.BackupFile;

import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity;
import diary.journal.lock.mood.daily.activity.diary.video.ViewVideoActivity;

import text.StringDecoder;

public final class PreviewMediaListener implements MediaFrameView.ScaleLayoutListener {
    public final DiaryPreviewActivity activity;

    public PreviewMediaListener(DiaryPreviewActivity diaryPreviewActivity) {
        this.activity = diaryPreviewActivity;
    }

    @Override
    public void onEditEnd() {
    }

    @Override
    public void onEditStart() {
    }

    @Override
    public void onSelectChanged(MediaFrameView audioController, boolean z) {
        String ENTRY_ID = DiaryPreviewActivity.EXTRA_ENTRY_ID;
        DiaryPreviewActivity activity = this.activity;
        activity.clearSelection();
        MediaFrameView controller = activity.audioController;
        if (controller != null && !controller.equals(audioController)) {
            activity.audioController.stopMedia();
        }
        activity.audioController = audioController;
    }

    @Override
    public void onFocusLost() {
    }

    @Override
    public void onSizeChanged(MediaFrameView scaleLayout) {
    }

    @Override
    public void onMoved(MediaFrameView scaleLayout) {
    }

    @Override
    public void onFrameChanged(MediaFrameView scaleLayout, JsonState state) {
    }

    @Override
    public void onPlayRequested() {
    }

    @Override
    public void onTextEdited(Editable editable, MediaFrameView scaleLayout) {
    }

    @Override
    public void onTextFocusChanged(EditText editText, boolean hasFocus) {
    }

    @Override
    public void onDeleteRequested(MediaFrameView scaleLayout) {
    }

    @Override
    public void onScaleRequested(MediaFrameView scaleLayout) {
        DiaryPreviewActivity activity = this.activity;
        if (activity.transitioning) {
            return;
        }
        activity.pausePlayback();

        if (scaleLayout.getDiaryMediaFile().encrypted) {
            BackupFile backupFile = scaleLayout.getDiaryMediaFile();
            String EXTRA_ENCRYPTED = ViewVideoActivity.EXTRA_ENCRYPTED;
            Intent intent = new Intent(activity, ViewVideoActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), backupFile.name);
            intent.putExtra(ViewVideoActivity.EXTRA_PATH, backupFile.getNameWithSuffix());
            intent.putExtra(ViewVideoActivity.EXTRA_NAME, backupFile.getName());
            intent.putExtra(ViewVideoActivity.EXTRA_ENCRYPTED, false);
            activity.startActivity(intent);
            return;
        }
    }
}
