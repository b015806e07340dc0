package app.diary.listeners;

import android.view.View;

import app.frame.FrameHelper;
import app.frame.JsonState;
import app.util5.PrefsHelper2;
import click.ClickListener;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

import text.StringDecoder;
import ui.window.PermissionHelper;

public final class MediaAttachClickListener extends ClickListener {
    public final DiaryActivity activity;

    public MediaAttachClickListener(DiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        DiaryActivity activity = this.activity;
        activity.binding.footer.mediaButton.setPressed(false);
        if (activity.selectedMedia != null) {
            CopyOnWriteArrayList<JsonState> states = FrameHelper.states;
            if (FrameHelper.hasStoragePermission(activity)) {
                File file = new File(activity.selectedMedia.getDiaryMediaFile().getNameWithSuffix());
                FrameHelper.saveToGallery(activity, file, false);
                return;
            }
            String permission = StringDecoder.decode("", "");
            boolean hasPermission = PermissionHelper.hasPermission(activity, permission);
            if (PrefsHelper2.isFlagEnabled(activity) || hasPermission) {
                PrefsHelper2.disableFlag(activity);
                PermissionHelper.requestPermissions(activity, new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")}, 2007);
            } else {
                FrameHelper.showConfirmDialog(activity);
            }
        }
    }
}
