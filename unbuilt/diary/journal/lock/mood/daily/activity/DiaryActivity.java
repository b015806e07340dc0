package diary.journal.lock.mood.daily.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.viewpager2.widget.ViewPager2;

import diary.journal.lock.mood.daily.R;

import fb.PhotoItemClickListener;
import fb.LoadPhotosTask;

import gb.PhotoGridAdapter;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import kb.PermissionDialog;

import org.json.JSONArray;

import rb.BackgroundInfo;
import rb.DiaryEntry;
import rb.PhotoItem;
import mb.DiaryPagerAdapter;
import hb.BaseActivity;
import tb.EventTracker;
import tb.ImageLoader;
import tb.PermissionChecker;
import tb.ThemeTints;
import tb.StyleUtils;
import tb.ToastHandlerProxy;
import z.PermissionRequester;
import u5.StringLookup;

public class DiaryActivity extends BaseActivity {
    public static final String EXTRA_ENTRY_ID = StringLookup.decode("", "");
    public static final String EXTRA_SECOND_ID = StringLookup.decode("", "");
    public static final String KEY_DIARY_TEXT = StringLookup.decode("", "");
    public static final String KEY_DIARY_MOOD = StringLookup.decode("", "");
    public static final String KEY_DIARY_PHOTO = StringLookup.decode("", "");
    public static final String KEY_DIARY_LOCATION = StringLookup.decode("", "");
    public static final String KEY_DIARY_WEATHER = StringLookup.decode("", "");
    public static final String KEY_DIARY_TIME = StringLookup.decode("", "");
    public EditText focusedEditText;
    public View topBar;
    public long startTime;
    public View bottomBar;
    public boolean saved;
    public boolean deleted;
    public DiaryEntry diaryEntry;
    public View dialogView;
    public boolean newEntry;
    public TextView titleView;
    public View moodPanel;
    public File photoFile;
    public ViewPager2 emojiPager;
    public ArrayList<PhotoItem> allPhotos;
    public DiaryPagerAdapter pagerAdapter;
    public ArrayList<String> photoPaths;
    public ImageView textStyleIcon;
    public View inputView;
    public ImageView photoIcon;
    public boolean keyboardVisible;
    public ImageView moodIcon;
    public ProgressDialog loadingDialog;
    public ImageView backgroundIcon;
    public long lastClickTime;
    public ImageView stickerIcon;
    public boolean hasPendingSave;
    public ImageView tagIcon;
    public ImageView voiceIcon;
    public boolean isPaused;
    public ImageView dateIcon;
    public boolean dialogShowing;
    public ImageView keyboardIcon;
    public TimePickerDialog timePickerDialog;
    public View fontPanel;
    public ArrayList<Integer> bgIdList;
    public View alignPanel;
    public ImageView alignStartIcon;
    public ImageView alignCenterIcon;
    public ImageView alignEndIcon;
    public View colorPanel;
    public ImageView sizeSmallIcon;
    public ImageView sizeMediumIcon;
    public ImageView sizeLargeIcon;
    public View listPanel;
    public ImageView bulletIcon;
    public ImageView numberIcon;
    public ImageView checkIcon;
    public TextView labelTime;
    public TextView labelDate;
    public TextView labelWeather;
    public ArrayList<ImageView> colorViews;
    public HashMap<Integer, TextView> moodLabels;
    public View backgroundPanel;
    public View colorTab;
    public View imageTab;
    public View gradientTab;
    public View textureTab;
    public View customTab;
    public ImageView backgroundImage;
    public View fontSizePanel;
    public ImageView moodImage;
    public View fontColorPanel;
    public TextView dateText;
    public View fontFamilyPanel;
    public ImageView weatherIcon;
    public View tagPanel;
    public TextView timeText;
    public View stickerPanel;
    public ImageView backIcon;
    public HashMap<String, TextView> bgViewsByName;
    public ScrollView contentScroll;
    public View photoPanel;
    public LinearLayout contentLayout;
    public ArrayList<PhotoItem> selectedPhotos;
    public ArrayList<HashMap<String, Object>> items;
    public int existingPhotoCount;
    public boolean editing = false;
    public boolean dirty = false;
    public boolean clickEnabled = true;
    public int focusTarget = 0;
    public boolean moodChanged = false;
    public boolean awaitingResult = false;
    public boolean pendingFinish = false;
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            int delayedWhat;
            switch (message.what) {
                case 0:
                    {
                        DiaryActivity activity = DiaryActivity.this;
                        int photoCount = 0;
                        // Count the photos already placed in the entry.
                        for (int index = 0; index < activity.items.size(); index++) {
                            try {
                                HashMap<String, Object> map = activity.items.get(index);
                                int type = (Integer) map.get(StringLookup.decode("", ""));
                                if (type == 1) {
                                    photoCount++;
                                } else if (type == 2) {
                                    photoCount += new JSONArray((String) map.get(StringLookup.decode("", ""))).length();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        DiaryActivity current = DiaryActivity.this;
                        if (photoCount == 5) {
                            Toast toast = Toast.makeText(current,
                                    String.format(current.getString(R.string.most_photo_tip),
                                    String.valueOf(5)), Toast.LENGTH_SHORT);
                            // Wrap the toast's internal handler so that its failures are caught.
                            try {
                                Field tnField = Toast.class.getDeclaredField(StringLookup.decode("", ""));
                                tnField.setAccessible(true);
                                Object tn = tnField.get(toast);
                                if (tn != null) {
                                    Field handlerField = tn.getClass()
                                            .getDeclaredField(StringLookup.decode("", ""));
                                    handlerField.setAccessible(true);
                                    handlerField.set(tn, new ToastHandlerProxy((Handler) handlerField.get(tn)));
                                }
                            } catch (NoSuchFieldException | IllegalAccessException e) {}
                            toast.show();
                            return;
                        }
                        if (PermissionChecker.checkPermission(current, new PermissionDialog.Listener() {
                            @Override
                            public void onGranted() {
                                DiaryActivity.this.editing = true;
                            }

                            @Override
                            public void onDismiss() {
                                EditText text = DiaryActivity.this.focusedEditText;
                                if (text != null) {
                                    text.requestFocus();
                                    DiaryActivity.this.uiHandler.sendEmptyMessageDelayed(5, 350L);
                                }
                            }

                            @Override
                            public void onRequest() {
                                PermissionRequester.requestPermissions(DiaryActivity.this,
                                        new String[]{StringLookup.decode("",
                                        ""),
                                        StringLookup.decode("", "")},
                                        2001);
                            }
                        })) {
                            DiaryActivity.this.hideSoftInput();
                            DiaryActivity target = DiaryActivity.this;
                            target.selectedPhotos = new ArrayList<>();
                            target.existingPhotoCount = photoCount;
                            GridView grid = (GridView) target.findViewById(R.id.gv_photo);
                            PhotoGridAdapter adapter = new PhotoGridAdapter(target, target.allPhotos, target.selectedPhotos);
                            grid.setAdapter(adapter);
                            grid.setOnItemClickListener(new PhotoItemClickListener(target, adapter));
                            DiaryActivity.this.dialogView.setVisibility(View.VISIBLE);
                            DiaryActivity titled = DiaryActivity.this;
                            titled.titleView.setText(titled.getString(R.string.photo));
                            DiaryActivity.this.moodPanel.setVisibility(View.GONE);
                            DiaryActivity.this.fontPanel.setVisibility(View.GONE);
                            DiaryActivity.this.backgroundPanel.setVisibility(View.GONE);
                            DiaryActivity.this.stickerPanel.setVisibility(View.GONE);
                            DiaryActivity.this.photoPanel.setVisibility(View.VISIBLE);
                            DiaryActivity.this.topBar.setVisibility(View.GONE);
                            EventTracker.track(DiaryActivity.this, StringLookup.decode("", ""),
                                    StringLookup.decode("", ""));
                        }
                        return;
                    }
                case 1:
                    {
                        removeMessages(5);
                        DiaryActivity.clearProgressDialog(DiaryActivity.this);
                        DiaryActivity.this.rebuildContentFrom(message.arg1);
                        DiaryActivity.this.focusItem(message.arg2, false);
                        EditText text = DiaryActivity.this.focusedEditText;
                        if (text != null) {
                            text.setSelection(0);
                        }
                        delayedWhat = 9;
                        break;
                    }
                case 2:
                    {
                        DiaryActivity.clearProgressDialog(DiaryActivity.this);
                        DiaryActivity.this.rebuildContentFrom(0);
                        DiaryActivity.applyTheme(DiaryActivity.this);
                        DiaryActivity activity = DiaryActivity.this;
                        StyleUtils.loadIcon(activity, activity.moodImage, activity.diaryEntry.mood);
                        DiaryActivity.this.applyTextStyle();
                        DiaryActivity current = DiaryActivity.this;
                        if (current.focusTarget == 2) {
                            current.focusItem(current.items.size() - 2, true);
                            DiaryActivity.this.uiHandler.sendEmptyMessageDelayed(5, 350L);
                        }
                        DiaryActivity.this.isPaused = false;
                        return;
                    }
                case 3:
                    {
                        Intent data = (Intent) message.obj;
                        DiaryActivity activity = DiaryActivity.this;
                        if (activity.isPaused) {
                            // Content is still loading, try again later.
                            Message retry = Message.obtain();
                            retry.what = 3;
                            retry.obj = data;
                            sendMessageDelayed(retry, 200L);
                            return;
                        }
                        int index = data.getIntExtra(StringLookup.decode("", ""), -1);
                        String paths = data.getStringExtra(StringLookup.decode("", ""));
                        String tag = data.getStringExtra(StringLookup.decode("", ""));
                        if (TextUtils.isEmpty(paths)) {
                            activity.removeItem(index, tag);
                            return;
                        }
                        int tapIndex = data.getIntExtra(StringLookup.decode("", ""), -1);
                        try {
                            activity.mergeItem(index, new JSONArray(paths), tapIndex, tag);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                case 4:
                    {
                        DiaryActivity activity = DiaryActivity.this;
                        if (activity.isPaused) {
                            delayedWhat = 4;
                            break;
                        }
                        activity.showLoading();
                        new LoadPhotosTask(activity, null).start();
                        return;
                    }
                case 5:
                    {
                        removeMessages(8);
                        sendEmptyMessageDelayed(8, 500L);
                        DiaryActivity activity = DiaryActivity.this;
                        activity.uiHandler.removeMessages(5);
                        ProgressDialog dialog = activity.loadingDialog;
                        String tag;
                        String encoded;
                        String key;
                        if (dialog != null && dialog.isShowing()) {
                            tag = activity.logTag;
                            encoded = "J2godwJuHHVFTVB0KW8AOjE=";
                            key = "uFkDhhFn";
                        } else if (activity.inBackground) {
                            tag = activity.logTag;
                            encoded = "A2gedxhuOHUyTSd0IW8dOjI=";
                            key = "lVpqQH3H";
                        } else {
                            View input = activity.inputView;
                            if (input != null && input.getVisibility() == View.VISIBLE) {
                                tag = activity.logTag;
                                encoded = "JmgBdwduIHUFTS50XW8AOjM=";
                                key = "657GpedI";
                            } else {
                                View panel = activity.dialogView;
                                if (panel != null && panel.getVisibility() == View.VISIBLE) {
                                    tag = activity.logTag;
                                    encoded = "Hmg3dzFuOHUyTSd0IW8dOjQ=";
                                    key = "gjmXxHWr";
                                } else {
                                    if (!activity.dialogShowing) {
                                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringLookup.decode("",
                                                ""));
                                        if (imm != null) {
                                            EditText text = activity.focusedEditText;
                                            if (text != null) {
                                                boolean showSoftInput = imm.showSoftInput(text, 0);
                                                Log.e(activity.logTag,
                                                        StringLookup.decode("", "") + showSoftInput);
                                                if (!showSoftInput) {
                                                    imm.toggleSoftInput(2, 2);
                                                }
                                                return;
                                            }
                                        }
                                        return;
                                    }
                                    tag = activity.logTag;
                                    encoded = "JmgBdwduIHUFTS50XW8AOjU=";
                                    key = "r2jSwdVQ";
                                }
                            }
                        }
                        Log.e(tag, StringLookup.decode(encoded, key));
                        return;
                    }
                case 6:
                    {
                        DiaryActivity activity = DiaryActivity.this;
                        String entryIdKey = DiaryActivity.EXTRA_ENTRY_ID;
                        activity.setEditable(true);
                        return;
                    }
                case 7:
                    DiaryActivity.this.finish();
                    return;
                case 8:
                    {
                        int defaultStep = DiaryActivity.this.getResources()
                                .getDimensionPixelSize(R.dimen.dp_30);
                        EditText text = DiaryActivity.this.focusedEditText;
                        int step = text != null ? text.getLineHeight() : defaultStep;
                        DiaryActivity.this.contentScroll.scrollBy(0, step);
                        return;
                    }
                case 9:
                    {
                        DiaryActivity activity = DiaryActivity.this;
                        EditText text = activity.focusedEditText;
                        if (text != null) {
                            activity.contentScroll.scrollTo(0, text.getTop());
                        }
                        sendEmptyMessageDelayed(5, 350L);
                        return;
                    }
                default:
                    return;
            }
            sendEmptyMessageDelayed(delayedWhat, 200L);
        }
    };

    public static void clearProgressDialog(DiaryActivity activity) {
        try {
            ProgressDialog dialog = activity.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyTheme(DiaryActivity activity) {
        BackgroundInfo background = activity.diaryEntry.background;
        boolean light;
        if (background == null) {
            light = activity.theme.light;
        } else {
            light = background.light;
        }
        ThemeTints.tintIcon(activity, activity.theme, activity.backIcon);
        if (StyleUtils.hasImage(background)) {
            ImageLoader.load(activity, activity.backgroundImage, background.image);
        } else {
            activity.backgroundImage.setImageDrawable(new ColorDrawable(activity.theme.getBackgroundColor()));
        }
        activity.topBar.setBackgroundResource(light ? R.color.white_70
                : R.color.black_5);
        activity.applyStatusBarStyle(light);
    }
}
