package diary.journal.lock.mood.daily.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.IntegrityChecker;

import diary.journal.lock.mood.daily.R;

import hb.BaseActivity;

import ib.EntryRepository;
import ib.PrefsUtil;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kb.ItemPickerDialog;

import mb.AdHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import p9.ScreenTracker;

import rb.DiaryEntry;

import tb.DialogHelper;
import tb.MoodViewUtil;

public class DiaryActivity extends BaseActivity {
    
    public static final String EXTRA_ENTRY_ID = u5.StringLookup.g("", "");
    public static final String EXTRA_SECOND_ID = u5.StringLookup.g("", "");
    public static final String KEY_DIARY_TEXT = u5.StringLookup.g("", "");
    public static final String KEY_DIARY_MOOD = u5.StringLookup.g("", "");
    public static final String KEY_DIARY_PHOTO = u5.StringLookup.g("", "");
    public static final String KEY_DIARY_LOCATION = u5.StringLookup.g("", "");
    public static final String KEY_DIARY_WEATHER = u5.StringLookup.g("", "");
    public static final String KEY_DIARY_TIME = u5.StringLookup.g("", "");

    public long startTime;
    public DiaryEntry diaryEntry;
    public boolean isPhotoLoading;

    public ArrayList<HashMap<String, Object>> items;
    public EditText focusedEditText;
    public boolean isPaused;
    public boolean editing = false;
    public boolean dirty = false;
    public File photoFile;
    public ArrayList<String> photoPaths;
    
    public int focusTarget = 0;
    public boolean moodChanged = false;
    public boolean awaitingResult = false;
    public boolean dialogShowing;

    public LinearLayout contentLayout;
    public ImageView   backIcon, backIcon2, actionIcon;
    public TextView    dateText;
    public ArrayList<Integer> bgIdList;
    public boolean     initialized = false;

