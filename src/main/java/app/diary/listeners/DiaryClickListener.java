package app.diary.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.diary.media.MediaFrameView;
import app.reminder.DiaryEntry;
import app.richtext.ItemUpdater;
import app.richtext.MarkerSpan;
import app.tracking.EventLogger;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import text.StringDecoder;

import java.util.HashMap;

public final class DiaryClickListener implements View.OnClickListener {

    public final int type;

    public final DiaryActivity activity;

    public DiaryClickListener(DiaryActivity diaryActivity, int type) {
        this.type = type;
        this.activity = diaryActivity;
    }

    @Override
    public final void onClick(View view) {
        DiaryActivity diaryActivity = this.activity;
        switch (this.type) {
            case 0:
                if (diaryActivity.selectedMediaView != null) {
                    if (diaryActivity.mediaEditing) {
                        diaryActivity.exitMediaEditing();
                    }
                    diaryActivity.mediaEditing = false;
                    diaryActivity.hidePanels();
                    diaryActivity.openFramePanel();
                    return;
                } else if (!diaryActivity.panelAnimating) {
                    diaryActivity.hidePanels();
                    diaryActivity.showToolPanel(6, true);
                    return;
                } else {
                    return;
                }
            case 1:
                diaryActivity.binding.panelBinding.shrinkButton.setPressed(false);
                MediaFrameView mediaFrameView = diaryActivity.selectedMediaView;
                if (mediaFrameView != null) {
                    mediaFrameView.resizeByDelta(-((int) ((mediaFrameView.maxWidth - mediaFrameView.minWidth) / mediaFrameView.sideGap)));
                    return;
                }
                return;
            case 2:
                EventLogger.logEvent(diaryActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                diaryActivity.entry.fontSize = 0;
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
                        DiaryEntry diaryEntry = diaryActivity.entry;
                        int fontSize = diaryEntry.fontSize;
                        int gravity = diaryEntry.gravity;
                        int textColor = diaryActivity.getTextColor();
                        Editable editableText = editText.getText();
                        int selectionStart = editText.getSelectionStart();
                        int selectionEnd = editText.getSelectionEnd();
                        MarkerSpan[] spans = editableText.getSpans(editText.getSelectionStart(), editText.getSelectionEnd(), MarkerSpan.class);
                        int length = spans.length;
                        int index = 0;
                        boolean found = false;
                        // A span covering the whole selection is cut out of the selection
                        while (true) {
                            if (index >= length) {
                                break;
                            }
                            MarkerSpan span = spans[index];
                            int spanStart = editableText.getSpanStart(span);
                            int spanEnd = editableText.getSpanEnd(span);
                            if (spanStart <= selectionStart && spanEnd >= selectionEnd) {
                                editableText.removeSpan(span);
                                if (spanStart < selectionStart) {
                                    editableText.setSpan(new MarkerSpan(), spanStart, selectionStart, 33);
                                }
                                if (spanEnd > selectionEnd) {
                                    editableText.setSpan(new MarkerSpan(), selectionEnd, spanEnd, 33);
                                }
                                found = true;
                                break;
                            } else {
                                if (spanStart >= selectionStart && spanEnd <= selectionEnd) {
                                    editableText.removeSpan(span);
                                }
                                index++;
                            }
                        }
                        // Otherwise the selection is marked, merged with any span touching its ends
                        if (!found) {
                            int newStart = selectionStart;
                            int newEnd = selectionEnd;
                            for (MarkerSpan span2 : editableText.getSpans(0, editableText.length(), MarkerSpan.class)) {
                                int spanStart2 = editableText.getSpanStart(span2);
                                int spanEnd2 = editableText.getSpanEnd(span2);
                                if (spanStart2 <= selectionStart && spanEnd2 >= selectionStart) {
                                    editableText.removeSpan(span2);
                                    newStart = spanStart2;
                                }
                                if (spanStart2 <= selectionEnd && spanEnd2 >= selectionEnd) {
                                    editableText.removeSpan(span2);
                                    newEnd = spanEnd2;
                                }
                            }
                            editableText.setSpan(new MarkerSpan(), newStart, newEnd, 33);
                        }
                        itemData.put(StringDecoder.decode("", ""), ItemUpdater.buildContent(diaryActivity, editableText, noType, fontSize, gravity, textColor));
                        View iconView = diaryActivity.binding.iconWeather;
                        if (!found) {
                            if (diaryActivity.theme.dark) {
                                iconView.setBackgroundResource(2131231759);
                            } else {
                                iconView.setBackgroundResource(2131231758);
                            }
                        } else {
                            iconView.setBackgroundResource(0);
                        }
                        diaryActivity.refreshItems();
                        diaryActivity.scheduleSave();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                diaryActivity.stickerPanel.toolPanel.selectTab(2, false);
                return;
            default:
                diaryActivity.stickerPanel.toolPanel.selectTab(6, false);
                return;
        }
    }
}
