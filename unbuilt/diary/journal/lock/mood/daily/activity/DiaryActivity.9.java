package diary.journal.lock.mood.daily.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.fragment.app.m_2;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;

import base.BaseActivity;
import database.EntryStore;
import dialog.ConfirmDialog;
import model.DiaryEntry;
import utils.DialogHelper;
import utils.DiaryFiles;
import utils.StyleUtils;
import strings.StringLookup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiaryActivity extends BaseActivity {
    public static final String EXTRA_DIARY_ID = StringLookup.decode("", "");
    public static final String EXTRA_EVENT_ID = StringLookup.decode("", "");
    public static final String STATE_DIARY = StringLookup.decode("", "");
    public static final String STATE_PHOTO_PATHS = StringLookup.decode("", "");
    public static final String STATE_EDITING = StringLookup.decode("", "");
    public static final String STATE_PHOTO_FILE = StringLookup.decode("", "");
    public static final String STATE_FOCUS_TAG = StringLookup.decode("", "");
    public static final String STATE_CHANGED = StringLookup.decode("", "");
    public ArrayList<HashMap<String, Object>> items;
    public DiaryEntry diaryEntry;
    public LinearLayout contentLayout;
    public ProgressDialog loadingDialog;
    public View dialogView;
    public EditText focusedEditText;
    public ArrayList<String> photoPaths;
    public ImageView backIcon;
    public View inputView;
    public ScrollView contentScroll;
    public boolean editing = false;
    public boolean dirty = false;
    public boolean clickEnabled = true;
    public View bottomPanel;
    public ImageView backIcon2;
    public File photoFile;
    public ImageView leftIcon;
    public boolean isFullscreen;
    public ImageView rightIcon;
    public boolean hasPendingSave;
    public boolean moodChanged = false;
    public ImageView actionIcon;
    public boolean awaitingResult = false;
    public long startTime;
    public boolean initialized = false;

    public static void start(Activity activity, long diaryId, long eventId, int requestCode) {
        Intent intent = new Intent(activity, DiaryActivity.class);
        intent.putExtra(EXTRA_DIARY_ID, diaryId);
        intent.putExtra(EXTRA_EVENT_ID, eventId);
        activity.startActivityForResult(intent, requestCode);
        if (diaryId == -1L) {
            activity.overridePendingTransition(diary.journal.lock.mood.daily.R.anim.slide_in_bottom, diary.journal.lock.mood.daily.R.anim.fade_out);
        }
    }

    public final void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new ProgressDialog(this, StyleUtils.getDialogTheme(themeStyle));
            loadingDialog.setMessage(getString(R.string.loading));
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    public final void refreshAt(int index) {
        rebuildContentFrom(index);
        focusItem(index, true);
    }

    public final void setEditable(boolean enabled) {
        if (!enabled && focusedEditText != null) {
            backIcon.requestFocus();
            focusedEditText.clearFocus();
        }
        clickEnabled = enabled;
        try {
            EditText editText;
            for (int i = 0; i < items.size(); i++) {
                View child = contentLayout.getChildAt(i);
                if (child == null) continue;
                int type = (int) items.get(i).get(StringLookup.decode("", ""));
                if (type == -1) {
                    editText = child.findViewById(R.id.et_title);
                    if (editText == null) {
                        continue;
                    }
                } else if (type == 0) {
                    editText = (DeleteListenerEditText) child.findViewById(R.id.dlet_content);
                    if (editText == null) {
                        continue;
                    }
                } else {
                    continue;
                }
                editText.setEnabled(enabled);
                editText.setShowSoftInputOnFocus(enabled);
                editText.setFocusable(enabled);
                editText.setFocusableInTouchMode(enabled);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (!enabled) {
            handler.sendEmptyMessageDelayed(6, 500L);
        }
    }

    @Override
    public void handleBack() {
        if (inputView != null) {
            if (isFullscreen) {
                handler.removeMessages(7);
                handler.sendEmptyMessage(7);
            }
            return;
        }
        hideKeyboard();
        if (hasPendingSave) {
            saveLastTag(true);
            return;
        }
        initialized = true;
        if (moodChanged) {
            new ConfirmDialog(this, new ConfirmDialog.Listener() {}).show();
        } else {
            handler.removeMessages(7);
            handler.sendEmptyMessage(7);
        }
    }

    @Override
    public void initTagKey() {
        tagKey = StringLookup.decode("", "");
    }

    public final void addEntry(String content, boolean showDialog, boolean focus) {
        moodChanged = true;
        dirty = true;
        diaryEntry.getContents().add(0, content);
        hasPendingSave = showDialog;
        rebuildContentFrom(items.size() - 1);
        if (!hasPendingSave && focus) {
            focusItem(items.size() - 1, true);
        }
    }

    public final void appendText(int index, String text) {
        HashMap<String, Object> item = items.get(index + 1);
        int type = (int) item.get(StringLookup.decode("", ""));
        if (type == 0) {
            String content = (String) item.get(StringLookup.decode("", ""));
            if (TextUtils.isEmpty(content)) {
                item.put(StringLookup.decode("", ""), text);
            } else {
                item.put(StringLookup.decode("", ""), text + content);
            }
        } else {
            HashMap<String, Object> newItem = new HashMap<>();
            newItem.put(StringLookup.decode("", ""), 0);
            newItem.put(StringLookup.decode("", ""), text);
            items.add(index + 1, newItem);
        }
        clickEnabled = false;
        setEditable(false);
        refreshAt(index + 1);
        if (focusedEditText != null) {
            focusedEditText.setSelection(text.length());
        }
    }

    public final void splitLine(int index, String prefix) {
        try {
            HashMap<String, Object> current = items.get(index);
            String cursorStuff = (String) current.get(StringLookup.decode("", ""));
            JSONArray stuff = new JSONArray(cursorStuff);
            JSONObject cursor = stuff.getJSONObject(1);
            stuff.remove(1);
            current.put(StringLookup.decode("", ""), stuff.toString());
            HashMap<String, Object> next = items.get(index + 1);
            String nextStuff = (String) next.get(StringLookup.decode("", ""));
            if ((int) next.get(StringLookup.decode("", "")) == 2) {
                JSONArray nextJson = new JSONArray(nextStuff);
                if (nextJson.length() == 1) {
                    JSONArray mergedJson = new JSONArray();
                    mergedJson.put(cursor);
                    mergedJson.put(nextJson.getJSONObject(0));
                    next.put(StringLookup.decode("", ""), mergedJson.toString());
                } else {
                    JSONObject last = nextJson.getJSONObject(1);
                    HashMap<String, Object> afterNext = items.get(index + 2);
                    int afterType = (int) afterNext.get(StringLookup.decode("", ""));
                    String afterStuff = (String) afterNext.get(StringLookup.decode("", ""));
                    if (afterType == 2) {
                        JSONArray afterJson = new JSONArray(afterStuff);
                        if (afterJson.length() == 1) {
                            JSONArray mergedJson = new JSONArray();
                            mergedJson.put(cursor);
                            mergedJson.put(nextJson.getJSONObject(0));
                            next.put(StringLookup.decode("", ""), mergedJson.toString());
                            JSONArray lastJson = new JSONArray();
                            lastJson.put(last);
                            lastJson.put(afterJson.getJSONObject(0));
                            afterNext.put(StringLookup.decode("", ""), lastJson.toString());
                        }
                    } else {
                        JSONArray mergedJson = new JSONArray();
                        mergedJson.put(cursor);
                        mergedJson.put(nextJson.getJSONObject(0));
                        next.put(StringLookup.decode("", ""), mergedJson.toString());
                        JSONArray lastJson = new JSONArray();
                        lastJson.put(last);
                        HashMap<String, Object> newEntry = new HashMap<>();
                        newEntry.put(StringLookup.decode("", ""), 2);
                        newEntry.put(StringLookup.decode("", ""), lastJson.toString());
                        items.add(index + 2, newEntry);
                    }
                }
            } else {
                JSONArray mergedJson = new JSONArray();
                mergedJson.put(cursor);
                HashMap<String, Object> newEntry = new HashMap<>();
                newEntry.put(StringLookup.decode("", ""), 2);
                newEntry.put(StringLookup.decode("", ""), mergedJson.toString());
                items.add(index + 1, newEntry);
            }
            HashMap<String, Object> newEntry = new HashMap<>();
            newEntry.put(StringLookup.decode("", ""), 0);
            newEntry.put(StringLookup.decode("", ""), prefix);
            items.add(index + 1, newEntry);
            clickEnabled = false;
            setEditable(false);
            rebuildContentFrom(index);
            focusItem(index + 1, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void finishEdit(boolean showDialog, boolean focus) {
        dirty = true;
        hasPendingSave = showDialog;
        if (showDialog) {
            showEmptyLayout();
            rebuildContentFrom(items.size() - 1);
            loaded = false;
            handler.sendEmptyMessage(5);
        } else {
            int lastIndex = items.size() - 1;
            if (focus) {
                refreshAt(lastIndex);
            } else {
                rebuildContentFrom(lastIndex);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!initialized && moodChanged) {
            DialogHelper.logEvent(this, tagKey, StringLookup.decode("", ""));
            try {
                HashMap<Long, String> stats = serializeEntries(true);
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            if (diaryEntry.id == -1L) {
                                EntryStore.insert(DiaryActivity.this, diaryEntry, false, true);
                            } else {
                                EntryStore.update(DiaryActivity.this, diaryEntry, true);
                            }
                            for (Iterator it = stats.keySet().iterator(); it.hasNext(); ) {
                                long id = (long) it.next();
                                DiaryFiles.save(DiaryActivity.this, stats.get(id), diaryEntry, String.valueOf(id));
                            }
                            for (int i = 0; i < photoPaths.size(); i++) {
                                DiaryFiles.delete(photoPaths.get(i));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogView == null || dialogView.getVisibility() != View.VISIBLE) {
                handleBack();
            } else {
                showEmptyLayout();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        awaitingResult = true;
        hideKeyboard();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        DialogHelper.logEvent(this, tagKey, StringLookup.decode("", ""));
        initialized = true;
        serializeEntries(false);
        outState.putSerializable(STATE_DIARY, diaryEntry);
        outState.putStringArrayList(STATE_PHOTO_PATHS, photoPaths);
        outState.putBoolean(STATE_EDITING, editing);
        outState.putSerializable(STATE_PHOTO_FILE, photoFile);
        if (focusedEditText != null) {
            outState.putSerializable(STATE_FOCUS_TAG, String.valueOf(focusedEditText.getTag()));
        }
        outState.putBoolean(STATE_CHANGED, moodChanged);
        super.onSaveInstanceState(outState);
    }

    public final void trackFile(String path) {
        moodChanged = true;
        if (path.startsWith(getFilesDir().getAbsolutePath())) {
            photoPaths.add(path);
        }
    }

    public void removeItem(int index, String path) {
        boolean focusEnd = true;
        if (index >= 1 && index <= items.size() - 2) {
            int previousIndex = index - 1;
            HashMap<String, Object> previous = items.get(previousIndex);
            int previousType = (int) previous.get(StringLookup.decode("", ""));
            String previousValue = (String) previous.get(StringLookup.decode("", ""));
            HashMap<String, Object> next = items.get(index + 1);
            int nextType = (int) next.get(StringLookup.decode("", ""));
            String nextValue = (String) next.get(StringLookup.decode("", ""));
            int selection = -1;
            int rebuildFrom = index;
            if (previousType == 0 && nextType == 0) {
                // the two text blocks around the removed item are joined into the previous one
                if (!TextUtils.isEmpty(nextValue)) {
                    selection = previousValue.length();
                    previous.put(StringLookup.decode("", ""),
                            !TextUtils.isEmpty(previousValue) ? m_2.p(previousValue, nextValue) : nextValue);
                    rebuildFrom = index - 1;
                }
                items.remove(index + 1);
            } else if (previousType == 2) {
                try {
                    JSONArray previousArray = new JSONArray(previousValue);
                    if (previousArray.length() == 1 && nextType == 2) {
                        // a half-filled stuff row takes the first item of the following row
                        focusEnd = false;
                        JSONArray nextArray = new JSONArray(nextValue);
                        if (nextArray.length() != 1) {
                            HashMap<String, Object> afterNext = items.get(index + 2);
                            if ((int) afterNext.get(StringLookup.decode("", "")) == 2) {
                                String afterValue = (String) afterNext.get(StringLookup.decode("", ""));
                                JSONArray afterArray = new JSONArray(afterValue);
                                if (afterArray.length() == 1) {
                                    previousArray.put(nextArray.getJSONObject(0));
                                    previous.put(StringLookup.decode("", ""), previousArray.toString());
                                    nextArray.remove(0);
                                    nextArray.put(afterArray.getJSONObject(0));
                                    next.put(StringLookup.decode("", ""), nextArray.toString());
                                    items.remove(index + 2);
                                    rebuildFrom = index - 1;
                                }
                            } else {
                                previousArray.put(nextArray.getJSONObject(0));
                                previous.put(StringLookup.decode("", ""), previousArray.toString());
                                nextArray.remove(0);
                                next.put(StringLookup.decode("", ""), nextArray.toString());
                                rebuildFrom = index - 1;
                            }
                        } else {
                            previousArray.put(nextArray.getJSONObject(0));
                            previous.put(StringLookup.decode("", ""), previousArray.toString());
                            rebuildFrom = index - 1;
                            items.remove(index + 1);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            trackFile(path);
            items.remove(index);
            rebuildContentFrom(rebuildFrom);
            focusItem(previousIndex, focusEnd);
            if (focusedEditText != null && selection != -1) {
                focusedEditText.setSelection(selection);
            }
        }
    }

    public void removeStuffAt(int index, JSONArray stuff, int position, String path) {
        stuff.remove(position);
        HashMap<String, Object> next = items.get(index + 1);
        String nextValue = (String) next.get(StringLookup.decode("", ""));
        if ((int) next.get(StringLookup.decode("", "")) == 2) {
            // the row is refilled from the stuff rows that follow it
            try {
                if (new JSONArray((String) next.get(StringLookup.decode("", ""))).length() == 1) {
                    stuff.put(new JSONArray(nextValue).getJSONObject(0));
                    items.remove(index + 1);
                } else {
                    HashMap<String, Object> afterNext = items.get(index + 2);
                    if ((int) afterNext.get(StringLookup.decode("", "")) == 2) {
                        JSONArray nextArray = new JSONArray(nextValue);
                        stuff.put(nextArray.getJSONObject(0));
                        nextArray.remove(0);
                        String afterValue = (String) afterNext.get(StringLookup.decode("", ""));
                        nextArray.put(new JSONArray(afterValue).getJSONObject(0));
                        next.put(StringLookup.decode("", ""), nextArray.toString());
                        items.remove(index + 2);
                    } else {
                        JSONArray nextArray = new JSONArray(nextValue);
                        stuff.put(nextArray.getJSONObject(0));
                        nextArray.remove(0);
                        next.put(StringLookup.decode("", ""), nextArray.toString());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        items.get(index).put(StringLookup.decode("", ""), stuff.toString());
        trackFile(path);
        rebuildContentFrom(index);
        if (position == 0) {
            focusItem(index - 1, true);
        } else {
            focusedEditText = contentLayout.getChildAt(index).findViewById(R.id.dlet_cursor1);
            focusedEditText.requestFocus();
        }
    }
}
