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
import app.base.BaseActivity;
import tb.EventTracker;
import tb.ImageLoader;
import tb.PermissionChecker;
import tb.ThemeTints;
import tb.StyleUtils;
import tb.ToastHandlerProxy;
import z.PermissionRequester;
import u5.StringLookup;

import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.widget.RelativeLayout;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;
import org.json.JSONObject;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import fb.ContentFocusChangeListener;
import fb.ContentKeyListener;
import fb.ContentTextWatcher;
import fb.ContentTouchListener;
import fb.EditFocusChangeListener;
import fb.EditTouchListener;
import fb.ImageClickListener;
import fb.ImageCursorEditorActionListener;
import fb.ImageCursorKeyListener;
import fb.ImageCursorTextWatcher;
import fb.ImageDeleteClickListener;
import fb.TagClickListener;
import fb.TagDeleteClickListener;
import fb.TagEditorActionListener;
import fb.TagFocusChangeListener;
import fb.TagKeyListener;
import fb.TagTextWatcher;
import fb.TagTouchListener;
import fb.TitleEditorActionListener;
import fb.TitleFocusChangeListener;
import fb.TitleTextWatcher;
import fb.TitleTouchListener;
import ib.DisplaySettings;
import ib.PrefsUtil;
import tb.DiaryFiles;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.DatePicker;
import diary.journal.lock.mood.daily.view.MyRelativeLayout;
import dialog.ItemPickerDialog;
import listener.DateSetListener;
import listener.PreviewClickListener;
import listener.SaveClickListener;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import emoji.AdHelper;
import emoji.EmojiGroup;
import model.MediaItem;
import android.content.SharedPreferences;
import android.os.Bundle;
import ba.IntegrityChecker;
import ib.EntryRepository;
import java.nio.charset.Charset;
import java.util.Arrays;
import p9.ScreenTracker;
import tb.DialogHelper;
import tb.MoodViewUtil;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.annotation.NonNull;
import listener.BulletEditorListener;
import listener.BulletFocusListener;
import listener.BulletKeyListener;
import listener.BulletRowTouchListener;
import listener.BulletTouchListener;
import listener.CursorEditorListener;
import listener.CursorFocusListener;
import listener.CursorTouchListener;
import listener.ImageDeleteListener;
import listener.ImageKeyListener;
import listener.ResumeRunnable;
import listener.SecondCursorEditorListener;
import listener.SecondCursorFocusListener;
import listener.SecondCursorTouchListener;
import listener.SecondImageClickListener;
import listener.SecondImageDeleteListener;
import listener.SecondImageKeyListener;
import listener.StorageGrantedRunnable;
import util.MediaFiles;
import util.Prefs;
import ui.window.PermissionHelper;
import config.AppConfig;
import lock.AppLockSettings;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import androidx.viewpager.widget.ViewPager;
import adapter.BackgroundPagerAdapter;
import editor.ActivityEmojiClickListener;
import editor.AnimalEmojiClickListener;
import editor.BackgroundNavigatorAdapter;
import editor.BackgroundPageChangeListener;
import editor.BackgroundSelectListener;
import editor.Bullet0ClickListener;
import editor.Bullet1ClickListener;
import editor.Bullet2ClickListener;
import editor.Bullet3ClickListener;
import editor.Bullet4ClickListener;
import editor.Bullet5ClickListener;
import editor.Bullet6ClickListener;
import editor.Bullet7ClickListener;
import editor.Bullet8ClickListener;
import editor.ColorClickListener;
import editor.EmojiClickListener;
import editor.EmojiPageChangeCallback;
import editor.FirstStyleClickListener;
import editor.FlagEmojiClickListener;
import editor.FoodEmojiClickListener;
import editor.GravityCenterClickListener;
import editor.GravityLeftClickListener;
import editor.GravityRightClickListener;
import editor.ObjectEmojiClickListener;
import editor.PeopleEmojiClickListener;
import editor.RecentEmojiClickListener;
import editor.SavePhotosThread;
import editor.ScrollToColorRunnable;
import editor.SecondStyleClickListener;
import editor.SizeLargeClickListener;
import editor.SizeMediumClickListener;
import editor.SizeSmallClickListener;
import editor.SymbolEmojiClickListener;
import editor.TravelEmojiClickListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import model.BackgroundItem;
import model.FontStyle;
import model.ThemeConfig;
import android.app.Activity;
import android.view.KeyEvent;
import androidx.fragment.app.m_2;
import database.EntryStore;
import dialog.ConfirmDialog;
import java.util.Iterator;
import android.animation.Animator;
import androidx.appcompat.widget.AppCompatEditText;
import com.airbnb.lottie.LottieAnimationView;
import app.cloud.DiaryRepository;
import db.DiaryDao;
import model.EntryItem;
import storage.StorageHelper;
import ui.AnimationHelper;

public class DiaryActivity extends BaseActivity {
    public static final String EXTRA_ENTRY_ID = StringLookup.decode("", "");
    public static final String EXTRA_SECOND_ID = StringLookup.decode("", "");
    public static final String KEY_DIARY_TEXT = StringLookup.decode("", "");
    public static final String KEY_DIARY_MOOD = StringLookup.decode("", "");
    public static final String KEY_DIARY_PHOTO = StringLookup.decode("", "");
    public static final String KEY_DIARY_LOCATION = StringLookup.decode("", "");
    public static final String KEY_DIARY_WEATHER = StringLookup.decode("", "");
    public static final String KEY_DIARY_TIME = StringLookup.decode("", "");
    public static final String EXTRA_DIARY_ID = StringLookup.decode("", "");
    public static final String EXTRA_EVENT_ID = StringLookup.decode("", "");
    public static final String STATE_DIARY = StringLookup.decode("", "");
    public static final String STATE_PHOTO_PATHS = StringLookup.decode("", "");
    public static final String STATE_EDITING = StringLookup.decode("", "");
    public static final String STATE_PHOTO_FILE = StringLookup.decode("", "");
    public static final String STATE_FOCUS_TAG = StringLookup.decode("", "");
    public static final String STATE_CHANGED = StringLookup.decode("", "");
	public static final String ENCODED_STRING = util.StringLookup.decode("", "");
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
    public ImageView alignLeftIcon;
    public ImageView alignRightIcon;
    public View bullet0View;
    public View bullet1View;
    public View bullet2View;
    public View bullet3View;
    public View bullet4View;
    public View bullet5View;
    public View bullet6View;
    public View bullet7View;
    public View bullet8View;
    public ViewPager2 viewPager;
    public ImageView headerIcon;
    public ImageView dateDivider;
    public ImageView toolbarIcon;
    public DiaryPagerAdapter adapter;
    public TextView tvTitle;
    public ImageView divider;
    public View alignStartButton,alignCenterButton,alignEndButton;
    public ImageView alignStartIcon0,alignStartIcon1, alignStartIcon2, alignStartIcon3,
            alignCenterIcon0,alignCenterIcon1, alignCenterIcon2, alignCenterIcon3,
            alignEndIcon1, alignEndIcon2, alignEndIcon3;
    public View bottomPanel;
    public ImageView rightIcon;
    public View contentView;
    public ImageView backIcon2;
    public boolean isLocked;
    public long lastSaveTime;
    // true when the "new background" badge on the background menu is to be shown
    public boolean isKeyboardPending;
    public View newBackgroundBadge;
    public ArrayList<MediaItem> entries;
    public ImageView extraIcon;
    public View bulletView;
    public ImageView actionIcon;
    public View extraPanel;
    public boolean isPhotoLoading;
    public boolean     initialized = false;
    public TextView titleText;
    public ImageView leftIcon;
    public View rootView;
    public ArrayList<PhotoItem> entries2;
    public TextView headerTitle;
    public ImageView foodIcon, activityIcon, iconAlign, iconList, symbolIcon, flagIcon;
    public boolean isFullscreen;
	public View footerView;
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
                            target.setupDialog();
                            GridView grid = (GridView) target.findViewById(R.id.gv_photo);
                            PhotoGridAdapter adapter = new PhotoGridAdapter(target, target.allPhotos, target.selectedPhotos);
                            grid.setAdapter(adapter);
                            grid.setOnItemClickListener(new PhotoItemClickListener(target, adapter));
                            DiaryActivity.this.dialogView.setVisibility(View.VISIBLE);
                            DiaryActivity titled = DiaryActivity.this;
                            titled.titleView.setText(titled.getString(R.string.photo));
                            DiaryActivity.this.bottomPanel.setVisibility(View.GONE);
                            DiaryActivity.this.fontPanel.setVisibility(View.GONE);
                            DiaryActivity.this.backgroundPanel.setVisibility(View.GONE);
                            DiaryActivity.this.bulletView.setVisibility(View.GONE);
                            DiaryActivity.this.extraPanel.setVisibility(View.VISIBLE);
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

