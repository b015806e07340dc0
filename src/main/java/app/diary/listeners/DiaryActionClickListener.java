package app.diary.listeners;

import android.view.View;
import android.widget.EditText;

import app.diary.media.MediaFrameView;
import app.richtext.ItemUpdater;
import app.reminder.DiaryEntry;
import app.tracking.EventLogger;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.HashMap;

import text.StringDecoder;

public final class DiaryActionClickListener implements View.OnClickListener {
    public final int mode;
    public final DiaryActivity activity;

    public DiaryActionClickListener(DiaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        DiaryActivity activity = this.activity;
        switch (mode) {
            case 1:
                String LOG_TAG = DiaryActivity.LOG_TAG;
                activity.getClass();
                String EVENT_PHOTO_ADD = StringDecoder.decode("", "");
                String LABEL_ENTRY_EDITOR = StringDecoder.decode("", "");
                EventLogger.logEvent(activity, EVENT_PHOTO_ADD, LABEL_ENTRY_EDITOR);
                activity.entry.gravity = 2;
                activity.updateTextAlign(true);
                activity.updateAlignButtons();
                return;
            case 2:
                activity.binding.mediaLayout.setVisibility(8);
                View view1 = activity.focusedEditText;
                if (view1 != null) {
                    Object tag = view1.getTag();
                    if (tag instanceof Integer) {
                        Integer index = (Integer) tag;
                        HashMap<String, Object> map = activity.getItemData(index);
                        int mediaId = (Integer) map.get(StringDecoder.decode("", ""));
                        EditText current = activity.focusedEditText;
                        boolean isNew = (mediaId == -1);
                        DiaryEntry entry = activity.entry;
                        DiaryActivity diaryActivity = activity;
                        boolean d = ItemUpdater.applyStyle(diaryActivity, map, current, 2, isNew, entry.fontSize, entry.gravity, activity.getTextColor());
                        int i = d ? (activity.config.isLight() ? R.drawable.bg_item_selected_light : R.drawable.bg_item_selected_dark) : 0;
                        activity.binding.panel.setBackgroundResource(i);
                        activity.recordEdit();
                        activity.updateSaveState();
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                return;
            case 3:
                activity.stickerPanel.toolPanel.selectTab(1, false);
                if (activity.stickerPanel.tabPager.getAdapter() != null) {
                    activity.stickerPanel.tabPager.getAdapter().notifyDataSetChanged();
                    return;
                }
                return;
            default:
                activity.stickerPanel.toolPanel.selectTab(5, false);
                return;
            case 0:
                activity.binding.footer.frameButton.setPressed(false);
                MediaFrameView mediaFrameView = activity.selectedMedia;
                if (mediaFrameView != null) {
                    float f = mediaFrameView.maxWidth - mediaFrameView.minWidth;
                    int i3 = (int) (f / mediaFrameView.sideGap);
                    mediaFrameView.resizeByDelta(i3);
                    return;
                }
                return;
        }
    }
}
