package app.diary.listeners;

import app.analytics.CertData;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.reminder.DiaryEntry;
import app.span.EntrySpan;
import app.richtext.ItemUpdater;
import text.StringDecoder;
import app.util5.ToastHelper;
import app.analytics.AppUtils;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;

import java.util.HashMap;

public final class ContentTextWatcher implements TextWatcher {
    public final int index;
    public final DiaryActivity activity;
    public final CertData binding;
    public int previousLength = 0;

    public ContentTextWatcher(DiaryActivity diaryActivity, int i, CertData certData) {
        this.activity = diaryActivity;
        this.index = i;
        this.binding = certData;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int position;
        int itemIndex = this.index;
        DiaryActivity diaryActivity = this.activity;
        try {
            int maxLength = 50000 - DiaryActivity.getOtherContentLength(diaryActivity, itemIndex);
            int length = editable.length();
            CertData certData = this.binding;
            EditText editText = (DeleteListenerEditText) certData.editText;
            if (length > maxLength) {
                int truncateGraphemes = AppUtils.truncateGraphemes(maxLength, String.valueOf(editable));
                if (editable.length() > truncateGraphemes) {
                    new ToastHelper().showToast(diaryActivity, 0, diaryActivity.getString(2131886424));
                }
                editable.delete(truncateGraphemes, editable.length());
                editText.setSelection(editable.length());
            } else if (!TextUtils.equals(editable.toString(), (String) diaryActivity.getItemData(itemIndex).get(StringDecoder.decode("", "")))) {
                int selectionStart = editText.getSelectionStart();
                int newLength = editable.length();
                int oldLength = this.previousLength;
                int delta = newLength - oldLength;
                if (delta < 0) {
                    DiaryActivity.refreshSpans(diaryActivity, editable, selectionStart);
                } else if (delta == 1) {
                    // A single line break was typed
                    if (selectionStart > 0 && editable.charAt(selectionStart - 1) == 10) {
                        EntrySpan span = ItemUpdater.findSpanAt(editText, selectionStart - 1);
                        if (span == null) {
                            EntrySpan nextSpan = ItemUpdater.findSpanAt(editText, selectionStart);
                            if (nextSpan != null) {
                                EditText editText2 = diaryActivity.currentEditText;
                                if (editText2 != null) {
                                    editable.removeSpan(nextSpan);
                                    Object tag = diaryActivity.currentEditText.getTag();
                                    if (tag instanceof Integer) {
                                        HashMap<String, Object> itemData = diaryActivity.getItemData(((Integer) tag).intValue());
                                        EditText editText3 = diaryActivity.currentEditText;
                                        EntrySpan.SpanStyle spanStyle = nextSpan.style;
                                        DiaryEntry entry = diaryActivity.diaryEntry;
                                        ItemUpdater.applyStyle(diaryActivity, itemData, editText3, spanStyle, entry.fontSize, entry.gravity, diaryActivity.getTextColor(), diaryActivity.currentEditText.getSelectionStart(), true);
                                    }
                                }
                            }
                        } else {
                            EditText editText4 = diaryActivity.currentEditText;
                            if (editText4 != null) {
                                DiaryEntry entry2 = diaryActivity.diaryEntry;
                                int fontSize = entry2.fontSize;
                                int gravity = entry2.gravity;
                                int textColor = diaryActivity.getTextColor();
                                Editable text = editText4.getText();
                                int spanStart = text.getSpanStart(span);
                                int selectionStart2 = editText4.getSelectionStart();
                                if (selectionStart2 - spanStart > 1) {
                                    // Close the span just before the inserted line break
                                    text.removeSpan(span);
                                    text.setSpan(new EntrySpan(diaryActivity, span.style, fontSize, gravity, textColor, false), spanStart, selectionStart2 - 1, 34);
                                }
                                Object tag2 = diaryActivity.currentEditText.getTag();
                                if (tag2 instanceof Integer) {
                                    EditText editText5 = diaryActivity.currentEditText;
                                    EntrySpan.SpanStyle spanStyle2 = span.style;
                                    DiaryEntry entry3 = diaryActivity.diaryEntry;
                                    ItemUpdater.applyStyle(diaryActivity, diaryActivity.getItemData(((Integer) tag2).intValue()), editText5, spanStyle2, entry3.fontSize, entry3.gravity, diaryActivity.getTextColor(), diaryActivity.currentEditText.getSelectionStart(), true);
                                }
                            }
                        }
                    } else {
                        DiaryActivity.refreshSpans(diaryActivity, editable, selectionStart);
                    }
                } else if (delta > 1 && oldLength > 0) {
                    // Several characters were inserted; check whether they contain a line break
                    boolean hasLineBreak = false;
                    for (int i = selectionStart - delta; i < selectionStart; i++) {
                        if (editable.charAt(i) == 10) {
                            hasLineBreak = true;
                        }
                    }
                    if (hasLineBreak) {
                        if (selectionStart == delta) {
                            position = selectionStart;
                        } else if (selectionStart != editable.length()) {
                            position = selectionStart;
                            selectionStart = selectionStart - delta - 1;
                        } else {
                            selectionStart = this.previousLength - 1;
                            position = selectionStart;
                        }
                        EntrySpan found = ItemUpdater.findSpanAt(editText, selectionStart);
                        if (found == null && selectionStart != position) {
                            found = ItemUpdater.findSpanAt(editText, position);
                        } else {
                            position = selectionStart;
                        }
                        EntrySpan entrySpan = found;
                        if (entrySpan != null) {
                            EditText editText6 = diaryActivity.currentEditText;
                            if (editText6 != null) {
                                Object tag3 = editText6.getTag();
                                if (tag3 instanceof Integer) {
                                    EditText editText7 = diaryActivity.currentEditText;
                                    EntrySpan.SpanStyle spanStyle3 = entrySpan.style;
                                    DiaryEntry entry4 = diaryActivity.diaryEntry;
                                    ItemUpdater.applyStyle(diaryActivity, diaryActivity.getItemData(((Integer) tag3).intValue()), editText7, spanStyle3, entry4.fontSize, entry4.gravity, diaryActivity.getTextColor(), position, false);
                                    EditText editText8 = diaryActivity.currentEditText;
                                    EntrySpan.SpanStyle spanStyle4 = entrySpan.style;
                                    DiaryEntry entry5 = diaryActivity.diaryEntry;
                                    ItemUpdater.applyStyle(diaryActivity, diaryActivity.getItemData(((Integer) tag3).intValue()), editText8, spanStyle4, entry5.fontSize, entry5.gravity, diaryActivity.getTextColor(), position, false);
                                }
                            }
                        }
                    } else {
                        DiaryActivity.refreshSpans(diaryActivity, editable, selectionStart);
                    }
                }
                diaryActivity.markEdited();
                diaryActivity.getItemData(itemIndex).put(StringDecoder.decode("", ""), editable.toString());
                HashMap<String, Object> itemData2 = diaryActivity.getItemData(itemIndex);
                DiaryEntry entry6 = diaryActivity.diaryEntry;
                itemData2.put(StringDecoder.decode("", ""), ItemUpdater.serializeSpans(diaryActivity, editable, false, entry6.fontSize, entry6.gravity, diaryActivity.getTextColor()));
                Handler handler = diaryActivity.mainHandler;
                handler.removeMessages(19);
                handler.sendEmptyMessageDelayed(19, 1000);
            }
            diaryActivity.refreshContentState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.previousLength = charSequence.length();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
