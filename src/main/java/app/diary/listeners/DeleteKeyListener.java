package app.diary.listeners;

import app.analytics.CertData;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import text.StringDecoder;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeleteKeyListener implements View.OnKeyListener {
    public final int index;
    public final CertData binding;
    public final DiaryActivity activity;

    public DeleteKeyListener(DiaryActivity diaryActivity, int i, CertData certData) {
        this.activity = diaryActivity;
        this.index = i;
        this.binding = certData;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        Throwable error;
        int itemIndex = this.index;
        String tag = DiaryActivity.TAG;
        DiaryActivity diaryActivity = this.activity;
        diaryActivity.getClass();
        // Only KEYCODE_DEL on ACTION_DOWN is handled
        if (keyCode != 67 || keyEvent.getAction() != 0) {
            return false;
        }
        try {
            HashMap<String, Object> previousItem = diaryActivity.getItemData(itemIndex - 1);
            int previousKind = ((Integer) previousItem.get(StringDecoder.decode("", ""))).intValue();
            String previousJson = (String) previousItem.get(StringDecoder.decode("", ""));
            HashMap<String, Object> nextItem = diaryActivity.getItemData(itemIndex + 1);
            int nextKind = ((Integer) nextItem.get(StringDecoder.decode("", ""))).intValue();
            String nextJson = (String) nextItem.get(StringDecoder.decode("", ""));
            EditText editText = (DeleteListenerEditText) this.binding.editText;
            if (previousKind == -1) {
                if (editText.getSelectionStart() == editText.getSelectionEnd() && editText.getSelectionStart() == 0) {
                    if (editText.getText().toString().startsWith("\n")) {
                        editText.getText().delete(0, 1);
                        diaryActivity.rebuildItemsFrom(0);
                        diaryActivity.focusItem(0, true);
                    } else {
                        diaryActivity.focusItem(0, true);
                    }
                }
                return false;
            }
            LinkedHashMap linkedHashMap = diaryActivity.itemViews;
            if (previousKind == 2 && nextKind == 2) {
                int length = new JSONArray((String) previousItem.get(StringDecoder.decode("", ""))).length();
                if (TextUtils.isEmpty(editText.getText())) {
                    if (length == 1) {
                        if (new JSONArray((String) nextItem.get(StringDecoder.decode("", ""))).length() == 1) {
                            JSONArray merged = new JSONArray(previousJson);
                            merged.put(new JSONArray(nextJson).getJSONObject(0));
                            previousItem.put(StringDecoder.decode("", ""), merged.toString());
                            diaryActivity.items.remove(itemIndex);
                            diaryActivity.items.remove(itemIndex);
                            diaryActivity.rebuildItemsFrom(itemIndex - 1);
                        } else {
                            HashMap<String, Object> followingItem = diaryActivity.getItemData(itemIndex + 2);
                            if (((Integer) followingItem.get(StringDecoder.decode("", ""))).intValue() == 2) {
                                String followingJson = (String) followingItem.get(StringDecoder.decode("", ""));
                                int followingCount = new JSONArray((String) followingItem.get(StringDecoder.decode("", ""))).length();
                                JSONArray merged = new JSONArray(previousJson);
                                JSONArray nextValues = new JSONArray(nextJson);
                                JSONObject moved = nextValues.getJSONObject(0);
                                nextValues.remove(0);
                                merged.put(moved);
                                previousItem.put(StringDecoder.decode("", ""), merged.toString());
                                JSONArray followingValues = new JSONArray(followingJson);
                                JSONObject movedFollowing = followingValues.getJSONObject(0);
                                if (followingCount == 1) {
                                    nextValues.put(movedFollowing);
                                    nextItem.put(StringDecoder.decode("", ""), nextValues.toString());
                                    diaryActivity.items.remove(itemIndex);
                                    diaryActivity.items.remove(itemIndex + 1);
                                } else {
                                    followingValues.remove(0);
                                    followingItem.put(StringDecoder.decode("", ""), followingValues.toString());
                                    nextValues.put(movedFollowing);
                                    nextItem.put(StringDecoder.decode("", ""), nextValues.toString());
                                    diaryActivity.items.remove(itemIndex);
                                }
                                diaryActivity.rebuildItemsFrom(itemIndex - 1);
                            } else {
                                JSONArray merged = new JSONArray(previousJson);
                                JSONArray nextValues = new JSONArray(nextJson);
                                JSONObject moved = nextValues.getJSONObject(0);
                                nextValues.remove(0);
                                nextItem.put(StringDecoder.decode("", ""), nextValues.toString());
                                merged.put(moved);
                                previousItem.put(StringDecoder.decode("", ""), merged.toString());
                                diaryActivity.items.remove(itemIndex);
                                diaryActivity.rebuildItemsFrom(itemIndex - 1);
                            }
                        }
                    } else {
                        diaryActivity.items.remove(itemIndex);
                        diaryActivity.rebuildItemsFrom(itemIndex);
                    }
                    if (length == 2) {
                        diaryActivity.currentEditText = (EditText) ((View) linkedHashMap.get((itemIndex - 1) + StringDecoder.decode("", ""))).findViewById(2131362138);
                    } else {
                        diaryActivity.currentEditText = (EditText) ((View) linkedHashMap.get((itemIndex - 1) + StringDecoder.decode("", ""))).findViewById(2131362138);
                    }
                    diaryActivity.focusCurrentEditor(14, false);
                    return false;
                } else if (editText.getSelectionStart() != editText.getSelectionEnd() || editText.getSelectionStart() != 0) {
                    return false;
                } else {
                    if (length == 2) {
                        diaryActivity.currentEditText = (EditText) ((View) linkedHashMap.get((itemIndex - 1) + StringDecoder.decode("", ""))).findViewById(2131362138);
                    } else {
                        diaryActivity.currentEditText = (EditText) ((View) linkedHashMap.get((itemIndex - 1) + StringDecoder.decode("", ""))).findViewById(2131362138);
                    }
                    diaryActivity.focusCurrentEditor(15, false);
                    return false;
                }
            } else if (previousKind == 1) {
                if (!TextUtils.isEmpty(editText.getText()) || (nextKind != 1 && nextKind != 2 && nextKind != 5)) {
                    if (editText.getSelectionStart() == editText.getSelectionEnd() && editText.getSelectionStart() == 0) {
                        diaryActivity.currentEditText = (EditText) ((View) linkedHashMap.get(String.valueOf(itemIndex - 1))).findViewById(2131362138);
                        diaryActivity.focusCurrentEditor(17, false);
                        return false;
                    }
                } else {
                    diaryActivity.items.remove(itemIndex);
                    diaryActivity.rebuildItemsFrom(itemIndex);
                    diaryActivity.currentEditText = (EditText) ((View) linkedHashMap.get(String.valueOf(itemIndex - 1))).findViewById(2131362138);
                    diaryActivity.focusCurrentEditor(16, false);
                }
                return false;
            } else if (previousKind != 2) {
                return false;
            } else {
                if (TextUtils.isEmpty(editText.getText()) && (nextKind == 1 || nextKind == 5)) {
                    diaryActivity.items.remove(itemIndex);
                    diaryActivity.rebuildItemsFrom(itemIndex);
                    if (new JSONArray(previousJson).length() == 2) {
                        diaryActivity.currentEditText = (EditText) ((View) linkedHashMap.get((itemIndex - 1) + StringDecoder.decode("", ""))).findViewById(2131362138);
                    } else {
                        diaryActivity.currentEditText = (EditText) ((View) linkedHashMap.get((itemIndex - 1) + StringDecoder.decode("", ""))).findViewById(2131362138);
                    }
                    diaryActivity.focusCurrentEditor(18, false);
                    return false;
                } else if (editText.getSelectionStart() != editText.getSelectionEnd() || editText.getSelectionStart() != 0) {
                    return false;
                } else {
                    if (new JSONArray(previousJson).length() == 2) {
                        diaryActivity.currentEditText = (EditText) ((View) linkedHashMap.get((itemIndex - 1) + StringDecoder.decode("", ""))).findViewById(2131362138);
                    } else {
                        diaryActivity.currentEditText = (EditText) ((View) linkedHashMap.get((itemIndex - 1) + StringDecoder.decode("", ""))).findViewById(2131362138);
                    }
                    diaryActivity.focusCurrentEditor(19, false);
                    return false;
                }
            }
        } catch (Exception e) {
            error = e;
        }
        error.printStackTrace();
        return false;
    }
}