    public static void refreshItemViews(DiaryActivity activity) {
        activity.moodChanged = true;
        activity.applyTextStyle();
        for (int i = 0; i < activity.items.size(); i++) {
            try {
                HashMap<String, Object> item = activity.items.get(i);
                int itemType = (int) item.get(StringLookup.decode("", ""));
                String itemText = (String) item.get(StringLookup.decode("", ""));
                View itemView = activity.contentLayout.getChildAt(i);
                if (itemType == -1) { // 日记标题
                    EditText editText = itemView.findViewById(R.id.et_title);
                    activity.styleTextView(editText, -1);
                } else if (itemType == 0) { // 普通文本
                    DeleteListenerEditText editText = itemView.findViewById(R.id.dlet_content);
                    activity.styleTextView(editText, 0);
                } else if (itemType == 3) { // 列表
                    LinearLayout contentRoot = itemView.findViewById(R.id.ll_list);
                    int color;
                    if (activity.diaryEntry.textColorIndex >= 0) {
                        color = StyleUtils.getTextColor(activity.diaryEntry.textColorIndex);
                    } else {
                        color = activity.getResources().getColor((StyleUtils.hasBackground(activity.diaryEntry.background) ? activity.diaryEntry.background.isDark : activity.themeSettings.darkMode) ? R.color.white : R.color.content_default, null);
                    }
                    JSONObject itemTextJson = new JSONObject(itemText);
                    JSONArray listValue = itemTextJson.optJSONArray(StringLookup.decode("", ""));
                    for (int j = 0; j < listValue.length(); j++) {
                        View dotView = contentRoot.getChildAt(j);
                        RelativeLayout rlRoot = dotView.findViewById(R.id.rl_root);
                        switch (activity.diaryEntry.alignment) {
                            default:
                                rlRoot.setGravity(Gravity.START);
                                break;
                            case 1:
                                rlRoot.setGravity(Gravity.CENTER_HORIZONTAL);
                                break;
                            case 2:
                                rlRoot.setGravity(Gravity.END);
                                break;
                        }
                        ImageView bulletIcon = dotView.findViewById(R.id.iv_bullet);
                        bulletIcon.setColorFilter(color);
                        EditText listEditText = dotView.findViewById(R.id.et_temp);
                        activity.styleTextView(listEditText, 0);
                        TextView bulletText = dotView.findViewById(R.id.tv_bullet);
                        activity.styleTextView(bulletText, 0);
                        TextView tvTemp = dotView.findViewById(R.id.tv_temp);
                        activity.styleTextView(tvTemp, 3);
                        DeleteListenerEditText listTextView = dotView.findViewById(R.id.dlet_text);
                        activity.styleTextView(listTextView, 0);
                    }
                } else if (itemType == 1) { // 图片
                    LinearLayout contentRoot = itemView.findViewById(R.id.ll_root);
                    switch (activity.diaryEntry.alignment) {
                        case 1:
                        case 2:
                            contentRoot.setGravity(Gravity.END);
                            break;
                        default:
                            contentRoot.setGravity(Gravity.START);
                            break;
                    }
                    ImageView img = itemView.findViewById(R.id.iv_image);
                    String path = (String) img.getTag();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    // 图片为正方形时调整光标宽度
                    EditText editText = itemView.findViewById(R.id.dlet_cursor);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editText.getLayoutParams();
                    if (options.outWidth == options.outHeight) {
                        switch (activity.diaryEntry.alignment) {
                            default:
                                layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.dp_25) - activity.getResources().getDimensionPixelSize(R.dimen.dp_246);
                                break;
                            case 1:
                                layoutParams.width = (activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.dp_59) - activity.getResources().getDimensionPixelSize(R.dimen.dp_246)) / 2 + activity.getResources().getDimensionPixelSize(R.dimen.dp_24);
                                break;
                            case 2:
                                layoutParams.width = activity.getResources().getDimensionPixelSize(R.dimen.dp_24);
                                break;
                        }
                    }
                    editText.setLayoutParams(layoutParams);
                    activity.styleTextView(editText, 1);
                } else if (itemType == 2) {
                    LinearLayout contentRoot = itemView.findViewById(R.id.ll_root);
                    JSONArray audioJsonArray = new JSONArray((String) item.get(StringLookup.decode("", "")));
                    int audioCount = audioJsonArray.length();
                    if (audioCount == 1) {
                        switch (activity.diaryEntry.alignment) {
                            case 1:
                            case 2:
                                contentRoot.setGravity(Gravity.END);
                                break;
                            default:
                                contentRoot.setGravity(Gravity.START);
                                break;
                        }
                    } else {
                        contentRoot.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                    EditText editText = itemView.findViewById(R.id.dlet_cursor1);
                    activity.styleTextView(editText, 2);
                    if (audioCount == 1) {
                        int maxWidth = (activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.dp_79)) / 2;
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editText.getLayoutParams();
                        switch (activity.diaryEntry.alignment) {
                            default:
                                layoutParams.width = maxWidth + activity.getResources().getDimensionPixelSize(R.dimen.dp_44);
                                break;
                            case 1:
                                layoutParams.width = (activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.dp_59) - maxWidth) / 2 + activity.getResources().getDimensionPixelSize(R.dimen.dp_24);
                                break;
                            case 2:
                                layoutParams.width = activity.getResources().getDimensionPixelSize(R.dimen.dp_24);
                                break;
                        }
                        editText.setLayoutParams(layoutParams);
                    }
                    EditText sonEditText = itemView.findViewById(R.id.dlet_cursor2);
                    activity.styleTextView(sonEditText, 2);
                } else if (itemType == -2) {
                    LinearLayout contentRoot = itemView.findViewById(R.id.ll_tag);
                    for (int j = 1; j < contentRoot.getChildCount() - 1; j++) {
                        View tagView = contentRoot.getChildAt(j);
                        TextView tipTextView = tagView.findViewById(R.id.tv_tag_tip);
                        activity.applyBasicTextStyle(tipTextView);
                        TextView tagTextView = tagView.findViewById(R.id.tv_tag);
                        activity.applyBasicTextStyle(tagTextView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int countCharsExcluding(DiaryActivity act, int itemIndex, int lineIndex) {
        int count = 0;
        for (int i = 0; i < act.items.size(); i++) {
            HashMap<String, Object> item = act.items.get(i);
            int itemType = (int) item.get(StringLookup.decode("", ""));
            String itemText = (String) item.get(StringLookup.decode("", ""));
            if (i == itemIndex) {
                try {
                    if (itemType == 3) {
                        JSONObject itemTextJson = new JSONObject(itemText);
                        JSONArray listValue = itemTextJson.optJSONArray(StringLookup.decode("", ""));
                        for (int j = 0; j < listValue.length(); j++) {
                            if (j != lineIndex) {
                                count += listValue.optString(j).length();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (itemType == 0) {
                    count += itemText.length();
                } else if (itemType == 3) {
                    try {
                        JSONObject itemTextJson = new JSONObject(itemText);
                        JSONArray listValue = itemTextJson.optJSONArray(StringLookup.decode("", ""));
                        for (int j = 0; j < listValue.length(); j++) {
                            count += listValue.optString(j).length();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return count;
    }

    public static void start(Activity activity, long diaryId, long eventId, int requestCode) {
        Intent intent = new Intent(activity, DiaryActivity.class);
        intent.putExtra(EXTRA_DIARY_ID, diaryId);
        intent.putExtra(EXTRA_EVENT_ID, eventId);
        activity.startActivityForResult(intent, requestCode);
        if (diaryId == -1L) {
            activity.overridePendingTransition(diary.journal.lock.mood.daily.R.anim.slide_in_bottom, diary.journal.lock.mood.daily.R.anim.fade_out);
        }
    }

    public final void selectStyle(int position) {
        bullet0View.setBackgroundResource(0);
        bullet1View.setBackgroundResource(0);
        bullet2View.setBackgroundResource(0);
        bullet3View.setBackgroundResource(0);
        bullet4View.setBackgroundResource(0);
        bullet5View.setBackgroundResource(0);
        bullet6View.setBackgroundResource(0);
        bullet7View.setBackgroundResource(0);
        bullet8View.setBackgroundResource(0);
        View selectedView;
        switch (position) {
            case 1:
                selectedView = bullet1View;
                bullet1View.setBackgroundResource(R.drawable.shape_bg_check);
                break;
            case 2:
                selectedView = bullet2View;
                bullet2View.setBackgroundResource(R.drawable.shape_bg_check);
                break;
            case 3:
                selectedView = bullet3View;
                bullet3View.setBackgroundResource(R.drawable.shape_bg_check);
                break;
            case 4:
                selectedView = bullet4View;
                bullet4View.setBackgroundResource(R.drawable.shape_bg_check);
                break;
            case 5:
                selectedView = bullet5View;
                bullet5View.setBackgroundResource(R.drawable.shape_bg_check);
                break;
            case 6:
                selectedView = bullet6View;
                bullet6View.setBackgroundResource(R.drawable.shape_bg_check);
                break;
            case 7:
                selectedView = bullet7View;
                bullet7View.setBackgroundResource(R.drawable.shape_bg_check);
                break;
            case 8:
                selectedView = bullet8View;
                bullet8View.setBackgroundResource(R.drawable.shape_bg_check);
                break;
            default:
                selectedView = bullet0View;
                bullet0View.setBackgroundResource(R.drawable.shape_bg_check);
                break;
        }
        selectedView.setBackgroundTintList(ColorStateList.valueOf(themeSettings.getAccentColor()));
        try {
            moodChanged = true;
            // 将当前选定条目转为列表
            if (focusedEditText != null) {
                Object tagObj = focusedEditText.getTag();
                if (tagObj instanceof String) {
                    String tag = (String) tagObj;
                    String[] split1 = tag.split(StringLookup.decode("", ""));
                    int index = Integer.parseInt(split1[0]);
                    // 改变样式
                    HashMap<String, Object> map = this.items.get(index);
                    int itemType = (int) map.get(StringLookup.decode("", ""));
                    if (itemType == 3) {
                        String[] split2 = tag.split(StringLookup.decode("", ""));
                        int lineIndex = Integer.parseInt(split2[1]);
                        if (position == 0) {
                            setEditable(false);
                            splitOrMergeLine(index, lineIndex);
                        } else {
                            String itemText = (String) map.get(StringLookup.decode("", ""));
                            JSONObject itemTextJson = new JSONObject(itemText);
                            itemTextJson.put(StringLookup.decode("", ""), position);
                            map.put(StringLookup.decode("", ""), itemTextJson.toString());
                            // 刷新样式
                            View itemView = this.contentLayout.getChildAt(index);
                            LinearLayout contentRoot = itemView.findViewById(R.id.ll_list);
                            int color;
                            if (diaryEntry.textColorIndex >= 0) {
                                color = StyleUtils.getTextColor(diaryEntry.textColorIndex);
                            } else {
                                color = getResources().getColor((StyleUtils.hasBackground(diaryEntry.background) ? diaryEntry.background.isDark : themeSettings.darkMode) ? R.color.white : R.color.content_default, null);
                            }
                            for (int j = 0; j < contentRoot.getChildCount(); j++) {
                                View dotView = contentRoot.getChildAt(j);
                                ImageView bulletImageView = dotView.findViewById(R.id.iv_bullet);
                                bulletImageView.setImageResource(DiaryEntry.bulletIconRes(position));
                                bulletImageView.setColorFilter(color);
                                TextView bulletTextView = dotView.findViewById(R.id.tv_bullet);
                                if (position == 2) {
                                    bulletImageView.setVisibility(View.INVISIBLE);
                                    bulletTextView.setVisibility(View.VISIBLE);
                                    bulletTextView.setText((j + 1) + StringLookup.decode("", ""));
                                } else {
                                    bulletImageView.setVisibility(View.VISIBLE);
                                    bulletTextView.setVisibility(View.INVISIBLE);
                                    bulletTextView.setText(StringLookup.decode("", ""));
                                }
                            }
                        }
                    }
                } else if (tagObj instanceof Integer && position != 0) {
                    int index = (int) tagObj;
                    HashMap<String, Object> map = this.items.get(index);
                    int itemType = (int) map.get(StringLookup.decode("", "")); // 0：文本；1：图片；3：列表
                    String itemText = (String) map.get(StringLookup.decode("", ""));
                    if (itemType == 0) {
                        String[] lines = itemText.split("\n", Integer.MAX_VALUE);
                        int currentCursor = focusedEditText.getSelectionStart();
                        if (lines.length == 1) {
                            int focusItemIndex;
                            map.put(StringLookup.decode("", ""), 3);
                            JSONObject json = new JSONObject();
                            json.put(StringLookup.decode("", ""), position);
                            JSONArray lineArray = new JSONArray();
                            lineArray.put(itemText);
                            json.put(StringLookup.decode("", ""), lineArray);
                            map.put(StringLookup.decode("", ""), json.toString());
                            focusItemIndex = index;
                            // 重新设置内容
                            setEditable(false);
                            rebuildContentFrom(index);
                            focusItem(focusItemIndex, true);
                            if (focusedEditText != null) {
                                focusedEditText.setSelection(currentCursor);
                            }
                        } else {
                            // 获取当前段落索引
                            int cursor = focusedEditText.getSelectionStart();
                            int begin = 0;
                            StringBuffer oneBuffer = new StringBuffer();
                            StringBuffer twoBuffer = new StringBuffer();
                            String cursorLineText = "";
                            int index1 = -1;
                            for (int j = 0; j < lines.length; j++) {
                                String line = lines[j];
                                int end = begin + line.length();
                                if (cursor <= end) {
                                    if (index1 == -1) {
                                        if (!TextUtils.isEmpty(oneBuffer.toString())) {
                                            oneBuffer.deleteCharAt(oneBuffer.length() - 1);
                                        }
                                        cursorLineText = line;
                                        currentCursor = cursor + line.length() - end;
                                        index1 = j;
                                    } else {
                                        twoBuffer.append(line);
                                        if (j != lines.length - 1) {
                                            twoBuffer.append("\n");
                                        }
                                    }
                                } else {
                                    oneBuffer.append(line);
                                    if (j != lines.length - 1) {
                                        oneBuffer.append("\n");
                                    }
                                }
                                begin = end + 1;
                            }
                            int focusItemIndex = index + 1;
                            // 修改当前item
                            map.put(StringLookup.decode("", ""), oneBuffer.toString());
                            // 添加第一个新item
                            HashMap<String, Object> newOneItem = new HashMap<>();
                            newOneItem.put(StringLookup.decode("", ""), 3);
                            JSONObject newOneJson = new JSONObject();
                            newOneJson.put(StringLookup.decode("", ""), position);
                            JSONArray newOneLineArray = new JSONArray();
                            newOneLineArray.put(cursorLineText);
                            newOneJson.put(StringLookup.decode("", ""), newOneLineArray);
                            newOneItem.put(StringLookup.decode("", ""), newOneJson.toString());
                            this.items.add(focusItemIndex, newOneItem);
                            // 添加第二个新item
                            if (!TextUtils.isEmpty(twoBuffer.toString())) {
                                HashMap<String, Object> newTwoItem = new HashMap<>();
                                newTwoItem.put(StringLookup.decode("", ""), 0);
                                newTwoItem.put(StringLookup.decode("", ""), twoBuffer.toString());
                                this.items.add(focusItemIndex + 1, newTwoItem);
                            }
                            // 重新设置内容
                            setEditable(false);
                            rebuildContentFrom(index);
                            focusItem(focusItemIndex, true);
                            if (focusedEditText != null) {
                                focusedEditText.setSelection(currentCursor);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void renderContent(int index) {
        LinearLayout layoutToClear = contentLayout;
        if (index == 0) {
            layoutToClear.removeAllViews();
        } else {
            // drop the rows from index onwards so they can be rebuilt
            int childCount = layoutToClear.getChildCount();
            for (int i = index; i < childCount; i++) {
                LinearLayout layout = contentLayout;
                layout.removeViewAt(layout.getChildCount() - 1);
            }
        }
        for (; index < items.size(); index++) {
            int type = (Integer) items.get(index).get(StringLookup.get("", ""));
            View view = null;
            if (type == -2) {
                try {
                    view = LayoutInflater.from(this).inflate(R.layout.item_diary_content_tag, null);
                    LinearLayout tagLayout = view.findViewById(R.id.ll_tag);
                    tagLayout.removeAllViews();
                    tagLayout.addView(LayoutInflater.from(this).inflate(R.layout.item_diary_tag_space, null));
                    boolean isDark;
                    if (!StyleUtils.hasTheme(diaryEntry.theme)) {
                        isDark = AppTheme.isDark;
                    } else {
                        isDark = diaryEntry.theme.dark;
                    }
                    dirty = false;
                    if (hasPendingSave) {
                        // leading row for typing a new tag
                        View editTagView = LayoutInflater.from(this).inflate(R.layout.item_diary_tag, null);
                        ((ImageView) editTagView.findViewById(R.id.bottom_img)).setColorFilter(AppTheme.getThemeColor());
                        View editBox = editTagView.findViewById(R.id.ll_edit);
                        editBox.setVisibility(View.VISIBLE);
                        editBox.setBackgroundResource(isDark
                                ? R.drawable.shape_bg_tag_edit_dark
                                : R.drawable.shape_bg_tag_edit);
                        applyBasicTextStyle((TextView) editTagView.findViewById(R.id.et_tag_tip));
                        DeleteListenerEditText tagEditText = editTagView.findViewById(R.id.dlet_tag);
                        tagEditText.setTag(Integer.valueOf(index));
                        applyBasicTextStyle(tagEditText);
                        focusedEditText = tagEditText;
                        tagEditText.requestFocus();
                        focusedEditText.setSelection(focusedEditText.getText().length());
                        startTime = 0L;
                        tagEditText.addTextChangedListener(new TagTextWatcher(this, tagEditText));
                        tagEditText.setOnKeyListener(new TagKeyListener(this, tagEditText));
                        tagEditText.setOnEditorActionListener(new TagEditorActionListener(this, tagEditText));
                        tagEditText.setOnFocusChangeListener(new TagFocusChangeListener(this));
                        tagEditText.setOnTouchListener(new TagTouchListener(this));
                        editTagView.findViewById(R.id.rl_done).setVisibility(View.GONE);
                        tagLayout.addView(editTagView);
                    }
                    int size = diaryEntry.getTags().size();
                    for (int i = 0; i < size; i++) {
                        String tag = (String) diaryEntry.getTags().get(i);
                        View tagView = LayoutInflater.from(this).inflate(R.layout.item_diary_tag, null);
                        tagView.setOnClickListener(new TagClickListener(this));
                        tagView.findViewById(R.id.ll_edit).setVisibility(View.GONE);
                        tagView.findViewById(R.id.rl_done).setVisibility(View.VISIBLE);
                        tagView.findViewById(R.id.v_bg_done)
                                .setBackgroundResource(isDark
                                        ? R.drawable.shape_bg_tag_done_dark
                                        : R.drawable.shape_bg_tag_done);
                        ImageView deleteIcon = tagView.findViewById(R.id.iv_delete);
                        deleteIcon.setVisibility(hasPendingSave ? View.VISIBLE : View.GONE);
                        deleteIcon.setOnClickListener(new TagDeleteClickListener(this, tag, tagLayout, tagView));
                        applyBasicTextStyle((TextView) tagView.findViewById(R.id.tv_tag_tip));
                        TextView doneText = tagView.findViewById(R.id.tv_tag);
                        applyBasicTextStyle(doneText);
                        doneText.setText(tag);
                        tagLayout.addView(tagView);
                    }
                    tagLayout.addView(LayoutInflater.from(this).inflate(R.layout.item_diary_tag_space, null));
                } catch (Exception e) {
                    e.printStackTrace();
                    view = null;
                }
            } else if (type == -1) {
                try {
                    String value = (String) items.get(index).get(StringLookup.get("", ""));
                    String title = new JSONObject(value).optString(StringLookup.get("", ""));
                    view = LayoutInflater.from(this).inflate(R.layout.item_diary_content_title, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ));
                    EditText titleEditText = view.findViewById(R.id.et_title);
                    titleEditText.setTag(Integer.valueOf(index));
                    titleEditText.setText(title);
                    titleEditText.setHorizontallyScrolling(false);
                    titleEditText.setMaxLines(Integer.MAX_VALUE);
                    titleEditText.setOnFocusChangeListener(new TitleFocusChangeListener(this, titleEditText));
                    titleEditText.setOnTouchListener(new TitleTouchListener(this));
                    titleEditText.addTextChangedListener(new TitleTextWatcher(this, index));
                    titleEditText.setOnEditorActionListener(new TitleEditorActionListener(this, index));
                    if (focusTarget == 1) {
                        focusedEditText = titleEditText;
                        titleEditText.requestFocus();
                        focusedEditText.setSelection(focusedEditText.getText().length());
                        handler.sendEmptyMessageDelayed(5, 350L);
                    }
                    styleTextView(titleEditText, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                    view = null;
                }
            } else if (type == 0) {
                try {
                    String content = (String) items.get(index).get(StringLookup.get("", ""));
                    view = LayoutInflater.from(this).inflate(R.layout.item_diary_content_text, null);
                    int startMargin = getResources().getDimensionPixelSize(R.dimen.dp_35);
                    int endMargin = getResources().getDimensionPixelSize(R.dimen.dp_24);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels - startMargin - endMargin,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(startMargin, getResources().getDimensionPixelSize(R.dimen.dp_2), endMargin, 0);
                    view.setLayoutParams(params);
                    DeleteListenerEditText contentEditText = view.findViewById(R.id.dlet_content);
                    // the hint is only kept where no list or image sits next to the text
                    if (index == 1) {
                        if (items.size() > 3) {
                            int nextType = (Integer) items.get(index + 1).get(StringLookup.get("", ""));
                            if (nextType != 2 && nextType != 1) {
                                contentEditText.setHint("");
                            }
                        }
                    } else if (((Integer) items.get(index - 1).get(StringLookup.get("", ""))).intValue() == 3
                            || ((Integer) items.get(index + 1).get(StringLookup.get("", ""))).intValue() == 3) {
                        contentEditText.setHint("");
                    }
                    contentEditText.setTag(Integer.valueOf(index));
                    contentEditText.setText(content);
                    contentEditText.setOnKeyListener(new ContentKeyListener(this, index, contentEditText));
                    contentEditText.addTextChangedListener(new ContentTextWatcher(this, index, contentEditText));
                    contentEditText.setOnFocusChangeListener(new ContentFocusChangeListener(this, contentEditText));
                    contentEditText.setOnTouchListener(new ContentTouchListener(this));
                    styleTextView(contentEditText, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    view = null;
                }
            } else if (type == 1) {
                try {
                    String value = (String) items.get(index).get(StringLookup.get("", ""));
                    JSONObject object = new JSONObject(value);
                    String imagePath = object.optString(StringLookup.get("", ""), "");
                    if (TextUtils.isEmpty(imagePath)) {
                        String storedName = object.optString(StringLookup.get("", ""), "");
                        imagePath = DiaryFiles.getImageFile(this, diaryEntry, storedName).getAbsolutePath();
                    }
                    view = LayoutInflater.from(this).inflate(R.layout.item_diary_content_img_h, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ));
                    LinearLayout rootLayout = view.findViewById(R.id.ll_root);
                    int alignment = diaryEntry.alignment;
                    if (alignment != 1 && alignment != 2) {
                        rootLayout.setGravity(Gravity.START);
                    } else {
                        rootLayout.setGravity(Gravity.END);
                    }
                    ImageView imageView = view.findViewById(R.id.iv_image);
                    TextView tagText = view.findViewById(R.id.tv_tag);
                    if (!DisplaySettings.getInstance().showImageTag) {
                        tagText.setVisibility(View.GONE);
                    }
                    ImageView deleteIcon = view.findViewById(R.id.iv_delete);
                    DeleteListenerEditText cursorEditText = view.findViewById(R.id.dlet_cursor);
                    LinearLayout.LayoutParams cursorParams = (LinearLayout.LayoutParams) cursorEditText.getLayoutParams();
                    // read only the bitmap size to pick the layout
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imagePath, options);
                    View imageFrame = view.findViewById(R.id.rl_img);
                    LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageFrame.getLayoutParams();
                    if (options.outWidth == options.outHeight) {
                        imageParams.width = getResources().getDimensionPixelSize(R.dimen.dp_246);
                        int squareAlignment = diaryEntry.alignment;
                        if (squareAlignment == 1) {
                            cursorParams.width = (getResources().getDisplayMetrics().widthPixels
                                    - getResources().getDimensionPixelSize(R.dimen.dp_59)
                                    - getResources().getDimensionPixelSize(R.dimen.dp_246))
                                    / 2 + getResources().getDimensionPixelSize(R.dimen.dp_24);
                        } else if (squareAlignment != 2) {
                            cursorParams.width = getResources().getDisplayMetrics().widthPixels
                                    - getResources().getDimensionPixelSize(R.dimen.dp_25)
                                    - getResources().getDimensionPixelSize(R.dimen.dp_246);
                        } else {
                            cursorParams.width = getResources().getDimensionPixelSize(R.dimen.dp_24);
                        }
                    } else {
                        imageParams.width = getResources().getDisplayMetrics().widthPixels
                                - getResources().getDimensionPixelSize(R.dimen.dp_59);
                        cursorParams.width = getResources().getDimensionPixelSize(R.dimen.dp_24);
                    }
                    imageFrame.setLayoutParams(imageParams);
                    Glide.with(this).load(imagePath).into(imageView);
                    imageView.setTag(imagePath);
                    tagText.setText(imagePath);
                    cursorEditText.setLayoutParams(cursorParams);
                    imageView.setOnClickListener(new ImageClickListener(this, index, imageView));
                    deleteIcon.setOnClickListener(new ImageDeleteClickListener(this, index, imageView));
                    cursorEditText.setTag(Integer.valueOf(index));
                    cursorEditText.setOnKeyListener(new ImageCursorKeyListener(this, index, imageView));
                    cursorEditText.addTextChangedListener(new ImageCursorTextWatcher(this, cursorEditText, index));
                    cursorEditText.setOnFocusChangeListener(new EditFocusChangeListener(this, cursorEditText, 1));
                    cursorEditText.setOnTouchListener(new EditTouchListener(this, 1));
                    cursorEditText.setOnEditorActionListener(new ImageCursorEditorActionListener(this, index));
                    styleTextView(cursorEditText, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    view = null;
                }
            } else if (type == 2) {
                View gridView = createImageGridView(index);
                if (gridView != null) {
                    contentLayout.addView(gridView);
                }
                continue;
            } else if (type == 3) {
                try {
                    String value = (String) items.get(index).get(StringLookup.get("", ""));
                    JSONObject object = new JSONObject(value);
                    View listView = LayoutInflater.from(this).inflate(R.layout.item_diary_content_list, null);
                    listView.setLayoutParams(new ViewGroup.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ));
                    LinearLayout listLayout = listView.findViewById(R.id.ll_list);
                    listLayout.removeAllViews();
                    DiaryEntry entry = diaryEntry;
                    int colorIndex = entry.textColorIndex;
                    int textColor;
                    if (colorIndex >= 0) {
                        textColor = StyleUtils.colorAt(colorIndex);
                    } else {
                        boolean isDark = !StyleUtils.hasTheme(entry.theme) ? AppTheme.isDark : diaryEntry.theme.dark;
                        textColor = getResources().getColor(isDark ? R.color.white : R.color.content_default, null);
                    }
                    JSONArray entries = object.optJSONArray(StringLookup.get("", ""));
                    for (int i = 0; i < entries.length(); i++) {
                        listLayout.addView(createListItemView(listLayout, index, i, entries, textColor));
                    }
                    view = listView;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                continue;
            }
            if (view == null) {
                continue;
            }
            contentLayout.addView(view);
        }
    }

    public final void updateDateHeader(boolean refresh) {
        dateText.setText(StringLookup.formatDay(this, diaryEntry.date));
        RelativeLayout.LayoutParams timeLayoutParams = (RelativeLayout.LayoutParams) timeText.getLayoutParams();
        int formatStyle = PrefsUtil.getDateFormat(this);
        if (formatStyle == 0) {
            timeText.setText(StringLookup.formatCompact(this, diaryEntry.date));
            if (!refresh) {
                return;
            }
            dateDivider.setVisibility(View.GONE);
            timeLayoutParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.tv_day);
        } else if (formatStyle == 2) {
            timeText.setText(StringLookup.formatExtended(this, diaryEntry.date));
            if (!refresh) {
                return;
            }
            dateDivider.setVisibility(View.VISIBLE);
            timeLayoutParams.removeRule(RelativeLayout.ALIGN_BASELINE);
        } else {
            timeText.setText(StringLookup.formatStandard(this, diaryEntry.date));
            if (!refresh) {
                return;
            }
            dateDivider.setVisibility(View.VISIBLE);
            timeLayoutParams.removeRule(RelativeLayout.ALIGN_BASELINE);
        }
        timeText.setLayoutParams(timeLayoutParams);
    }

    public final void applyTextStyle() {
        int primaryColor;

        // 根据背景或主题获取文字颜色资源 ID
        int resId;
        if (diaryEntry.textColorIndex >= 0) {
            primaryColor = StyleUtils.getTextColor(diaryEntry.textColorIndex);
        } else {
            boolean colorChapter = StyleUtils.hasBackground(diaryEntry.background)
                    ? diaryEntry.background.isDark
                    : theme.isDark;
            resId = colorChapter ? R.color.white : R.color.btn_light;
            primaryColor = getResources().getColor(resId, null);
        }

        // 应用文字颜色
        dateText.setTextColor(primaryColor);
        timeText.setTextColor(primaryColor);
        dateDivider.setColorFilter(primaryColor);

        // 应用字体样式
        Typeface titleTypeface = StyleUtils.getTitleFont(this, diaryEntry.fontIndex).typeface;
        dateText.setTypeface(titleTypeface);
        timeText.setTypeface(titleTypeface);

        if (StyleUtils.needsTopPadding(diaryEntry.fontIndex)) {
            int topSpace = getResources().getDimensionPixelSize(R.dimen.dp_6);
            dateText.setPadding(0, topSpace, 0, 0);
            timeText.setPadding(0, topSpace, 0, 0);
        } else {
            dateText.setPadding(0, 0, 0, 0);
            timeText.setPadding(0, 0, 0, 0);
        }

        // 应用字体大小
        switch (diaryEntry.fontSizeLevel) {
            case 2: // 大字体
                dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_36));
                timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_18));
                break;
            case 1:
                dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_30));
                timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_15));
                break;
            default: // 小字体
                dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_24));
                timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_12));
                break;
        }
    }

    /**
     * 序列化所有条目为 JSON
     *
     * @param dayHasContent 是否将条目中的内容移出，并以键代替
     * @return 需要写入的内容缓存 Map
     */
    public final HashMap<Long, String> serializeEntries(boolean dayHasContent) {
        HashMap<Long, String> contentsMap = new HashMap<>();
        long baseContentKey = System.currentTimeMillis();
        try {
            JSONArray resultArray = new JSONArray();
            for (int i = 0; i < items.size(); i++) {
                HashMap<String, Object> item = items.get(i);
                int type = (int) item.get(StringLookup.decode("", ""));
                String value = (String) item.get(StringLookup.decode("", ""));

                JSONObject itemObj = new JSONObject();
                itemObj.put(StringLookup.decode("", ""), type);

                if (type == 1) {
                    JSONObject audioObj = new JSONObject(value);
                    if (dayHasContent) {
                        String content = audioObj.optString(StringLookup.decode("", ""));
                        audioObj.remove(StringLookup.decode("", ""));
                        audioObj.remove(StringLookup.decode("", ""));
                        baseContentKey += 1;
                        if (!TextUtils.isEmpty(content)) {
                            contentsMap.put(baseContentKey, content);
                            audioObj.put(StringLookup.decode("", ""), String.valueOf(baseContentKey));
                        }
                    }
                    itemObj.put(StringLookup.decode("", ""), audioObj.toString());
                } else if (type == 2) {
                    JSONArray voiceArray = new JSONArray(value);
                    for (int j = 0; j < voiceArray.length(); j++) {
                        JSONObject voiceObj = voiceArray.getJSONObject(j);
                        if (dayHasContent) {
                            String content = voiceObj.optString(StringLookup.decode("", ""));
                            voiceObj.remove(StringLookup.decode("", ""));
                            voiceObj.remove(StringLookup.decode("", ""));
                            if (!TextUtils.isEmpty(content)) {
                                baseContentKey += 1;
                                contentsMap.put(baseContentKey, content);
                                voiceObj.put(StringLookup.decode("", ""), String.valueOf(baseContentKey));
                            }
                        }
                    }
                    itemObj.put(StringLookup.decode("", ""), voiceArray.toString());
                } else if (type == 0) {
                    itemObj.put(StringLookup.decode("", ""), value);
                } else if (type == 3) {
                    JSONObject listObj = new JSONObject(value);
                    JSONArray listArray = listObj.optJSONArray(StringLookup.decode("", ""));
                    JSONArray reorderedArray = new JSONArray();
                    for (int k = 0; k < listArray.length(); k++) {
                        reorderedArray.put(listArray.optString(k));
                    }
                    listObj.put(StringLookup.decode("", ""), reorderedArray);
                    itemObj.put(StringLookup.decode("", ""), listObj.toString());
                } else if (type == -1) {
                    diaryEntry.mood = value;
                    continue;
                } else {
                    continue;
                }
                resultArray.put(itemObj);
            }
            diaryEntry.content = resultArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentsMap;
    }

    public final void styleTextView(TextView tv, int itemType) {
        if (itemType != -1 && itemType !=  0 &&  itemType != 3) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk == 26 || sdk == 27) {  //仅 8.0/8.1 才回退为软件层
                tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
        boolean chapter = theme.isDark;
        if (StyleUtils.hasBackground(diaryEntry.background)) {
            chapter = diaryEntry.background.isDark;
        }
        if (diaryEntry.textColorIndex >= 0) {
            tv.setTextColor(StyleUtils.getTextColor(diaryEntry.textColorIndex));
        } else {
            tv.setTextColor(getResources().getColor(chapter ? R.color.white : R.color.btn_light, null));
        }

        int hintColor;
        if (diaryEntry.textColorIndex >= 0) {
            int idx = diaryEntry.textColorIndex < StyleUtils.textColors.length ? diaryEntry.textColorIndex : 0;
            hintColor = Color.parseColor(StyleUtils.textColors[idx].replace(StringLookup.decode("", ""),
                    StringLookup.decode("", "")));
        } else{
            hintColor = getResources().getColor(chapter ? R.color.white_50 : R.color.btn_light_50, null);
        }
        tv.setHintTextColor(hintColor);


        int paddingRight = 0;
        if (itemType != 1 && itemType != 2 ) {
            switch (diaryEntry.fontSizeLevel){
                case 2:
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(itemType == -1 ? R.dimen.sp_36 : R.dimen.sp_30));
                    if (itemType == 3) {
                        paddingRight =getResources().getDimensionPixelSize(R.dimen.sp_16);
                    }
                    break;
                case 1:
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(itemType == -1 ? R.dimen.sp_30 : R.dimen.sp_24));
                    if (itemType == 3) {
                        paddingRight =getResources().getDimensionPixelSize(R.dimen.sp_12);
                    }
                    break;
                default:
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(itemType == -1 ? R.dimen.sp_24 : R.dimen.sp_18));
                    if (itemType == 3) {
                        paddingRight = getResources().getDimensionPixelSize(R.dimen.sp_10);
                    }
                    break;
            }
            switch (diaryEntry.gravity) {
                case 1: tv.setGravity(Gravity.CENTER_HORIZONTAL); break;
                case 2: tv.setGravity(Gravity.END); break;
                default: tv.setGravity(Gravity.START); break;
            }
        } else {
            tv.setGravity(Gravity.BOTTOM);
        }

        Typeface titleTypeface = StyleUtils.getTitleFont(this, diaryEntry.fontIndex).typeface;
        tv.setTypeface(itemType == -1 ? titleTypeface : StyleUtils.getBodyFont(this, diaryEntry.fontIndex).typeface);

        if (StyleUtils.needsTopPadding(diaryEntry.fontIndex)) {
            int topSpace = getResources().getDimensionPixelSize(R.dimen.dp_6);
            tv.setPadding(0, topSpace, paddingRight, 0);
        } else {
            tv.setPadding(0, 0, paddingRight, 0);
        }
        tv.setShowSoftInputOnFocus(clickEnabled);
    }

    /** 应用按钮样式 */
    public final void applyButtonStyles() {
        labelDate.setBackgroundResource(0);
        labelDate.setTextColor(getResources().getColor(R.color.btn_light, null));
        labelTime.setBackgroundResource(0);
        labelTime.setTextColor(getResources().getColor(R.color.btn_light, null));
        labelWeather.setBackgroundResource(0);
        labelWeather.setTextColor(getResources().getColor(R.color.btn_light, null));
        ThemeTints.applyNormalBackground(theme, labelDate);
        ThemeTints.applyNormalTextColor(this, theme, labelDate);
        ThemeTints.applyNormalBackground(theme, labelTime);
        ThemeTints.applyNormalTextColor(this, theme, labelTime);
        ThemeTints.applyNormalBackground(theme, labelWeather);
        ThemeTints.applyNormalTextColor(this, theme, labelWeather);
        switch (diaryEntry.fontSizeLevel) {
            case 1:
                labelTime.setBackgroundResource(R.drawable.ripple_btn_save_12);
                labelTime.setTextColor(getResources().getColor(R.color.white, null));
                ThemeTints.applySelectedBackground(theme, labelTime);
                labelTime.setTextColor(theme.getSelectedColor());
                break;
            case 2:
                labelWeather.setBackgroundResource(R.drawable.ripple_btn_save_12);
                labelWeather.setTextColor(getResources().getColor(R.color.white, null));
                ThemeTints.applySelectedBackground(theme, labelWeather);
                labelWeather.setTextColor(theme.getSelectedColor());
                break;
            default:
                labelDate.setBackgroundResource(R.drawable.ripple_btn_save_12);
                labelDate.setTextColor(getResources().getColor(R.color.white, null));
                ThemeTints.applySelectedBackground(theme, labelDate);
                labelDate.setTextColor(theme.getSelectedColor());
        }
    }

    /** 应用文字对齐方式 */
    public final void applyGravityStyles() {
        alignStartButton.setBackgroundResource(0);
        alignStartIcon1.setImageResource(R.drawable.shape_font_gravity);
        alignStartIcon2.setImageResource(R.drawable.shape_font_gravity);
        alignStartIcon3.setImageResource(R.drawable.shape_font_gravity);
        alignCenterButton.setBackgroundResource(0);
        alignCenterIcon1.setImageResource(R.drawable.shape_font_gravity);
        alignCenterIcon2.setImageResource(R.drawable.shape_font_gravity);
        alignCenterIcon3.setImageResource(R.drawable.shape_font_gravity);
        alignEndButton.setBackgroundResource(0);
        alignEndIcon1.setImageResource(R.drawable.shape_font_gravity);
        alignEndIcon2.setImageResource(R.drawable.shape_font_gravity);
        alignEndIcon3.setImageResource(R.drawable.shape_font_gravity);
        int color = getResources().getColor(theme.isDark ? R.color.white_80 : R.color.text_color, null);
        ThemeTints.applyNormalBackground(theme, alignStartButton);
        alignStartIcon1.setColorFilter(color);
        alignStartIcon2.setColorFilter(color);
        alignStartIcon3.setColorFilter(color);
        ThemeTints.applyNormalBackground(theme, alignCenterButton);
        alignCenterIcon1.setColorFilter(color);
        alignCenterIcon2.setColorFilter(color);
        alignCenterIcon3.setColorFilter(color);
        ThemeTints.applyNormalBackground(theme, alignEndButton);
        alignEndIcon1.setColorFilter(color);
        alignEndIcon2.setColorFilter(color);
        alignEndIcon3.setColorFilter(color);
        switch (diaryEntry.gravity) {
            case 1:
                alignCenterButton.setBackgroundResource(R.drawable.ripple_btn_save_12);
                alignCenterIcon1.setImageResource(R.drawable.shape_font_gravity_on);
                alignCenterIcon2.setImageResource(R.drawable.shape_font_gravity_on);
                alignCenterIcon3.setImageResource(R.drawable.shape_font_gravity_on);
                ThemeTints.applySelectedBackground(theme, alignCenterButton);
                alignCenterIcon1.setColorFilter(theme.getSelectedColor());
                alignCenterIcon2.setColorFilter(theme.getSelectedColor());
                alignCenterIcon3.setColorFilter(theme.getSelectedColor());
                break;
            case 2:
                alignEndButton.setBackgroundResource(R.drawable.ripple_btn_save_12);
                alignEndIcon1.setImageResource(R.drawable.shape_font_gravity_on);
                alignEndIcon2.setImageResource(R.drawable.shape_font_gravity_on);
                alignEndIcon3.setImageResource(R.drawable.shape_font_gravity_on);
                ThemeTints.applySelectedBackground(theme, alignEndButton);
                alignEndIcon1.setColorFilter(theme.getSelectedColor());
                alignEndIcon2.setColorFilter(theme.getSelectedColor());
                alignEndIcon3.setColorFilter(theme.getSelectedColor());
                break;
            default:
                alignStartButton.setBackgroundResource(R.drawable.ripple_btn_save_12);
                alignStartIcon1.setImageResource(R.drawable.shape_font_gravity_on);
                alignStartIcon2.setImageResource(R.drawable.shape_font_gravity_on);
                alignStartIcon3.setImageResource(R.drawable.shape_font_gravity_on);
                ThemeTints.applySelectedBackground(theme, alignStartButton);
                alignStartIcon1.setColorFilter(theme.getSelectedColor());
                alignStartIcon2.setColorFilter(theme.getSelectedColor());
                alignStartIcon3.setColorFilter(theme.getSelectedColor());
                break;
        }
    }

    /** 应用正文字体、颜色与较小字号 */
    public final void applySubTextStyle(TextView tv) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == 26 || sdk == 27) {
            tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        boolean chapter = StyleUtils.hasBackground(diaryEntry.background)
                ? diaryEntry.background.isDark
                : theme.isDark;
        if (diaryEntry.textColorIndex >= 0) {
            tv.setTextColor(StyleUtils.getTextColor(diaryEntry.textColorIndex));
        } else {
            tv.setTextColor(getResources().getColor(chapter ? R.color.white : R.color.btn_light, null));
        }

        tv.setTypeface(StyleUtils.getBodyFont(this, diaryEntry.fontIndex).typeface);
        if (StyleUtils.needsTopPadding(diaryEntry.fontIndex)) {
            tv.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_6), 0, 0);
        } else {
            tv.setPadding(0, 0, 0, 0);
        }

        switch (diaryEntry.fontSizeLevel) {
            case 2:
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_18));
                break;
            case 1:
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_15));
                break;
            default:
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_12));
                break;
        }
        tv.setShowSoftInputOnFocus(clickEnabled);
    }

    @Override
    public void initViews(int i1) {
        super.initViews(i1);
        ((MyRelativeLayout) findViewById(diary.journal.lock.mood.daily.R.id.mrl_bottom)).setOnSizeChangedListener(new MyRelativeLayout.OnSizeChangedListener() {
        });
        backIcon = (ImageView) findViewById(diary.journal.lock.mood.daily.R.id.iv_back);
        findViewById(diary.journal.lock.mood.daily.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this, codec.StringLookup.decode("", ""),
                        codec.StringLookup.decode("", ""));
                DiaryActivity.this.handleBack();
            }
        });
        findViewById(diary.journal.lock.mood.daily.R.id.iv_preview).setOnClickListener(new PreviewClickListener(this, 0));
        findViewById(diary.journal.lock.mood.daily.R.id.tv_save).setOnClickListener(new SaveClickListener(this, 0));
        findViewById(diary.journal.lock.mood.daily.R.id.ll_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this, codec.StringLookup.decode("", ""),
                        codec.StringLookup.decode("", ""));
                DiaryActivity.this.hideKeyboard();
                DiaryActivity.this.saveLastTag(true);
                DiaryActivity.this.setEditable(false);
                DiaryActivity.this.showEmptyLayout();
                final Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(DiaryActivity.this.diaryEntry.timeMillis);
                //调节默认地区
                Locale.setDefault(locale.LocaleHelper.get(DiaryActivity.this).locale);
                final DatePickerDialog dialog = new DatePickerDialog(DiaryActivity.this, DiaryActivity.this.themeConfig.datePickerTheme, new DateSetListener(this, calendar),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                DatePicker datePicker = dialog.getDatePicker();
                //设置每周首日
                int firstDaySetting = codec.StringLookup.getWeekStartSetting(DiaryActivity.this);
                datePicker.setFirstDayOfWeek(firstDaySetting == 1 ? 2 : firstDaySetting == 2 ? 1 : 7);

                if (PrefsUtil.getKeyboardMode(DiaryActivity.this) != 2) {
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {//对话框监听
                            DiaryActivity.this.dialogShowing = false;
                            if (DiaryActivity.this.focusedEditText != null) {
                                DiaryActivity.this.focusedEditText.requestFocus();
                                DiaryActivity.this.uiHandler.sendEmptyMessageDelayed(5, 350L);
                            }
                        }
                    });
                }
                dialog.show();
                DiaryActivity.this.dialogShowing = true;
                Button buttonOK = dialog.getButton(-1);
                Button buttonCancel = dialog.getButton(-2);
                if (buttonOK != null) {
                    buttonOK.setText(DiaryActivity.this.getString(diary.journal.lock.mood.daily.R.string.ok));
                    buttonOK.setTextColor(Color.BLACK);
                }
                if (buttonCancel != null) {
                    buttonCancel.setText(DiaryActivity.this.getString(diary.journal.lock.mood.daily.R.string.cancel));
                    buttonCancel.setTextColor(Color.BLACK);
                }
            }
        });
        rightIcon = (ImageView) findViewById(diary.journal.lock.mood.daily.R.id.iv_diary_bg);
        backgroundImage = rightIcon;
        dateText = (TextView) findViewById(diary.journal.lock.mood.daily.R.id.tv_day);
        dateDivider = (ImageView) findViewById(diary.journal.lock.mood.daily.R.id.iv_date_divider);
        timeText = (TextView) findViewById(diary.journal.lock.mood.daily.R.id.tv_month);
        actionIcon = (ImageView) findViewById(diary.journal.lock.mood.daily.R.id.iv_date_arrow);
        updateDateHeader(true);
        contentScroll = (ScrollView) findViewById(diary.journal.lock.mood.daily.R.id.sv_content);
        contentLayout = (LinearLayout) findViewById(diary.journal.lock.mood.daily.R.id.ll_content);
        contentScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == 1) {
                    if (System.currentTimeMillis() - lastSaveTime < 200L && !isLocked
                            && clickEnabled) {
                        showEmptyLayout();
                        if (hasPendingSave) {
                            saveLastTag(true);
                        }
                    }
                    isLocked = false;
                } else if (motionEvent.getAction() == 0) {
                    lastSaveTime = System.currentTimeMillis();
                }
                return false;
            }
        });
        contentScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i2, int i3, int i4) {
                isLocked = true;
            }
        });
        contentView = findViewById(diary.journal.lock.mood.daily.R.id.ll_menu);
        topBar = contentView;
        contentView.setVisibility(View.VISIBLE);
        backIcon2 = (ImageView) findViewById(diary.journal.lock.mood.daily.R.id.iv_mood);
        backIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this,
                        codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                DiaryActivity.this.hideKeyboard();
                DiaryActivity.this.saveLastTag(true);
                DiaryActivity.this.setEditable(false);
                DiaryActivity.this.showEmptyLayout();
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        (new ItemPickerDialog(DiaryActivity.this, diaryEntry,
                                codec.StringLookup.decode("", ""),
                                new ItemPickerDialog.Listener() {
                                    @Override
                                    public void onMoodPicked(model.DiaryEntry picked) {
                                        if (diaryEntry.mood != picked.mood) {
                                            moodChanged = true;
                                            diaryEntry.mood = picked.mood;
                                            StyleUtils.setMoodIcon(DiaryActivity.this, backIcon2, diaryEntry.mood);
                                        }
                                    }

                                    @Override
                                    public void onClosed(boolean z) {
                                        dialogShowing = false;
                                        if (focusedEditText != null) {
                                            focusedEditText.requestFocus();
                                            if (z) {
                                                uiHandler.sendEmptyMessageDelayed(5, 350L);
                                            }
                                        }
                                    }
                                })).show();
                        dialogShowing = true;
                    }
                }, 100L);
            }
        });

        newBackgroundBadge = findViewById(diary.journal.lock.mood.daily.R.id.iv_menu_bg_new);
        isKeyboardPending = true;
        try {
            long latestVersion = new JSONObject(PrefsUtil.getPrefs(this).getString("bg_version_list", "{\"version\":20230618,\"holiday\":20230618}"))
                    .getLong(codec.StringLookup.decode("", ""));
            String string = PrefsUtil.getPrefs(this).getString("bg_view_version_list", "");
            if (!TextUtils.isEmpty(string)) {
                JSONObject jSONObject2 = new JSONObject(string);
                if (jSONObject2.has(codec.StringLookup.decode("", ""))
                        && jSONObject2.getLong(codec.StringLookup.decode("", "")) >= latestVersion) {
                    isKeyboardPending = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        newBackgroundBadge.setVisibility(this.isKeyboardPending ? View.VISIBLE : View.GONE);
        findViewById(diary.journal.lock.mood.daily.R.id.rl_menu_bg).setOnClickListener(new View.OnClickListener() {//背景
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this, codec.StringLookup.decode("", ""),
                        codec.StringLookup.decode("", ""));
                DiaryActivity.this.hideKeyboard();
                DiaryActivity.this.saveLastTag(true);
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DiaryActivity.this.setupDialog();
                        DiaryActivity.this.dialogView.setVisibility(View.VISIBLE);
                        DiaryActivity.this.titleView.setText(DiaryActivity.this.getString(diary.journal.lock.mood.daily.R.string.background));
                        DiaryActivity.this.bottomPanel.setVisibility(View.GONE);
                        DiaryActivity.this.fontPanel.setVisibility(View.GONE);
                        DiaryActivity.this.bulletView.setVisibility(View.GONE);
                        DiaryActivity.this.backgroundPanel.setVisibility(View.VISIBLE);
                        DiaryActivity.this.extraPanel.setVisibility(View.GONE);
                        DiaryActivity.this.contentView.setVisibility(View.GONE);
                        util.DialogHelper.logEvent(DiaryActivity.this,
                                codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                    }
                }, 100L);
            }
        });

        findViewById(diary.journal.lock.mood.daily.R.id.rl_menu_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this, codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                DiaryActivity.this.hideKeyboard();
                DiaryActivity.this.saveLastTag(true);
                int tag;
                if (DiaryActivity.this.focusedEditText != null) {
                    Object tag2 = DiaryActivity.this.focusedEditText.getTag();
                    if (tag2 instanceof String) {
                        tag = Integer.parseInt(((String) tag2).split(codec.StringLookup.decode("", ""))[0]);
                    } else {
                        tag = tag2 instanceof Integer ? (Integer) tag2 : 0;
                    }
                    if (((Integer) DiaryActivity.this.items.get(tag).get(codec.StringLookup.decode("", ""))).intValue() == -1) {
                        DiaryActivity.this.focusItem(DiaryActivity.this.items.size() - 2, true);
                    }
                }
                DiaryActivity.this.uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (DiaryActivity.this.entries == null || DiaryActivity.this.entries.size() == 0) {
                            DiaryActivity.this.loadEntries(true);
                        } else {
                            DiaryActivity.this.uiHandler.sendEmptyMessage(0);
                        }
                    }
                }, 100L);
            }
        });
        findViewById(diary.journal.lock.mood.daily.R.id.rl_menu_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this,
                        codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                DiaryActivity.this.hideKeyboard();
                DiaryActivity.this.uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (DiaryActivity.this.focusedEditText == null) {
                            return;
                        }
                        DiaryActivity.this.setupDialog();
                        AdHelper ads = AdHelper.Ads.INSTANCE;
                        if (ads.groups == null) {
                            ads.loadGroups(DiaryActivity.this);
                        }
                        if (ads.groups == null) {
                            ads.groups = new ArrayList<>();
                        }
                        List<EmojiGroup> list = ads.groups;
                        if (list.size() > 0) {
                            if (list.get(0).content.items.size() == 0) {
                                DiaryActivity.this.emojiPager.setCurrentItem(1, false);
                            } else {
                                DiaryActivity.this.emojiPager.setCurrentItem(0, false);
                            }
                            DiaryActivity.this.dialogView.setVisibility(View.VISIBLE);
                            DiaryActivity.this.titleView.setText(DiaryActivity.this.getString(diary.journal.lock.mood.daily.R.string.emoji));
                            DiaryActivity.this.bottomPanel.setVisibility(View.VISIBLE);
                            DiaryActivity.this.fontPanel.setVisibility(View.GONE);
                            DiaryActivity.this.bulletView.setVisibility(View.GONE);
                            DiaryActivity.this.backgroundPanel.setVisibility(View.GONE);
                            DiaryActivity.this.extraPanel.setVisibility(View.GONE);
                            DiaryActivity.this.contentView.setVisibility(View.GONE);
                            util.DialogHelper.logEvent(DiaryActivity.this,
                                    codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                        }
                    }
                }, 100L);
            }
        });
        findViewById(diary.journal.lock.mood.daily.R.id.rl_menu_font).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this, codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                DiaryActivity.this.hideKeyboard();
                DiaryActivity.this.saveLastTag(true);
                DiaryActivity.this.uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DiaryActivity.this.setupDialog();
                        DiaryActivity.this.dialogView.setVisibility(View.VISIBLE);
                        DiaryActivity.this.titleView.setText(DiaryActivity.this.getString(diary.journal.lock.mood.daily.R.string.font_font));
                        DiaryActivity.this.bottomPanel.setVisibility(View.GONE);
                        DiaryActivity.this.fontPanel.setVisibility(View.VISIBLE);
                        DiaryActivity.this.bulletView.setVisibility(View.GONE);
                        DiaryActivity.this.backgroundPanel.setVisibility(View.GONE);
                        DiaryActivity.this.extraPanel.setVisibility(View.GONE);
                        DiaryActivity.this.contentView.setVisibility(View.GONE);

                        util.DialogHelper.logEvent(DiaryActivity.this,
                                codec.StringLookup.decode("", ""),
                                codec.StringLookup.decode("", ""));
                    }
                }, 100L);
            }
        });
        findViewById(diary.journal.lock.mood.daily.R.id.rl_menu_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this,
                        codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                if (DiaryActivity.this.hasPendingSave) {
                    DiaryActivity.this.saveLastTag(true);
                } else {
                    DiaryActivity.this.finishEdit(true, false);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        if (this.diaryEntry.id == -1L) {
            overridePendingTransition(diary.journal.lock.mood.daily.R.anim.fade_in, diary.journal.lock.mood.daily.R.anim.slide_out_bottom);
        }
    }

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
                        items.remove(position + 1);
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

      @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; ++i) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            if (permission.equals(StringLookup.decode("", ""))
                    && requestCode==2001) {
                awaitingResult=false;
                if(grantResult==PackageManager.PERMISSION_GRANTED){
                    handler.postDelayed(new StorageGrantedRunnable(this),100L);
                }else {
                    PermissionDialog permissionDialog;
                    if(!Prefs.get(this).getBoolean(StringLookup.decode("", ""),true)
                            && !shouldShowRequestPermissionRationale(StringLookup.decode("", ""))){
                        permissionDialog=new PermissionDialog(this, getString(R.string.storage_permission_des), false, new PermissionDialog.Callback() {
                            @Override
                            public void onOpenSettings() {}

                            @Override
                            public void onGranted() { editing=true; }

                            @Override
                            public void onDismiss() {
                                EditText editText = focusedEditText;
                                if(editText!=null){
                                    editText.requestFocus();
                                    handler.sendEmptyMessageDelayed(5,350L);
                                }
                            }
                        });
                    } else {
                        permissionDialog=new PermissionDialog(this, getString(R.string.storage_permission_des), true, new PermissionDialog.Callback() {
                            @Override
                            public void onOpenSettings() {
                                Prefs.showSettingsGuide(DiaryActivity.this, new PermissionDialog.Callback() {
                                    @Override
                                    public void onOpenSettings() {
                                        PermissionHelper.request(DiaryActivity.this,new String[]{
                                                StringLookup.decode("", ""),
                                                StringLookup.decode("", "")},2001);
                                    }

                                    @Override
                                    public void onGranted() { editing=true; }

                                    @Override
                                    public void onDismiss() {
                                        EditText editText = focusedEditText;
                                        if(editText!=null){
                                            editText.requestFocus();
                                            handler.sendEmptyMessageDelayed(5,350L);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onGranted() { editing=true; }

                            @Override
                            public void onDismiss() {
                                EditText editText = focusedEditText;
                                if(editText!=null){
                                    editText.requestFocus();
                                    handler.sendEmptyMessageDelayed(5,350L);
                                }
                            }
                        });
                    }
                    permissionDialog.show();
                }
            }
         }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (awaitingResult && !AppLockSettings.get(this).lockShowing) {
            awaitingResult = false;
            handler.sendEmptyMessageDelayed(5, 350L);
        }
        if (editing) {
            editing = false;
            if (PermissionChecker.check(this, StringLookup.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
                handler.postDelayed(new ResumeRunnable(this), 100L);
            }
        }
    }

     public final View createImageRow(int index){

        try {
            HashMap<String, Object> stringObjectHashMap = items.get(index);
            String content=(String)stringObjectHashMap.get(StringLookup.decode("", ""));
            JSONArray jsonArray=new JSONArray(content);
            int length=jsonArray.length();
            String img1 = "";
            String img2 = "";
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (i == 0) {
                    img1 = jsonObject.optString(StringLookup.decode("", ""), "");
                    if(TextUtils.isEmpty(img1)){
                        String name = jsonObject.optString(StringLookup.decode("", ""), "");
                        img1= MediaFiles.copy(this,diaryEntry,name).getAbsolutePath();
                    }
                } else if (i == 1) {
                    img2 = jsonObject.optString(StringLookup.decode("", ""), "");
                    if(TextUtils.isEmpty(img2)){
                        String name = jsonObject.optString(StringLookup.decode("", ""), "");
                        img2= MediaFiles.copy(this,diaryEntry,name).getAbsolutePath();
                    }
                }
            }
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_diary_content_img_v, null);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
            int w;
            LinearLayout root=itemView.findViewById(R.id.ll_root);
            if(length==1){
                int layoutMode = diaryEntry.layoutMode;
                if(layoutMode==1 ||layoutMode==2){
                    root.setGravity(Gravity.END);
                }else root.setGravity(Gravity.START);
                w=(getResources().getDisplayMetrics().widthPixels-(getResources().getDimensionPixelSize(R.dimen.dp_79)))/2;
            }else {
                root.setGravity(Gravity.CENTER_HORIZONTAL);
                w=(getResources().getDisplayMetrics().widthPixels-(getResources().getDimensionPixelSize(R.dimen.dp_79)))/2;
            }
            View rl_img1 = itemView.findViewById(R.id.rl_img1);
            ViewGroup.LayoutParams layoutParams = rl_img1.getLayoutParams();
            LinearLayout.LayoutParams innerLayoutParams=(LinearLayout.LayoutParams)layoutParams;
            innerLayoutParams.width=w;
            rl_img1.setLayoutParams(innerLayoutParams);
            ImageView iv_image1=itemView.findViewById(R.id.iv_image1);
            TextView tv_tag1=itemView.findViewById(R.id.tv_tag1);
            if(!AppConfig.get().showTagLabels)tv_tag1.setVisibility(View.GONE);
            ImageView iv_delete1=itemView.findViewById(R.id.iv_delete1);
            DeleteListenerEditText cursor_1=itemView.findViewById(R.id.dlet_cursor1);
            ViewGroup.LayoutParams layoutParams1 = cursor_1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2=(LinearLayout.LayoutParams)layoutParams1;
            cursor_1.setTag(index+StringLookup.decode("", ""));
            Glide.with(this).load(img1).into(iv_image1);
            iv_image1.setTag(img1);
            tv_tag1.setText(img1);
            ImageView finalIv_image = iv_image1;
            iv_image1.setOnClickListener(new ImageClickListener(this,length,index,jsonArray, finalIv_image));
            iv_delete1.setOnClickListener(new ImageDeleteListener(this,length,index,jsonArray,finalIv_image));

            cursor_1.setOnKeyListener(new ImageKeyListener(this,length,index,jsonArray,finalIv_image));
             cursor_1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    moodChanged = true;
                    if(!TextUtils.isEmpty(s)){
                        cursor_1.setText("");
                        if(length==1){
                            appendText(index,s.toString());
                        }else {
                            splitLine(index,s.toString());
                        }
                    }
                }
            });
            cursor_1.setOnFocusChangeListener(new CursorFocusListener(this,cursor_1));
            cursor_1.setOnTouchListener(new CursorTouchListener(this));
            styleTextView(cursor_1,2);
            View rl_img2 = itemView.findViewById(R.id.rl_img2);
            ViewGroup.LayoutParams layoutParams2s = rl_img2.getLayoutParams();
            LinearLayout.LayoutParams innerLayoutParams2=(LinearLayout.LayoutParams)layoutParams2s;
            innerLayoutParams2.width=w;
            rl_img2.setLayoutParams(innerLayoutParams2);
            DeleteListenerEditText cursor2=itemView.findViewById(R.id.dlet_cursor2);
             cursor2.setTag(index+StringLookup.decode("", ""));
            cursor2.setVisibility(View.GONE);
            cursor_1.setOnEditorActionListener(new CursorEditorListener(this,length,index));
            if(length==2){
                int w2=getResources().getDimensionPixelSize(R.dimen.dp_20);
                layoutParams2.width=w2;
                rl_img2.setVisibility(View.VISIBLE);
                ImageView iv_image2=itemView.findViewById(R.id.iv_image2);
                TextView tv_tag2=itemView.findViewById(R.id.tv_tag2);
                if(!AppConfig.get().showTagLabels)tv_tag2.setVisibility(View.GONE);
                ImageView iv_delete2=itemView.findViewById(R.id.iv_delete2);
                Glide.with(this).load(img2).into(iv_image2);
                iv_image2.setTag(img2);
                tv_tag2.setText(img2);
                iv_image2.setOnClickListener(new SecondImageClickListener(this,index,jsonArray, iv_image2));
                iv_delete2.setOnClickListener(new SecondImageDeleteListener(this,index,jsonArray,iv_image2));
                cursor2.setVisibility(View.VISIBLE);
                cursor2.setOnKeyListener(new SecondImageKeyListener(this,index,jsonArray,iv_image2));
                cursor2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        moodChanged = true;
                        if(!TextUtils.isEmpty(s)){
                            cursor2.setText("");
                            appendText(index,s.toString());
                        }
                    }
                });
                cursor2.setOnFocusChangeListener(new SecondCursorFocusListener(this,cursor2));
                cursor2.setOnTouchListener(new SecondCursorTouchListener(this));
                cursor2.setOnEditorActionListener(new SecondCursorEditorListener(this,index));
                styleTextView(cursor2,2);
            }else {
                int layoutMode = diaryEntry.layoutMode;
                int width;
                if(layoutMode==1){
                    width=(getResources().getDisplayMetrics().widthPixels-(getResources().getDimensionPixelSize(R.dimen.dp_59))-w)/2+(getResources().getDimensionPixelSize(R.dimen.dp_24));
                }else if(layoutMode==2){
                    width=getResources().getDimensionPixelSize(R.dimen.dp_24);
                }else {
                    width=w+(int)(getResources().getDimensionPixelSize(R.dimen.dp_44));
                }
                layoutParams2.width=width;
                rl_img2.setVisibility(View.GONE);
            }
            cursor_1.setLayoutParams(layoutParams2);
            return itemView;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public final View createBulletRow(LinearLayout pLayout,int index, int indx, JSONArray jsonArray, int c){
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_list_bullet, null);
        try {
            RelativeLayout root=itemView.findViewById(R.id.rl_root);
            int layoutMode = diaryEntry.layoutMode;
            if(layoutMode==1){
                root.setGravity(Gravity.CENTER_HORIZONTAL);
            }else if(layoutMode==2){
                root.setGravity(Gravity.END);
            }else root.setGravity(Gravity.START);
            EditText tempEditText = itemView.findViewById(R.id.et_temp);
            styleTextView(tempEditText,0);

            ImageView iv_bullet=itemView.findViewById(R.id.iv_bullet);
            String content=(String)items.get(index).get(StringLookup.decode("", ""));
            JSONObject contentJson=new JSONObject(content);
            int contentType=contentJson.optInt(StringLookup.decode("", ""));
            iv_bullet.setImageResource(DiaryEntry.bulletIconFor(contentType));
            iv_bullet.setColorFilter(c);
            TextView sharpBullet = itemView.findViewById(R.id.tv_bullet);
            if(contentType==2){
                iv_bullet.setVisibility(View.INVISIBLE);
                sharpBullet.setVisibility(View.VISIBLE);
                sharpBullet.setText((indx+1)+StringLookup.decode("", ""));
            }else {
                iv_bullet.setVisibility(View.VISIBLE);
                sharpBullet.setVisibility(View.INVISIBLE);
                sharpBullet.setText(StringLookup.decode("", ""));
            }
            styleTextView(sharpBullet,0);

            TextView tempTextView = itemView.findViewById(R.id.tv_temp);
            tempTextView.setText(jsonArray.optString(indx));
            styleTextView(tempTextView,3);

            DeleteListenerEditText editText = itemView.findViewById(R.id.dlet_text);
            editText.setTag(index+StringLookup.decode("", "")+indx);
            editText.setText(jsonArray.optString(indx));
            editText.setOnKeyListener(new BulletKeyListener(this,editText,index,indx));
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override public void afterTextChanged(Editable s) {
                    int totalChars = DiaryActivity.countCharsExcluding(DiaryActivity.this, index, indx);
                    int newLength = s.length();
                    if (totalChars + newLength> 50000) {
                        Toast toast = Toast.makeText(DiaryActivity.this, getString(R.string.exceed_character_limit), Toast.LENGTH_SHORT);
                        Field toastField;
                        try {
                            // Wrap the handler inside the toast with a proxy before showing it
                            toastField = Toast.class.getDeclaredField(StringLookup.decode("", ""));
                            toastField.setAccessible(true);
                            Object toastInner = toastField.get(toast);
                            if (toastInner != null) {
                                Field handlerField = toastInner.getClass().getDeclaredField(StringLookup.decode("", ""));
                                handlerField.setAccessible(true);
                                handlerField.set(toastInner, new ToastHandlerProxy((Handler) handlerField.get(toastInner)));
                            }
                        } catch (NoSuchFieldException | IllegalAccessException locked) {
                        }
                        toast.show();
                        s.delete(50000 - totalChars, s.length());
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }else {
                         try {
                            moodChanged = true;
                            jsonArray.put(indx,s.toString());
                            JSONObject newContent=new JSONObject(((String)items.get(index).get(StringLookup.decode("", ""))));
                            newContent.remove(StringLookup.decode("", ""));
                            newContent.put(StringLookup.decode("", ""),jsonArray);
                            items.get(index).put(StringLookup.decode("", ""),newContent.toString());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    tempTextView.setText(editText.getText());
                }
            });
            editText.setOnFocusChangeListener(new BulletFocusListener(this,editText,0));
            editText.setOnTouchListener(new BulletTouchListener(this,0));
            editText.setHorizontallyScrolling(false);
            editText.setMaxLines(Integer.MAX_VALUE);
            editText.setOnEditorActionListener(new BulletEditorListener(this,editText,index, indx,jsonArray,pLayout));
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(locked)return;
                    hideKeyboard();
                    focusedEditText =editText;
                    editText.requestFocus();
                    focusedEditText.setSelection(focusedEditText.getText().length());
                    if(editText.getShowSoftInputOnFocus()){
                        handler.sendEmptyMessage(5);
                    }
                }
            });
            root.setOnTouchListener(new BulletRowTouchListener(this));
            styleTextView(editText,0);
         }catch (Exception e){
            e.printStackTrace();
        }
        return itemView;
    }

    // Inflates the editor's bottom dialog once and wires up its emoji, font, bullet, background and photo panels.
    public final void setupDialog() {
        if (dialogView == null) {
            ((ViewStub) findViewById(R.id.vs_dialog)).inflate();
            dialogView = findViewById(R.id.ll_dialog);
            dialogView.setVisibility(View.GONE);
            ThemeConfig dialogTheme = theme;
            if (dialogTheme.isDark) {
                ThemeTints.applyDialogBackground(dialogTheme, dialogView);
            }
            titleView = dialogView.findViewById(R.id.tv_dialog_title);
            ThemeTints.tintTitle(this, theme, titleView);
            ImageView closeIcon = dialogView.findViewById(R.id.v_close);
            ThemeTints.tintIcon(this, theme, closeIcon);
            closeIcon.setOnClickListener(view -> {
                showEmptyLayout();
                if (focusedEditText != null) {
                    focusedEditText.requestFocus();
                    uiHandler.sendEmptyMessageDelayed(5, 350);
                }
            });
            ImageView saveBtn = dialogView.findViewById(R.id.v_save);
            ThemeTints.applyAccent(theme, saveBtn);
            saveBtn.setColorFilter(theme.getPrimaryColor());
            saveBtn.setOnClickListener(view -> {
                boolean isShow = extraPanel.getVisibility() == View.VISIBLE;
                showEmptyLayout();
                if (isShow && entries2.size() > 0) {
                    DialogHelper.logEvent(this, StringLookup.get("", ""),
                            StringLookup.get("", ""));
                    ArrayList<PhotoItem> items = entries2;
                    showLoading();
                    SavePhotosThread saveFileTask = new SavePhotosThread(this, items);
                    saveFileTask.start();
                }
                if (focusedEditText != null) {
                    focusedEditText.requestFocus();
                    uiHandler.sendEmptyMessageDelayed(5, 350);
                }
            });
            bottomPanel = dialogView.findViewById(R.id.v_emoji);
            bottomPanel.setVisibility(View.GONE);
            emojiPager = dialogView.findViewById(R.id.vp_emoji);
            // Load the emoji groups once, falling back to an empty list.
            AdHelper emojiManager = AdHelper.Ads.INSTANCE;
            if (emojiManager.emojiGroups == null) {
                emojiManager.loadEmojiGroups(this);
            }
            if (emojiManager.emojiGroups == null) {
                emojiManager.emojiGroups = new ArrayList<>();
            }
            List<EmojiGroup> emojiList = emojiManager.emojiGroups;
            pagerAdapter = new DiaryPagerAdapter(emojiList, new EmojiClickListener(this));
            emojiPager.setAdapter(pagerAdapter);
            emojiPager.n.a.add(new EmojiPageChangeCallback(this));

            alignStartIcon0 = dialogView.findViewById(R.id.iv_recent);
            alignStartIcon0.setOnClickListener(new RecentEmojiClickListener(this));
            leftIcon = dialogView.findViewById(R.id.iv_people);
            leftIcon.setOnClickListener(new PeopleEmojiClickListener(this));
            alignCenterIcon0 = dialogView.findViewById(R.id.iv_animal);
            alignCenterIcon0.setOnClickListener(new AnimalEmojiClickListener(this));
            foodIcon = dialogView.findViewById(R.id.iv_food);
            foodIcon.setOnClickListener(new FoodEmojiClickListener(this));
            activityIcon = dialogView.findViewById(R.id.iv_activity);
            activityIcon.setOnClickListener(new ActivityEmojiClickListener(this));
            iconAlign = dialogView.findViewById(R.id.iv_travel);
            iconAlign.setOnClickListener(new TravelEmojiClickListener(this));
            iconList = dialogView.findViewById(R.id.iv_object);
            iconList.setOnClickListener(new ObjectEmojiClickListener(this));
            symbolIcon = dialogView.findViewById(R.id.iv_symbol);
            symbolIcon.setOnClickListener(new SymbolEmojiClickListener(this));
            flagIcon = dialogView.findViewById(R.id.iv_flag);
            flagIcon.setOnClickListener(new FlagEmojiClickListener(this));

            fontPanel = dialogView.findViewById(R.id.v_font);
            fontPanel.setVisibility(View.GONE);
            alignStartButton = dialogView.findViewById(R.id.v_gravity_left);
            alignStartIcon1 = dialogView.findViewById(R.id.iv_gravity_left_1);
            alignStartIcon2 = dialogView.findViewById(R.id.iv_gravity_left_2);
            alignStartIcon3 = dialogView.findViewById(R.id.iv_gravity_left_3);
            alignCenterButton = dialogView.findViewById(R.id.v_gravity_center);
            alignCenterIcon1 = dialogView.findViewById(R.id.iv_gravity_center_1);
            alignCenterIcon2 = dialogView.findViewById(R.id.iv_gravity_center_2);
            alignCenterIcon3 = dialogView.findViewById(R.id.iv_gravity_center_3);
            alignEndButton = dialogView.findViewById(R.id.v_gravity_right);
            alignEndIcon1 = dialogView.findViewById(R.id.iv_gravity_right_1);
            alignEndIcon2 = dialogView.findViewById(R.id.iv_gravity_right_2);
            alignEndIcon3 = dialogView.findViewById(R.id.iv_gravity_right_3);
            alignStartButton.setOnClickListener(new GravityLeftClickListener(this));
            alignCenterButton.setOnClickListener(new GravityCenterClickListener(this));
            alignEndButton.setOnClickListener(new GravityRightClickListener(this));
            applyGravityStyles();

            labelDate = dialogView.findViewById(R.id.tv_size_small);
            labelTime = dialogView.findViewById(R.id.tv_size_medium);
            labelWeather = dialogView.findViewById(R.id.tv_size_large);
            labelDate.setOnClickListener(new SizeSmallClickListener(this));
            labelTime.setOnClickListener(new SizeMediumClickListener(this));
            labelWeather.setOnClickListener(new SizeLargeClickListener(this));
            applyButtonStyles();

            HorizontalScrollView colorScrollView = dialogView.findViewById(R.id.hs_color);
            ArrayList<ImageView> colorBgViews;
            LinearLayout colorLayout = dialogView.findViewById(R.id.ll_color);
            colorLayout.removeAllViews();
            View spaceView = LayoutInflater.from(this).inflate(R.layout.item_diary_color_space, null);
            colorLayout.addView(spaceView);
            colorViews = colorBgViews = new ArrayList<>();
            int totalColors = StyleUtils.COLORS.length;
            for (int i = 0; i < totalColors; i++) {
                View colorTile = LayoutInflater.from(this).inflate(R.layout.item_diary_color, null);
                ImageView colorBg = colorTile.findViewById(R.id.iv_bg);

                // Ring around the currently selected color
                if (diaryEntry.colorIndex == i) {
                    GradientDrawable bgShape = new GradientDrawable();
                    bgShape.setShape(GradientDrawable.OVAL);
                    bgShape.setColor(theme.getSelectedColor());
                    colorBg.setImageDrawable(bgShape);
                }

                ImageView colorSwatch = colorTile.findViewById(R.id.iv_color);
                GradientDrawable colorShape = new GradientDrawable();
                colorShape.setShape(GradientDrawable.OVAL);
                colorShape.setColor(StyleUtils.getColor(i));
                colorSwatch.setImageDrawable(colorShape);

                if (theme.isDark) {
                    GradientDrawable activeBg = new GradientDrawable();
                    activeBg.setShape(GradientDrawable.OVAL);
                    activeBg.setColor(theme.getSurfaceColor());
                    colorSwatch.setBackground(activeBg);
                }

                colorBgViews.add(colorBg);
                colorBg.setOnClickListener(new ColorClickListener(this, i, colorBg));
                colorLayout.addView(colorTile);
            }
            View spaceEndView = LayoutInflater.from(this).inflate(R.layout.item_diary_color_space, null);
            colorLayout.addView(spaceEndView);

            if (diaryEntry.colorIndex > 0) {
                uiHandler.postDelayed(new ScrollToColorRunnable(this, colorScrollView), 200);
            }

            // Font styles are laid out two per row
            LinearLayout styleLayout = dialogView.findViewById(R.id.ll_style);
            styleLayout.removeAllViews();
            moodLabels = new HashMap<>();
            int totalRows = Double.valueOf(Math.ceil(StyleUtils.getFontStyleIds(this).size() / 2.0F)).intValue();
            for (int i = 0; i < totalRows; i++) {
                View styleRow = LayoutInflater.from(this).inflate(R.layout.item_diary_style, null);
                ArrayList<Integer> styleIdList = StyleUtils.getFontStyleIds(this);
                int styleId = styleIdList.get(i * 2);
                FontStyle style = StyleUtils.getFontStyle(this, styleId);
                TextView moodText = styleRow.findViewById(R.id.tv_style1);
                moodText.setTypeface(style.typeface);
                if (theme.isDark) {
                    ((ImageView) styleRow.findViewById(R.id.style1_bg)).setColorFilter(theme.getSurfaceColor());
                    moodText.setTextColor(a0.a_2.d_2.a(this, R.color.white));
                }
                if (diaryEntry.fontStyleId == style.id) {
                    moodText.setBackgroundResource(R.drawable.shape_bg_check);
                    ThemeTints.applyAccent(theme, moodText);
                } else {
                    moodText.setBackgroundResource(0);
                }
                moodLabels.put(styleId, moodText);
                styleRow.findViewById(R.id.rl_style1).setOnClickListener(new FirstStyleClickListener(this, style, moodText));

                View rl_style2 = styleRow.findViewById(R.id.rl_style2);
                if (i * 2 + 1 >= StyleUtils.getFontStyleIds(this).size()) {
                    rl_style2.setVisibility(View.INVISIBLE);
                    rl_style2.setOnClickListener(null);
                } else {
                    rl_style2.setVisibility(View.VISIBLE);
                    int styleId2 = StyleUtils.getFontStyleIds(this).get(i * 2 + 1);
                    FontStyle style2 = StyleUtils.getFontStyle(this, styleId2);
                    TextView moodText2 = styleRow.findViewById(R.id.tv_style2);
                    moodText2.setTypeface(style2.typeface);
                    if (theme.isDark) {
                        ((ImageView) styleRow.findViewById(R.id.style2_bg)).setColorFilter(theme.getSurfaceColor());
                        moodText2.setTextColor(a0.a_2.d_2.a(this, R.color.white));
                    }
                    if (diaryEntry.fontStyleId == style2.id) {
                        moodText2.setBackgroundResource(R.drawable.shape_bg_check);
                        ThemeTints.applyAccent(theme, moodText2);
                    } else {
                        moodText2.setBackgroundResource(0);
                    }
                    rl_style2.setOnClickListener(new SecondStyleClickListener(this, style2, moodText2));
                    moodLabels.put(styleId2, moodText2);
                }
                styleLayout.addView(styleRow);
            }
            if (theme.isDark) {
                ThemeTints.applyPanelBackground(theme, dialogView.findViewById(R.id.gravity_layout));
                ThemeTints.applyPanelBackground(theme, dialogView.findViewById(R.id.font_layout));
            }

            bulletView = dialogView.findViewById(R.id.v_bullet);
            bulletView.setVisibility(View.GONE);
            bullet0View = dialogView.findViewById(R.id.rl_bullet0);
            bullet0View.setOnClickListener(new Bullet0ClickListener(this, 1));
            ImageView bulletBg = dialogView.findViewById(R.id.iv_bg0);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet1View = dialogView.findViewById(R.id.rl_bullet1);
            bullet1View.setOnClickListener(new Bullet1ClickListener(this, 1));
            bulletBg = dialogView.findViewById(R.id.iv_bg1);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet2View = dialogView.findViewById(R.id.rl_bullet2);
            bullet2View.setOnClickListener(new Bullet2ClickListener(this, 1));
            bulletBg = dialogView.findViewById(R.id.iv_bg2);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet3View = dialogView.findViewById(R.id.rl_bullet3);
            bullet3View.setOnClickListener(new Bullet3ClickListener(this, 1));
            bulletBg = dialogView.findViewById(R.id.iv_bg3);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet4View = dialogView.findViewById(R.id.rl_bullet4);
            bullet4View.setOnClickListener(new Bullet4ClickListener(this));
            bulletBg = dialogView.findViewById(R.id.iv_bg4);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet5View = dialogView.findViewById(R.id.rl_bullet5);
            bullet5View.setOnClickListener(new Bullet5ClickListener(this));
            bulletBg = dialogView.findViewById(R.id.iv_bg5);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet6View = dialogView.findViewById(R.id.rl_bullet6);
            bullet6View.setOnClickListener(new Bullet6ClickListener(this));
            bulletBg = dialogView.findViewById(R.id.iv_bg6);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet7View = dialogView.findViewById(R.id.rl_bullet7);
            bullet7View.setOnClickListener(new Bullet7ClickListener(this));
            bulletBg = dialogView.findViewById(R.id.iv_bg7);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet8View = dialogView.findViewById(R.id.rl_bullet8);
            bullet8View.setOnClickListener(new Bullet8ClickListener(this));
            bulletBg = dialogView.findViewById(R.id.iv_bg8);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            // In the dark theme the bullet icons are tinted white
            ImageView bulletIV;
            if (theme.isDark) {
                bulletIV = dialogView.findViewById(R.id.iv_bullet11);
                ImageView bulletIV2 = dialogView.findViewById(R.id.iv_bullet12);
                ImageView bulletIV3 = dialogView.findViewById(R.id.iv_bullet13);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet21);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet22);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet23);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet31);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet32);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet33);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet41);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet42);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet43);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet51);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet52);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet53);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet61);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet62);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet63);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet71);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet72);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet73);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet81);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet82);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet83);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));
            }

            backgroundPanel = dialogView.findViewById(R.id.v_bg);
            backgroundPanel.setVisibility(View.GONE);
            bgViewsByName = new HashMap<>();

            ViewPager bgPager = findViewById(R.id.vp_bg);
            ArrayList<ArrayList<BackgroundItem>> bgItemGroups = new ArrayList<>();
            bgItemGroups.add(StyleUtils.getAllBackgrounds());
            bgItemGroups.add(StyleUtils.getSimpleBackgrounds());
            bgItemGroups.add(StyleUtils.getClassicBackgrounds());
            bgItemGroups.add(StyleUtils.getCuteBackgrounds());
            bgItemGroups.add(StyleUtils.getHolidayBackgrounds());
            bgItemGroups.add(StyleUtils.getColorBackgrounds());

            ArrayList<String> bgKeys = new ArrayList<>();
            bgKeys.add(StringLookup.get("", ""));
            bgKeys.add(StringLookup.get("", ""));
            bgKeys.add(StringLookup.get("", ""));
            bgKeys.add(StringLookup.get("", ""));
            bgKeys.add(StringLookup.get("", ""));
            bgKeys.add(StringLookup.get("", ""));

            ArrayList<String> bgLabels = new ArrayList<>();
            bgLabels.add(getString(R.string.exe_all));
            bgLabels.add(getString(R.string.bg_simple));
            bgLabels.add(getString(R.string.classic));
            bgLabels.add(getString(R.string.bg_cute));
            bgLabels.add(getString(R.string.background_holiday));
            bgLabels.add(getString(R.string.color));

            DiaryEntry updatedDiaryEntry = new DiaryEntry(diaryEntry);
            bgPager.setAdapter(new BackgroundPagerAdapter(this, bgItemGroups, bgKeys, updatedDiaryEntry, bgIdList,
                    new BackgroundSelectListener(this, updatedDiaryEntry)));
            bgPager.b(new BackgroundPageChangeListener(this, bgKeys));

            MagicIndicator bgIndicator = findViewById(R.id.mi_bg);
            rc.a_2 commonNavigator = new rc.a_2(this);
            commonNavigator.setScrollPivotX(0.25f);
            commonNavigator.setAdapter(new BackgroundNavigatorAdapter(this, bgLabels, bgKeys, bgPager));
            bgIndicator.setNavigator(commonNavigator);
            bgPager.b(new pc.c(bgIndicator));

            extraPanel = dialogView.findViewById(R.id.v_photo);
            extraPanel.setVisibility(View.GONE);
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
                        } else {
                            JSONArray singleJson = new JSONArray();
                            singleJson.put(cursor);
                            HashMap<String, Object> newEntry = new HashMap<>();
                            newEntry.put(StringLookup.decode("", ""), 2);
                            newEntry.put(StringLookup.decode("", ""), singleJson.toString());
                            items.add(index + 1, newEntry);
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

	public final void saveLastTag(boolean start) {
		if (hasPendingSave) {
			int index = items.size() - 1;
			View childAt = contentLayout.getChildAt(index);
			if (childAt == null) {
				return;
			}
			LinearLayout tagLayout = (LinearLayout) childAt.findViewById(diary.journal.lock.mood.daily.R.id.ll_tag);
			if (tagLayout == null) {
				return;
			}
			childAt = tagLayout.getChildAt(1);
			if (childAt == null) {
				return;
			}
			childAt = (DeleteListenerEditText) childAt.findViewById(R.id.dlet_tag);
			if (childAt == null) {
				return;
			}
			Editable text = ((AppCompatEditText) childAt).getText();
			if (text != null && !TextUtils.isEmpty(text)) {
				addEntry(text.toString(), false, start);
			} else {
				finishEdit(false, start);
			}
		}
	}

	public final void loadEntries(final boolean refresh) {
		new Thread() {
			public void run() {
				entries = new ArrayList<>();
				entries.addAll(StorageHelper.loadItems(DiaryActivity.this));
				if (refresh) {
					handler.sendEmptyMessage(0);
				}
			}
		}.start();
	}

	public final void showEmptyLayout() {
		setupDialog();
		dialogView.setVisibility(View.GONE);
		bulletView.setVisibility(View.GONE);
		bottomPanel.setVisibility(View.GONE);
		fontPanel.setVisibility(View.GONE);
		backgroundPanel.setVisibility(View.GONE);
		extraPanel.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
		newBackgroundBadge.setVisibility(isKeyboardPending ? View.VISIBLE : View.GONE);
	}

	public final void hideKeyboard() {
		handler.removeMessages(5);
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(util.StringLookup.decode("", ""));
		if (inputMethodManager != null && focusedEditText != null) {
			boolean hideSoftInputFromWindow = inputMethodManager.hideSoftInputFromWindow(focusedEditText.getWindowToken(), 0);
			Log.e(logTag, util.StringLookup.decode("", "") + hideSoftInputFromWindow);
		}
	}

	/**
	 * 保存日记
	 */
	public final void saveDiary() {
		initialized = true;
		setEditable(false);
		if (hasPendingSave) {
			saveLastTag(true);
		} else {
			showEmptyLayout();
		}
		if (inputView == null) {
			((ViewStub) findViewById(R.id.vs_result)).inflate();
			inputView = findViewById(R.id.rl_result);
		}
		inputView.setVisibility(View.VISIBLE);
		LottieAnimationView checkAnimation = inputView.findViewById(R.id.lav_check);
		AnimationHelper.prepare(checkAnimation);
		checkAnimation.playAnimation();
		checkAnimation.addAnimatorListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(@NonNull Animator animator) {

			}

			@Override
			public void onAnimationEnd(@NonNull Animator animator) {

			}

			@Override
			public void onAnimationCancel(@NonNull Animator animator) {

			}

			@Override
			public void onAnimationRepeat(@NonNull Animator animator) {
				if (isFullscreen) {
					checkAnimation.pauseAnimation();
					handler.removeMessages(7);
					handler.sendEmptyMessage(7);
				}
			}
		});
		new Thread() {
			public void run() {
				int i;
				int saveCount = PrefsUtil.getPrefs(DiaryActivity.this).getInt("diary_save_count", 0);
				if (saveCount == 0) {
					saveCount = DiaryRepository.getInstance().loadAll(DiaryActivity.this).size();
					Log.e(util.StringLookup.decode("", ""), util.StringLookup.decode("", "") + saveCount);
				}
				int i2 = saveCount + 1;
				Log.e(util.StringLookup.decode("", ""), util.StringLookup.decode("", "") + i2);
				// Counts above 4 wrap around within 3..5
				if (i2 > 4) {
					i = i2 % 3 + 3;
				} else {
					i = i2;
				}
				PrefsUtil.getPrefs(DiaryActivity.this).edit().putInt("diary_save_count", i).apply();
				androidx.activity.b_2.j(PrefsUtil.getPrefs(DiaryActivity.this).edit(), "diary_save_count_update_time");

				HashMap<Long, String> hashMap = collectContent(true);
				if (diaryEntry.id == -1) {
					DiaryDao.insert(DiaryActivity.this, diaryEntry, false, false);
				} else {
					DiaryDao.update(DiaryActivity.this, diaryEntry, false);
				}
				Iterator<Long> it2 = hashMap.keySet().iterator();
				while (it2.hasNext()) {
					long longValue = it2.next().longValue();
					StorageHelper.saveItem(DiaryActivity.this, hashMap.get(Long.valueOf(longValue)), diaryEntry, String.valueOf(longValue));
				}
				for (int i3 = 0; i3 < photoPaths.size(); i3++) {
					StorageHelper.deleteItem(photoPaths.get(i3));
				}
				setResult(-1);
				isFullscreen = true;
			}
		}.start();

		handler.removeMessages(7);
		handler.sendEmptyMessageDelayed(7, 5000);
	}
}
