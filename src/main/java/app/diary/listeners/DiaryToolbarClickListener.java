package app.diary.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.diary.media.MediaFrameView;
import app.frame.FrameHelper;
import app.reminder.DiaryEntry;
import app.result.ResultLauncher;
import app.richtext.ItemUpdater;
import app.tracking.EventLogger;
import billing2.BillingHelper;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;
import text.StringDecoder;

import java.util.HashMap;

public final class DiaryToolbarClickListener implements View.OnClickListener {

    public final int type;

    public final DiaryActivity activity;

    public DiaryToolbarClickListener(DiaryActivity diaryActivity, int type) {
        this.type = type;
        this.activity = diaryActivity;
    }

    @Override
    public final void onClick(View view) {
        DiaryActivity diaryActivity = this.activity;
        switch (this.type) {
            case 0:
                if (BillingHelper.hasMissingSkus() || !diaryActivity.needsPremium()) {
                    if (!BillingHelper.hasMissingSkus()) {
                        MediaFrameView mediaFrameView = diaryActivity.selectedMediaView;
                        if (mediaFrameView != null) {
                            if (FrameHelper.isFrameSelected(mediaFrameView.getFrame())) {
                                EventLogger.logEvent(diaryActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                ResultLauncher<Intent> resultLauncher = diaryActivity.purchaseLauncher;
                                String source = StringDecoder.decode("", "");
                                String scene = StringDecoder.decode("", "");
                                IapActivity.Companion.startWithLauncherAndSource(diaryActivity, 6, resultLauncher, source, scene);
                                return;
                            }
                        }
                    }
                    if (diaryActivity.selectedMediaView != null) {
                        if (diaryActivity.mediaEditing) {
                            diaryActivity.exitMediaEditing();
                        }
                        diaryActivity.hidePanels();
                        diaryActivity.openFramePanel();
                        return;
                    } else if (!diaryActivity.panelAnimating) {
                        diaryActivity.hidePanels();
                        diaryActivity.showToolPanel(7, true);
                        return;
                    } else {
                        return;
                    }
                } else {
                    EventLogger.logEvent(diaryActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    ResultLauncher<Intent> resultLauncher2 = diaryActivity.purchaseLauncher;
                    String source2 = StringDecoder.decode("", "");
                    String scene2 = StringDecoder.decode("", "");
                    IapActivity.Companion.startWithLauncherAndSource(diaryActivity, 5, resultLauncher2, source2, scene2);
                    return;
                }
            case 1:
                EventLogger.logEvent(diaryActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                diaryActivity.entry.gravity = 0;
                diaryActivity.applyGravity(true);
                diaryActivity.markChanged();
                return;
            case 2:
                EventLogger.logEvent(diaryActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                diaryActivity.entry.fontSize = 1;
                diaryActivity.applyFontSize(true);
                diaryActivity.markChanged();
                return;
            case 3:
                diaryActivity.binding.bottomBarLayout.setVisibility(8);
                View focusedView = diaryActivity.focusedEditText;
                if (focusedView != null) {
                    Object tag = focusedView.getTag();
                    if (tag instanceof Integer) {
                        HashMap<String, Object> itemData = diaryActivity.getItemData((Integer) tag);
                        int intValue = ((Integer) itemData.get(StringDecoder.decode("", ""))).intValue();
                        EditText editText = diaryActivity.focusedEditText;
                        boolean noType = intValue == -1;
                        int textStyle = diaryActivity.textStyle;
                        DiaryEntry diaryEntry = diaryActivity.entry;
                        ItemUpdater.applyStyle(diaryActivity, itemData, editText, noType, textStyle, diaryEntry.fontSize, diaryEntry.gravity, diaryActivity.getTextColor(), true);
                        diaryActivity.textStyle = ItemUpdater.detectStyle(diaryActivity, diaryActivity.focusedEditText, intValue == -1, diaryActivity.entry.fontSize);
                        diaryActivity.updateStyleButtons();
                        diaryActivity.refreshItems();
                        diaryActivity.scheduleSave();
                        return;
                    }
                    return;
                }
                return;
            default:
                diaryActivity.stickerPanel.toolPanel.selectTab(7, false);
                return;
        }
    }
}