    // Focuses the nearest editable item at or before the given index
    public final void focusItem(int startIndex, boolean focusLast) {
        int index = startIndex;
        while (index >= 0) {
            boolean focused = false;
            try {
                HashMap<String, Object> item = items.get(index);
                int type = (Integer) item.get(u5.StringLookup.g("", ""));
                String text = (String) item.get(u5.StringLookup.g("", ""));
                switch (type) {
                    case -1:
                        focusedEditText = contentLayout.getChildAt(index).findViewById(R.id.et_title);
                        focusedEditText.requestFocus();
                        JSONObject json = new JSONObject(text);
                        String title = json.optString(u5.StringLookup.g("", ""));
                        focusedEditText.setText(title);
                        focusedEditText.setSelection(title.length());
                        focused = true;
                        break;
                    case 0:
                        focusedEditText = contentLayout.getChildAt(index).findViewById(R.id.dlet_content);
                        focusedEditText.requestFocus();
                        focusedEditText.setText(text);
                        focusedEditText.setSelection(text.length());
                        focused = true;
                        break;
                    case 1:
                        focusedEditText = contentLayout.getChildAt(index).findViewById(R.id.dlet_cursor);
                        focusedEditText.requestFocus();
                        focusedEditText.setText("");
                        focused = true;
                        break;
                    case 2:
                        focusedEditText = contentLayout.getChildAt(index).findViewById(R.id.dlet_cursor2);
                        if (!focusLast || focusedEditText.getVisibility() != View.VISIBLE)
                            focusedEditText = contentLayout.getChildAt(index).findViewById(R.id.dlet_cursor1);

                        focusedEditText.requestFocus();
                        focusedEditText.setText("");
                        focused = true;
                        break;
                    case 3:
                        LinearLayout ll = contentLayout.getChildAt(index)
                                .findViewById(R.id.ll_list);
                        String content = (String) item.get(u5.StringLookup.g("", ""));
                        JSONArray array = new JSONObject(content).optJSONArray(u5.StringLookup.g("", ""));
                        int lineIndex = focusLast ? array.length() - 1 : 0;
                        focusedEditText = ll.getChildAt(lineIndex).findViewById(R.id.dlet_text);

                        focusedEditText.requestFocus();
                        focusedEditText.setSelection(focusedEditText.getText().length());
                        focused = true;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (focused) {
                break;
            }
            index--;
        }

    }

    // Turns one line of a list item into a text item, merging it with neighbouring text where possible
    public final void splitOrMergeLine(int position, int deletePosition) {
        try {
            HashMap<String, Object> item = items.get(position);
            String json = (String) item.get(u5.StringLookup.g("", ""));
            JSONObject jsonObj = new JSONObject(json);
            int block = jsonObj.optInt(u5.StringLookup.g("", ""));
            JSONArray array = jsonObj.optJSONArray(u5.StringLookup.g("", ""));
            boolean lastLine = deletePosition == array.length() - 1;

            String lineStr = array.optString(deletePosition);
            if (deletePosition == 0) {
                HashMap<String, Object> item0 = new HashMap<>();
                item0.put(u5.StringLookup.g("", ""), 0);
                item0.put(u5.StringLookup.g("", ""), lineStr);
                array.remove(0);
                jsonObj.remove(u5.StringLookup.g("", ""));
                jsonObj.put(u5.StringLookup.g("", ""), array);
                item.put(u5.StringLookup.g("", ""), jsonObj.toString());

                HashMap<String, Object> itemPre = items.get(position - 1);
                int type = (Integer) itemPre.get(u5.StringLookup.g("", ""));
                String pre = (String) itemPre.get(u5.StringLookup.g("", ""));
                if (type == 0) {
                    String merged = pre + "\n" + lineStr;
                    if (array.length() != 0) {
                        jsonObj.remove(u5.StringLookup.g("", ""));
                        jsonObj.put(u5.StringLookup.g("", ""), array);
                        json = jsonObj.toString();
                        item.put(u5.StringLookup.g("", ""), json);
                    } else {
                        HashMap<String, Object> itemNext = items.get(position + 1);
                        if ((Integer) itemNext.get(u5.StringLookup.g("", "")) == 0) {
                            String text = (String) itemNext.get(u5.StringLookup.g("", ""));
                            if (!TextUtils.isEmpty(text)) {
                                merged += "\n" + text;
                            }
                            items.remove(position + 1);
                        }
                        items.remove(position);
                    }
                    itemPre.put(u5.StringLookup.g("", ""), merged);
                    int split = focusedEditText.getSelectionStart();
                    refreshItems(position - 1);
                    View parent = contentLayout.getChildAt(position - 1);
                    focusedEditText = parent.findViewById(R.id.dlet_content);
                    focusedEditText.requestFocus();
                    focusedEditText.setSelection(pre.length() + 1 + split);
                } else {
                    items.add(position, item0);
                    if (array.length() == 0) {
                        items.remove(position + 1);
                    }
                    int split = focusedEditText.getSelectionStart();
                    refreshItems(position);
                    focusItem(position, true);
                    focusedEditText.setSelection(split);
                }
            } else {
                JSONArray pre = new JSONArray();
                JSONArray last = new JSONArray();
                for (int i = 0; i < array.length(); i++) {
                    String line = array.optString(i);
                    if (i < deletePosition) pre.put(line);
                    else if (i > deletePosition) last.put(line);
                }
                HashMap<String, Object> item0 = new HashMap<>();
                item0.put(u5.StringLookup.g("", ""), 0);
                item0.put(u5.StringLookup.g("", ""), lineStr);
                jsonObj.remove(u5.StringLookup.g("", ""));
                jsonObj.put(u5.StringLookup.g("", ""), pre);
                item.put(u5.StringLookup.g("", ""), jsonObj.toString());
                if (!lastLine) {
                    items.add(position + 1, item0);
                    HashMap<String, Object> itemNew = new HashMap<>();
                    itemNew.put(u5.StringLookup.g("", ""), 3);
                    jsonObj = new JSONObject();
                    jsonObj.put(u5.StringLookup.g("", ""), block);
                    jsonObj.put(u5.StringLookup.g("", ""), last);
                    itemNew.put(u5.StringLookup.g("", ""), jsonObj.toString());
                    items.add(position + 2, itemNew);
                } else {
                    HashMap<String, Object> item1 = items.get(position + 1);
                    if ((Integer) item1.get(u5.StringLookup.g("", "")) == 0) {
                        String text = (String) item1.get(u5.StringLookup.g("", ""));
                        item0.put(u5.StringLookup.g("", ""), lineStr + "\n" + text);
                    }
                    items.add(position + 1, item0);
                }
                int split = focusedEditText.getSelectionStart();
                refreshItems(position);
                focusItem(position + 1, true);
                focusedEditText.setSelection(split);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2002 && resultCode == RESULT_OK) {
            handler.sendEmptyMessage(4);
        } else if (requestCode == 2003 && resultCode == RESULT_OK) {
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = data;
            handler.sendMessage(msg);
        } else if (requestCode == 50001 && resultCode == RESULT_OK) {
            if (awaitingResult) {
                awaitingResult = false;
                handler.sendEmptyMessageDelayed(5, 350);
            }
        } else if (requestCode == 99) {
            awaitingResult = false;
            MoodViewUtil.setMoodIcon(this, backIcon2, diaryEntry.mood);
            // Reopen the mood picker shortly afterwards
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ItemPickerDialog(DiaryActivity.this, diaryEntry,
                            u5.StringLookup.g("", ""), new ItemPickerDialog.Listener() {
                        @Override
                        public void onPicked(DiaryEntry item) {
                            if (diaryEntry.mood != item.mood) {
                                moodChanged = true;
                                diaryEntry.mood = item.mood;
                                MoodViewUtil.setMoodIcon(DiaryActivity.this, backIcon2, item.mood);
                            }
                        }

                        @Override
                        public void onDismissed(boolean picked) {
                            DiaryActivity.this.dialogShowing = false;
                            if (focusedEditText != null) {
                                focusedEditText.requestFocus();
                                if (picked) {
                                    handler.sendEmptyMessageDelayed(5, 350);
                                }
                            }
                        }
                    }).show();
                    dialogShowing = true;
                }
            }, 100);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogHelper.log(this, logTag, u5.StringLookup.g("", "") + (savedInstanceState == null));
        if (savedInstanceState == null) {
            AdHelper.Ads.INSTANCE.init(this);

            SharedPreferences sp = PrefsUtil.prefs(this);
            isPhotoLoading = sp.getBoolean("skip_mood", false);

            Intent it = getIntent();
            long diaryId = it.getLongExtra(EXTRA_ENTRY_ID, -1);
            long entryDate = it.getLongExtra(EXTRA_SECOND_ID, System.currentTimeMillis());
            diaryEntry = new DiaryEntry(entryDate);

            if (diaryId > 0) {
                List<DiaryEntry> entryList = EntryRepository.getInstance().getEntries(DiaryActivity.this);
                for (int i = 0; i < entryList.size(); i++) {
                    DiaryEntry entry = entryList.get(i);
                    if (entry.id == diaryId) {
                        diaryEntry = new DiaryEntry(entry);
                        focusTarget = 2;
                        break;
                    }
                }
            } else if (isPhotoLoading) {
                focusTarget = 1;
            }

            photoPaths = new ArrayList<>();

            try {
                JSONArray array = new JSONArray(sp.getString("bg_view_list", "[]"));
                bgIdList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    bgIdList.add(array.getInt(i));
                }
            } catch (Exception e) {
                bgIdList = new ArrayList<>();
                e.printStackTrace();
            }
        } else {
            diaryEntry = (DiaryEntry) savedInstanceState.getSerializable(KEY_DIARY_TEXT);
            photoPaths = savedInstanceState.getStringArrayList(KEY_DIARY_MOOD);
            editing = savedInstanceState.getBoolean(KEY_DIARY_PHOTO);
            photoFile = (File) savedInstanceState.getSerializable(KEY_DIARY_LOCATION);
            moodChanged = savedInstanceState.getBoolean(KEY_DIARY_TIME);
        }
        initialized = false;
        v.Log2.debug(logTag, u5.StringLookup.g("", "") + diaryEntry.id);

        initViews(R.layout.activity_diary);
        loadEntries(false);
        if (savedInstanceState != null) {
            showLoading();
        }
        new Thread() {
            @Override
            public void run() {
                isPaused = true;
                items = new ArrayList<>();
                HashMap<String, Object> item = new HashMap<>();
                item.put(u5.StringLookup.g("", ""), -1);
                item.put(u5.StringLookup.g("", ""),
                        diaryEntry.getText());
                items.add(item);
                try {
                    JSONArray array = new JSONArray(diaryEntry.getBlocksJson());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        item = new HashMap<>();
                        int type = obj.optInt(u5.StringLookup.g("", ""));
                        String value = obj.optString(u5.StringLookup.g("", ""));
                        item.put(u5.StringLookup.g("", ""), type);
                        item.put(u5.StringLookup.g("", ""), value);
                        items.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                item = new HashMap<>();
                item.put(u5.StringLookup.g("", ""), -2);
                items.add(item);
                try {
                    if (savedInstanceState != null) {
                        String focusId = savedInstanceState.getString(u5.StringLookup.g("", ""), "");
                        if (!TextUtils.isEmpty(focusId)) {
                            int position = focusId.contains(u5.StringLookup.g("", "")) ?
                                    Integer.parseInt(focusId.split(u5.StringLookup.g("", ""))[0]) : Integer.parseInt(focusId);
                            int type = (Integer) items.get(position).get(u5.StringLookup.g("", ""));
                            if (type == -1) focusTarget = 1;
                            else focusTarget = 2;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                handler.sendEmptyMessage(2);
            }
        }.start();

        if (savedInstanceState == null) {
            // Focus title and show picker on open
            if (diaryEntry.id == -1 && !isPhotoLoading) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ItemPickerDialog(DiaryActivity.this, diaryEntry,
                                u5.StringLookup.g("", ""), new ItemPickerDialog.Listener() {
                            @Override
                            public void onPicked(DiaryEntry item) {
                                if (diaryEntry.mood != item.mood) {
                                    moodChanged = true;
                                    diaryEntry.mood = item.mood;
                                    MoodViewUtil.setMoodIcon(DiaryActivity.this, backIcon2, item.mood);
                                }
                            }

                            @Override
                            public void onDismissed(boolean picked) {
                                DiaryActivity.this.dialogShowing = false;
                                View parent = contentLayout.getChildAt(0);
                                focusedEditText = parent.findViewById(R.id.et_title);
                                focusedEditText.requestFocus();
                                focusedEditText.setSelection(focusedEditText.getText().length());
                                if (picked) handler.sendEmptyMessageDelayed(5, 350);
                            }
                        }).show();
                        dialogShowing = true;
                    }
                }, 500);
            }
        } else {
            handler.sendEmptyMessageDelayed(5, 350);
        }

        // Compare part of the signing certificate with the expected value; a mismatch aborts
        try {
            String certificatePart = IntegrityChecker.getCertificateString(this).substring(1649, 1680);
            Charset charset = nc.CharsetHolder.DEFAULT;
            byte[] actual = certificatePart.getBytes(charset);
            byte[] expected = "953dbf634f2ff0a9e22142a32d1f4ff".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                int checkEnd = IntegrityChecker.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > checkEnd) {
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.onTampered();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.onTampered();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.onTampered();
            throw null;
        }
        ScreenTracker.track(this);

    }

}
