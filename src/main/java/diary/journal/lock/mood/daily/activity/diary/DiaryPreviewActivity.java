package diary.journal.lock.mood.daily.activity.diary;

import adapter.DiaryPreviewAdapter;
import adapter.SettingsAdapter;

import app.ads.ItemClickListener;

import app.analytics.AppUtils;

import app.base.BaseActivity;

import app.binding.ActivityDiaryPreviewBinding;
import app.binding.ItemCardBinding;

import app.cloud.AppPrefs;
import app.cloud.DiaryRepository;
import app.cloud.DiaryState;
import app.util5.PrefsHelper;

import app.dispatch4.CompletionDispatcher;

import app.diary.listeners.MediaPreparedListener;
import app.diary.listeners.PreviewMediaListener;
import app.diary.listeners.PreviewRecycleCallback;

import app.diary.media.MediaFrameView;

import app.diary.timeline.PhotoInfo;
import app.diary.timeline.PhotoItemView;
import app.diary.timeline.StickerUtils;
import app.diary.timeline.StickerView;

import app.editor.AudioEntry;

import app.reminder.DiaryEntry;
import app.reminder.FontInfo;
import app.reminder.MediaDiaryManager;

import app.util5.BackdropLoader;
import app.util5.ColorTints;
import app.util5.FontHelper;
import app.util5.MoodIcons;
import app.util5.ToastHelper;

import app.backdrop.model.BaseItem;

import billing2.BillingHelper;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.bg.DiaryBgView;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;
import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar;
import diary.journal.lock.mood.daily.view.MyRelativeLayout;
import diary.journal.lock.mood.daily.view.ObservableScrollView;

import app.lifecycle.ActivityTracker;

import layout.BackupCallback;

import locale.LocaleHelper;

import click.ClickListener;

import menu.PopupMenuClickListener;
import menu.PopupOptionClickListener;

import text.StringDecoder;

import util.MapBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiaryPreviewActivity extends BaseActivity {

    public static final String TAG = "DiaryPreviewActivity";

    /** Intent extra key for the entry ID. */
    public static final String EXTRA_ENTRY_ID = StringDecoder.decode("", "");
    /** Intent extra key for read-only mode. */
    public static final String EXTRA_READ_ONLY = StringDecoder.decode("", "");
    /** Intent extra key for list type. */
    public static final String EXTRA_LIST_TYPE = StringDecoder.decode("", "");
    /** Key for item type identification. */
    public static final String KEY_TYPE = StringDecoder.decode("", "");

    /** Opens the entry being written, read-only (the editor's preview). */
    public static final String EXTRA_PREVIEW = EXTRA_READ_ONLY;

    public ActivityDiaryPreviewBinding binding;
    /** Index of the currently playing audio item, -1 if none. */
    public int playingIndex = -1;
    /** Whether the diary entry is in read-only mode. */
    public boolean readOnly;
    /** Total duration of the currently playing audio in milliseconds. */
    public long duration;
    /** Media player for audio playback. */
    public MediaPlayer mediaPlayer;

    /** Cleared when leaving the screen; decides where the playing state gets refreshed. */
    public boolean shouldRefresh = true;
    /** While set, a tapped video block does not open the player. */
    public boolean transitioning;
    /** List of diary entry items for the preview RecyclerView. */
    public ArrayList<HashMap<String, Object>> items;
    /** Adapter for the diary preview RecyclerView. */
    public DiaryPreviewAdapter adapter;
    /** Adapter for the popup menu. */
    public SettingsAdapter popupAdapter;
    /** Context passed to attachBaseContext. */
    public Context baseContext;
    /** Other media playback that is stopped before audio plays. */
    public MediaFrameView audioController;
    /** The diary entry being previewed. */
    public DiaryEntry entry;
    /** Current index in the entries list. */
    public int position = 0;
    /** List of all diary entries for navigation. */
    public final ArrayList<DiaryEntry> entries = new ArrayList<>();

    /** The screen's handler: the export and print jobs it starts read the screen through it. */
    public static class PreviewHandler extends Handler {
        public final DiaryPreviewActivity previewActivity;
        public final DiaryPreviewActivity activity;

        public PreviewHandler(DiaryPreviewActivity activity) {
            super(Looper.getMainLooper());
            this.previewActivity = activity;
            this.activity = activity;
        }
    }

    public final void pausePlayback() {
        stopAudio();
    }

    /** Deselects the picture or video block that was selected, before another one takes its place. */
    public final void clearSelection() {
        if (audioController != null) {
            audioController.setSelect(false);
        }
    }

    public final void closePage() {
        finish();
    }

    public final Context getContext() {
        return this;
    }

    public final DiaryEntry getCurrentDiary() {
        return entry;
    }

    public final Handler progressHandler = new PreviewHandler(this) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        // Update audio playback progress
                        View playingRecord = binding.recyclerView.getLayoutManager().findViewByPosition(playingIndex);
                        TextView time = playingRecord.findViewById(R.id.playTimeTV);
                        RoundProgressBar bar = playingRecord.findViewById(R.id.audioProgressBar);
                        if (mediaPlayer != null && mediaPlayer.isPlaying() && time != null && bar != null) {
                            long currentTime = Math.min(mediaPlayer.getCurrentPosition(), duration);
                            time.setText(AudioEntry.formatDuration(DiaryPreviewActivity.this, duration - currentTime));
                            if (duration > 500) {
                                bar.updateProgress(Long.valueOf((currentTime * 100) / duration).intValue(), false);
                            }
                            progressHandler.sendEmptyMessageDelayed(0, 100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    new Thread(new app.cloud.DispatchRunnable(DiaryPreviewActivity.this, 25)).start();
                    break;
                case 2:
                    if (BillingHelper.hasMissingSkus()) {
                        new Thread(new app.dispatch.DispatchRunnable(this, 25)).start();
                    } else {
                        IapActivity.Companion.start(DiaryPreviewActivity.this, 8, StringDecoder.decode("", ""));
                    }
                    break;
            }
        }
    };

    /**
     * Load diary items for preview.
     */
    @SuppressWarnings("unchecked")
    public final void loadItems() {
        // Load diary items for preview
        items = new ArrayList<>();
        try {
            HashMap<String, Object> headerItem = new HashMap<>();
            headerItem.put(KEY_TYPE, -1);
            JSONObject jsonObject = new JSONObject(entry.getTitle());
            headerItem.put(StringDecoder.decode("", ""),
                jsonObject.optString(StringDecoder.decode("", "")));
            headerItem.put(StringDecoder.decode("", ""),
                jsonObject.has(StringDecoder.decode("", ""))
                    ? jsonObject.optJSONObject(StringDecoder.decode("", "")) : new JSONObject());
            items.add(headerItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONArray jsonArray = new JSONArray(entry.getContent());
            HashMap<String, Object> imagesItem = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                int type = obj.optInt(KEY_TYPE);
                String data = obj.optString(StringDecoder.decode("", ""));
                // Merge consecutive type 1 and type 2 items into one type 3 item
                if (type == 1) {
                    JSONObject imageObj = new JSONObject(data);
                    if (imagesItem == null) {
                        imagesItem = new HashMap<>();
                        JSONArray imagesArray = new JSONArray();
                        imagesArray.put(imageObj);
                        imagesItem.put(KEY_TYPE, 3);
                        imagesItem.put(StringDecoder.decode("", ""), imagesArray.toString());
                        imagesItem.put(StringDecoder.decode("", ""),
                            obj.has(StringDecoder.decode("", ""))
                                ? obj.optJSONObject(StringDecoder.decode("", "")) : new JSONObject());
                    } else {
                        JSONArray imagesArray = new JSONArray(Objects.requireNonNull(
                            imagesItem.get(StringDecoder.decode("", ""))).toString());
                        imagesArray.put(imageObj);
                        imagesItem.put(StringDecoder.decode("", ""), imagesArray.toString());
                    }
                    if (i == jsonArray.length() - 1) {
                        items.add(imagesItem);
                    }
                    continue;
                } else if (type == 2) {
                    JSONArray subArray = new JSONArray(data);
                    if (imagesItem == null) {
                        imagesItem = new HashMap<>();
                        imagesItem.put(KEY_TYPE, 3);
                        imagesItem.put(StringDecoder.decode("", ""), subArray.toString());
                        imagesItem.put(StringDecoder.decode("", ""),
                            obj.has(StringDecoder.decode("", ""))
                                ? obj.optJSONObject(StringDecoder.decode("", "")) : new JSONObject());
                    } else {
                        JSONArray imagesArray = new JSONArray(Objects.requireNonNull(
                            imagesItem.get(StringDecoder.decode("", ""))).toString());
                        for (int j = 0; j < subArray.length(); j++) {
                            imagesArray.put(subArray.getJSONObject(j));
                        }
                        imagesItem.put(StringDecoder.decode("", ""), imagesArray.toString());
                    }
                    if (i == jsonArray.length() - 1) {
                        items.add(imagesItem);
                    }
                } else if (type == 5) {
                    // Add the pending merged item before the audio item
                    if (imagesItem != null) {
                        items.add(imagesItem);
                        imagesItem = null;
                    }
                    HashMap<String, Object> item = new HashMap<>();
                    item.put(KEY_TYPE, type);
                    item.put(StringDecoder.decode("", ""), data);
                    // Include playback state for the currently playing audio
                    if (items.size() == playingIndex && mediaPlayer != null) {
                        item.put(StringDecoder.decode("", ""), mediaPlayer.isPlaying());
                        long currentTime = Math.min(mediaPlayer.getCurrentPosition(), duration);
                        item.put(StringDecoder.decode("", ""),
                            AudioEntry.formatDuration(this, duration - currentTime));
                    } else {
                        item.put(StringDecoder.decode("", ""), false);
                        item.put(StringDecoder.decode("", ""), "");
                    }
                    items.add(item);
                } else {
                    if (imagesItem != null) {
                        items.add(imagesItem);
                        imagesItem = null;
                    }
                    HashMap<String, Object> item = new HashMap<>();
                    item.put(KEY_TYPE, type);
                    item.put(StringDecoder.decode("", ""), data);
                    item.put(StringDecoder.decode("", ""),
                        obj.has(StringDecoder.decode("", ""))
                            ? obj.optJSONObject(StringDecoder.decode("", "")) : new JSONObject());
                    items.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> lastItem = new HashMap<>();
        lastItem.put(MapBuilder.buildKey(4, lastItem, KEY_TYPE, "", ""), entry.updateDate);
        items.add(lastItem);

        HashMap<String, Object> tipsItem = new HashMap<>();
        tipsItem.put(KEY_TYPE, -2);
        items.add(tipsItem);

        adapter = new DiaryPreviewAdapter(this, entry, items, new PreviewRecycleCallback(this),new PreviewMediaListener(this));
        binding.recyclerView.setAdapter(adapter);
        // Apply background and theme colors
        BaseItem item = entry.background;
        if (BackdropLoader.isBackgroundAvailable(this, item)) {
            binding.background.bindBackground(item);
        } else {
            binding.background.setImageDrawable(new ColorDrawable(Color.parseColor(theme.getBackgroundColor())));
        }
        boolean isDark = entry.isVisibleFor(this, theme);
        binding.backButton.setColorFilter(ColorTints.resolveTextColor(this, isDark));
        binding.editButton.setColorFilter(ColorTints.resolveTextColor(this, isDark));
        binding.menuButton.setColorFilter(ColorTints.resolveTextColor(this, isDark));
        binding.titleText.setTextColor(ColorTints.resolveTextColor(this, isDark));
        setSystemBarsStyle(isDark);

        binding.moodIcon.setVisibility(View.INVISIBLE);
        MoodIcons.setMoodImage(entry.mood, this, binding.moodIcon);
        int mainColor = entry.colorId >= 0 ? FontHelper.getColor(entry.colorId) : ColorTints.resolveTextColor(this, entry.isVisibleFor(this, theme));
        binding.dayText.setTextColor(mainColor);
        binding.dateText.setTextColor(mainColor);
        binding.dateIcon.setColorFilter(mainColor);
        FontInfo fontInfo = FontHelper.loadTitleFont(entry.fontStyleId, this);
        binding.dayText.setTypeface(fontInfo.typeface);
        binding.dateText.setTypeface(fontInfo.typeface);
        if (FontHelper.isLocaleSpecialFont(entry.fontStyleId, LocaleHelper.getInstance(this).locale)) {
            binding.dayText.setPadding(0, getResources().getDimensionPixelSize(2131165909), 0, getResources().getDimensionPixelSize(2131165909));
            binding.dateText.setPadding(0, getResources().getDimensionPixelSize(2131165909), 0, getResources().getDimensionPixelSize(2131165909));
        } else if (FontHelper.isSpecialFont(entry.fontStyleId)) {
            if (entry.fontStyleId == 12 && entry.fontSize == 2) {
                binding.dayText.setPadding(0, -getResources().getDimensionPixelSize(2131165732), 0, 0);
            } else {
                binding.dayText.setPadding(0, -getResources().getDimensionPixelSize(2131165944), 0, 0);
            }
            binding.dateText.setPadding(0, -getResources().getDimensionPixelSize(2131165865), 0, 0);
        } else {
            binding.dayText.setPadding(0, 0, 0, 0);
            binding.dateText.setPadding(0, 0, 0, 0);
        }
        binding.dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DiaryEntry.dotSizeToPixels(entry.fontSize, this));
        binding.dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, entry.getFontSizePixels(this));
        for (int i2 = binding.mediaContainer.getChildCount() - 1; i2 >= 0; i2--) {
            View view = binding.mediaContainer.getChildAt(i2);
            if (view instanceof StickerView) {
                binding.mediaContainer.removeView(view);
            }
        }
        ArrayList<PhotoInfo> stickerList = entry.stickers;
        double ratio = ((double) getResources().getDimensionPixelSize(2131165747)) / 144.0d;
        for (int i3 = 0; i3 < stickerList.size(); i3++) {
            PhotoInfo info = stickerList.get(i3);
            double dPositionX = ratio * info.center.get(0).doubleValue();
            double originalWidth = dPositionX / info.horRatio;
            double widthScale = getResources().getDisplayMetrics().widthPixels / originalWidth;
            ArrayList sizes = new ArrayList();
            for (int i4 = 0; i4 < info.size.size(); i4++) {
                sizes.add(info.size.get(i4).doubleValue() * ratio * widthScale);
            }
            ArrayList positions = new ArrayList();
            positions.add(dPositionX * widthScale);
            positions.add(info.center.get(1).doubleValue() * widthScale * ratio);
            long stickerId = info.id;
            boolean flip = info.flipped;
            double rotation = info.rotation;
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            float left = (float) (((Double) positions.get(0)) - (((Double) sizes.get(0)) / 2.0d));
            if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                left = (float) ((left - getResources().getDisplayMetrics().widthPixels) + ((Double) sizes.get(1)));
            }
            float top = (float) (((Double) positions.get(1)) - (((Double) sizes.get(1)) / 2.0d));
            PhotoItemView photoItemView = new PhotoItemView(this, stickerId);
            photoItemView.setClickable(false);
            photoItemView.setFocusable(false);
            StickerUtils.loadStickerImage(this, stickerId, photoItemView.getImageView());
            photoItemView.getImageView().setTag(stickerId);
            photoItemView.setCanEdit(false);
            photoItemView.setX(left);
            photoItemView.setY(top);
            photoItemView.setRotation((float) rotation);
            photoItemView.setFlip(flip);
            photoItemView.setViewSize(((Double) sizes.get(0)).intValue());
            binding.mediaContainer.addView(photoItemView);
            photoItemView.setSelect(false);
            photoItemView.setPreViewMode(true);
        }
    }

    @Override
    public final void goBack() {
        // Leave the preview
        shouldRefresh = false;
        finish();
    }

    @Override
    public final void attachBaseContext(Context newContext) {
        this.baseContext = newContext;
        super.attachBaseContext(newContext);
    }

    @Override
    public final void setupContentView(int layoutId) {
        super.setupContentView(0);
        binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        binding.titleText.setVisibility(readOnly ? View.VISIBLE : View.GONE);

        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Ensure minimum container height to fill scrollable area
                binding.mediaContainer.setMinimumHeight(binding.scrollView.getMeasuredHeight());
                binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        updateNavColors();
        updateDateText();

        if (readOnly) {
            binding.navLayout.setVisibility(View.GONE);
            binding.menuButton.setVisibility(View.GONE);
            binding.editButton.setVisibility(View.GONE);
            binding.lockIcon.setVisibility(View.GONE);
        } else {
            if (PrefsHelper.shouldShowLockIcon(this)) {
                binding.lockIcon.setImageResource(theme.getDarkMode() ? 2131231990 : 2131231989);
                binding.lockIcon.setVisibility(View.VISIBLE);
            } else {
                binding.lockIcon.setVisibility(View.GONE);
            }

            if (entries.size() == 1) {
                binding.navLayout.setVisibility(View.GONE);
            } else {
                binding.navLayout.setVisibility(View.VISIBLE);
            }

            if (entry.status.equals(StringDecoder.decode("", ""))) {
                binding.editButton.setVisibility(View.GONE);
            }
            binding.editButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigate to DiaryActivity for editing current entry
                    shouldRefresh = false;
                    stopAudio();
                    DiaryActivity.startEdit(DiaryPreviewActivity.this, entry.entryId, 1);
                }
            });
            binding.menuButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClick(View view) {
                    // Show context menu based on state
                    if (entry.status.equals(StringDecoder.decode("", ""))) {
                        try {
                            ItemCardBinding popupBinding = ItemCardBinding.inflate(LayoutInflater.from(DiaryPreviewActivity.this));
                            ConstraintLayout contentView = (ConstraintLayout) popupBinding.root;
                            final PopupWindow popupWindow = new PopupWindow(contentView,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindow.setFocusable(true);
                            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                            popupWindow.setAnimationStyle(2131952004);
                            popupWindow.showAsDropDown(binding.menuAnchor, 0, 0);
                            ColorTints.tintNeutral(theme, (CardView) popupBinding.card);
                            ColorTints.setTextColorFromTheme(DiaryPreviewActivity.this, theme, (TextView) popupBinding.subtitleText);
                            popupBinding.badge.setColorFilter(theme.iconColor());
                            ((RelativeLayout) popupBinding.endRow).setOnClickListener(new PopupMenuClickListener(DiaryPreviewActivity.this, popupWindow, 1));

                            ColorTints.setTextColorFromTheme(DiaryPreviewActivity.this, theme, (TextView) popupBinding.titleText);
                            popupBinding.avatar.setColorFilter(theme.iconColor());
                            ((RelativeLayout) popupBinding.startRow).setOnClickListener(new PopupOptionClickListener(2, DiaryPreviewActivity.this, popupWindow));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            PrefsHelper.setShowLockIcon(DiaryPreviewActivity.this, false);
                            binding.lockIcon.setVisibility(View.GONE);
                            BackupCallback callback = BackupCallback.inflate(LayoutInflater.from(DiaryPreviewActivity.this));
                            ConstraintLayout contentView = (ConstraintLayout) callback.root;
                            RecyclerView recyclerView = (RecyclerView) callback.recyclerView;
                            PopupWindow popupWindow = new PopupWindow(contentView,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindow.setFocusable(true);
                            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                            popupWindow.setAnimationStyle(2131952004);
                            popupWindow.showAsDropDown(binding.menuAnchor, 0, 0);
                            ColorTints.tintNeutral(theme, (CardView) callback.card);
                            recyclerView.setLayoutManager(new LinearLayoutManager(DiaryPreviewActivity.this));
                            popupAdapter = new SettingsAdapter(DiaryPreviewActivity.this, entry);
                            popupAdapter.items = (ArrayList) buildPopupMenuItems();
                            popupAdapter.notifyDataSetChanged();
                            popupAdapter.settings = new ItemClickListener(DiaryPreviewActivity.this, popupWindow);
                            recyclerView.setAdapter(popupAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        LinearLayoutManager layoutManager = new NonScrollingLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(null);
        binding.prevButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View view3) {
                // Navigate to previous diary entry
                if (position <= 0) {
                    new ToastHelper().showToast(DiaryPreviewActivity.this, 0, DiaryPreviewActivity.this.getString(2131886668));
                    return;
                }
                stopAudio();
                position = position - 1;
                entry = entries.get(position);
                loadItems();
                updateDateText();
                updateNavColors();
            }
        });
        binding.nextButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View view3) {
                if (position >= entries.size() - 1) {
                    new ToastHelper().showToast(DiaryPreviewActivity.this, 0, DiaryPreviewActivity.this.getString(2131886669));
                    return;
                }
                stopAudio();
                position = position + 1;
                entry = entries.get(position);
                loadItems();
                updateDateText();
                updateNavColors();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Intent intent2 = new Intent();
                intent2.putExtra(KEY_TYPE, 1);
                intent2.putExtra(EXTRA_ENTRY_ID, entry.entryId);
                setResult(RESULT_OK, intent2);
                finish();
                return;
            }
            binding.moodIcon.setVisibility(View.INVISIBLE);
            MoodIcons.setMoodImage(entry.mood, this, binding.moodIcon);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        readOnly = intent.getBooleanExtra(EXTRA_READ_ONLY, false);
        int type = intent.getIntExtra(EXTRA_LIST_TYPE, 0);
        if (readOnly) {
            entry = DiaryState.diary;
        } else {
            long entryId = intent.getLongExtra(EXTRA_ENTRY_ID, -1);
            entry = DiaryRepository.getInstance().getEntry(this, entryId);
        }
        if (entry == null) {
            entry = new DiaryEntry(this, System.currentTimeMillis());
        }
        ArrayList<DiaryEntry> list = type != 0 ?
                type != 1 ? type != 2 ? type != 3 ?
                        DiaryRepository.getInstance().getAllEntries(this) :
                        MediaDiaryManager.instance.extraItems :
                        MediaDiaryManager.instance.diaryKeys :
                        MediaDiaryManager.instance.previewItems :
                        MediaDiaryManager.instance.items;
        entries.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).status.equals(entry.status)) {
                entries.add(list.get(i));
                if (list.get(i).entryId == entry.entryId) {
                    position = entries.size() - 1;
                }
            }
        }

        View view = getLayoutInflater().inflate(2131558440, null, false);
        int missingId;
        // Bind the layout's views; a missing one ends in the NullPointerException below
        bindViews:
        {
            missingId = 2131362475;
            ImageView backButton = (ImageView) StringDecoder.findChildViewById(2131362475, view);
            if (backButton == null) break bindViews;
            missingId = 2131362543;
            ImageView dateIcon = (ImageView) StringDecoder.findChildViewById(2131362543, view);
            if (dateIcon == null) break bindViews;
            missingId = 2131362554;
            DiaryBgView background = (DiaryBgView) StringDecoder.findChildViewById(2131362554, view);
            if (background == null) break bindViews;
            missingId = 2131362566;
            ImageView editButton = (ImageView) StringDecoder.findChildViewById(2131362566, view);
            if (editButton == null) break bindViews;
            missingId = 2131362645;
            ImageView moodIcon = (ImageView) StringDecoder.findChildViewById(2131362645, view);
            if (moodIcon == null) break bindViews;
            missingId = 2131362666;
            ImageView menuButton = (ImageView) StringDecoder.findChildViewById(2131362666, view);
            if (menuButton == null) break bindViews;
            missingId = 2131362674;
            ConstraintLayout nextButton = (ConstraintLayout) StringDecoder.findChildViewById(2131362674, view);
            if (nextButton == null) break bindViews;
            missingId = 2131362675;
            ImageView nextIcon = (ImageView) StringDecoder.findChildViewById(2131362675, view);
            if (nextIcon == null) break bindViews;
            missingId = 2131362715;
            ConstraintLayout prevButton = (ConstraintLayout) StringDecoder.findChildViewById(2131362715, view);
            if (prevButton == null) break bindViews;
            missingId = 2131362716;
            ImageView prevIcon = (ImageView) StringDecoder.findChildViewById(2131362716, view);
            if (prevIcon == null) break bindViews;
            missingId = 2131362740;
            AppCompatImageView lockIcon = (AppCompatImageView) StringDecoder.findChildViewById(2131362740, view);
            if (lockIcon == null) break bindViews;
            missingId = 2131362853;
            LinearLayout navLayout = (LinearLayout) StringDecoder.findChildViewById(2131362853, view);
            if (navLayout == null) break bindViews;
            missingId = 2131362869;
            if ((RelativeLayout) StringDecoder.findChildViewById(2131362869, view) == null) break bindViews;
            missingId = 2131363010;
            if ((MyRelativeLayout) StringDecoder.findChildViewById(2131363010, view) == null) break bindViews;
            missingId = 2131363218;
            if ((RelativeLayout) StringDecoder.findChildViewById(2131363218, view) == null) break bindViews;
            missingId = 2131363232;
            RelativeLayout mediaContainer = (RelativeLayout) StringDecoder.findChildViewById(2131363232, view);
            if (mediaContainer == null) break bindViews;
            missingId = 2131363296;
            if ((RelativeLayout) StringDecoder.findChildViewById(2131363296, view) == null) break bindViews;
            missingId = 2131363312;
            RecyclerView recyclerView = (RecyclerView) StringDecoder.findChildViewById(2131363312, view);
            if (recyclerView == null) break bindViews;
            missingId = 2131363479;
            ObservableScrollView scrollView = (ObservableScrollView) StringDecoder.findChildViewById(2131363479, view);
            if (scrollView == null) break bindViews;
            missingId = 2131363629;
            TextView dayText = (TextView) StringDecoder.findChildViewById(2131363629, view);
            if (dayText == null) break bindViews;
            missingId = 2131363704;
            TextView dateText = (TextView) StringDecoder.findChildViewById(2131363704, view);
            if (dateText == null) break bindViews;
            missingId = 2131363713;
            AppCompatTextView nextText = (AppCompatTextView) StringDecoder.findChildViewById(2131363713, view);
            if (nextText == null) break bindViews;
            missingId = 2131363743;
            TextView titleText = (TextView) StringDecoder.findChildViewById(2131363743, view);
            if (titleText == null) break bindViews;
            missingId = 2131363744;
            AppCompatTextView prevText = (AppCompatTextView) StringDecoder.findChildViewById(2131363744, view);
            if (prevText == null) break bindViews;
            missingId = 2131363931;
            View menuAnchor = StringDecoder.findChildViewById(2131363931, view);
            if (menuAnchor == null) break bindViews;
            missingId = 2131363935;
            if ((RelativeLayout) StringDecoder.findChildViewById(2131363935, view) == null) break bindViews;

            RelativeLayout root = (RelativeLayout) view;
            binding = new ActivityDiaryPreviewBinding(root, backButton, dateIcon, background,
                    editButton, moodIcon, menuButton, nextButton, nextIcon,
                    prevButton, prevIcon, lockIcon, navLayout, mediaContainer,
                    recyclerView, scrollView, dayText, dateText, nextText,
                    titleText, prevText, menuAnchor);
            setContentView(root);
            setupContentView(0);
            loadItems();

            ActivityTracker.logScreen(this);
            ActivityTracker.track(this);
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        stopAudio();
        if (audioController != null) {
            audioController.stopMedia();
        }
    }

    @Override
    public final void onResume() {
        // Refresh playing state if returning from sub-activity
        super.onResume();
        if (!shouldRefresh) {
            refreshPlayingState();
        }
    }

    @Override
    public final void initViews() {
        logTag = StringDecoder.decode("", "");
    }

    /**
     * Build the popup menu items list.
     */
    public final ArrayList<Map<String, Object>> buildPopupMenuItems() {
        ArrayList<Map<String, Object>> entries = new ArrayList<>();
        HashMap<String, Object> item1 = new HashMap<>();
        item1.put(MapBuilder.buildKey(2131231947, item1, StringDecoder.decode("", ""), "", ""), getString(2131886485));
        item1.put(StringDecoder.decode("", ""), getString(2131886485));
        item1.put(StringDecoder.decode("", ""), true);
        item1.put(KEY_TYPE, 1);
        entries.add(item1);
        HashMap<String, Object> item2 = new HashMap<>();
        item2.put(MapBuilder.buildKey(2131231948, item2, StringDecoder.decode("", ""), "", ""), getString(2131886486));
        item2.put(StringDecoder.decode("", ""), getString(2131886486));
        item2.put(StringDecoder.decode("", ""), false);
        item2.put(KEY_TYPE, 1);
        entries.add(item2);
        HashMap<String, Object> item3 = new HashMap<>();
        item3.put(MapBuilder.buildKey(2131231949, item3, StringDecoder.decode("", ""), "", ""), getString(2131886484));
        item3.put(StringDecoder.decode("", ""), getString(2131886484));
        item3.put(StringDecoder.decode("", ""), false);
        item3.put(KEY_TYPE, 1);
        entries.add(item3);
        HashMap<String, Object> item4 = new HashMap<>();
        item4.put(MapBuilder.buildKey(2131231929, item4, StringDecoder.decode("", ""), "", ""), getString(2131886364));
        item4.put(StringDecoder.decode("", ""), getString(2131886364));
        item4.put(StringDecoder.decode("", ""), false);
        item4.put(KEY_TYPE, 1);
        entries.add(item4);
        HashMap<String, Object> item5 = new HashMap<>();
        item5.put(MapBuilder.buildKey(2131232043, item5, StringDecoder.decode("", ""), "", ""), getString(2131886674));
        item5.put(StringDecoder.decode("", ""), getString(2131886674));
        item5.put(KEY_TYPE, 0);
        entries.add(item5);
        return entries;
    }


    /**
     * Play audio at the specified index.
     */
    public final void playAudio(int i, String str) {
        // Play audio at the specified index
        if (audioController != null) {
            audioController.stopMedia();
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(str);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this, i, 0));
                mediaPlayer.setOnCompletionListener(new CompletionDispatcher(this, 2));
            } else {
                mediaPlayer.start();
                refreshPlayingState();
                progressHandler.sendEmptyMessageDelayed(0, 100L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopAudio();
            new ToastHelper().showToast(this, 0, getString(2131886206));
        }
    }

    /**
     * Stop audio playback.
     */
    public final void stopAudio() {
        // Stop audio playback and release player
        try {
            playingIndex = -1;
            progressHandler.removeMessages(0);
            if (shouldRefresh) {
                refreshPlayingState();
            }
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update navigation button text and icon colors based on position.
     */
    public final void updateNavColors() {
        if (position <= 0) {
            binding.prevIcon.setColorFilter(Color.parseColor(StringDecoder.decode("", "")));
            binding.prevText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            binding.nextIcon.setColorFilter(Color.WHITE);
            binding.nextText.setTextColor(Color.WHITE);
        } else if (position >= entries.size() - 1) {
            binding.prevIcon.setColorFilter(Color.WHITE);
            binding.prevText.setTextColor(Color.WHITE);
            binding.nextIcon.setColorFilter(Color.parseColor(StringDecoder.decode("", "")));
            binding.nextText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else {
            binding.prevIcon.setColorFilter(Color.WHITE);
            binding.prevText.setTextColor(Color.WHITE);
            binding.nextIcon.setColorFilter(Color.WHITE);
            binding.nextText.setTextColor(Color.WHITE);
        }
        if (entries.size() == 1) {
            binding.prevIcon.setColorFilter(Color.parseColor(StringDecoder.decode("", "")));
            binding.prevText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            binding.nextIcon.setColorFilter(Color.parseColor(StringDecoder.decode("", "")));
            binding.nextText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        }
    }

    /**
     * Update the date display text based on the current setting.
     */
    public final void updateDateText() {
        binding.dayText.setText(AppUtils.formatDayOfMonth(this, entry.date) + " ");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.dateText.getLayoutParams();
        int mode = AppPrefs.getDiaryDateType(this);
        if (mode == 0) {
            binding.dateText.setText(AppUtils.formatDateOnly(this, entry.date) + " ");
            binding.dateIcon.setVisibility(View.GONE);
            params.addRule(RelativeLayout.ALIGN_BASELINE, R.id.dayText);
            binding.dateText.setLayoutParams(params);
        } else if (mode == 2) {
            binding.dateText.setText(AppUtils.formatDateTimeLines(this, entry.date) + " ");
            binding.dateIcon.setVisibility(View.VISIBLE);
            params.removeRule(RelativeLayout.ALIGN_BASELINE);
            binding.dateText.setLayoutParams(params);
        } else {
            binding.dateText.setText(AppUtils.formatSmartDate(this, entry.date) + " ");
            binding.dateIcon.setVisibility(View.VISIBLE);
            params.removeRule(RelativeLayout.ALIGN_BASELINE);
            binding.dateText.setLayoutParams(params);
        }
    }

    /**
     * Refresh the playing state of all audio items in the adapter.
     */
    public final void refreshPlayingState() {
        ArrayList<HashMap<String, Object>> itemList = adapter.items;
        for (int i = 0; i < itemList.size(); i++) {
            HashMap<String, Object> item = itemList.get(i);
            if ((int) item.get(KEY_TYPE) == 5) {
                if (i == playingIndex && mediaPlayer != null) {
                    item.put(StringDecoder.decode("", ""), mediaPlayer.isPlaying());
                    long currentTime = Math.min(mediaPlayer.getCurrentPosition(), duration);
                    item.put(StringDecoder.decode("", ""), AudioEntry.formatDuration(this, duration - currentTime));
                } else {
                    item.put(StringDecoder.decode("", ""), false);
                    item.put(StringDecoder.decode("", ""), "");
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public static void start(Activity activity, long entryId, int type) {
        Intent intent = new Intent(activity, DiaryPreviewActivity.class);
        intent.putExtra(EXTRA_ENTRY_ID, entryId);
        intent.putExtra(EXTRA_READ_ONLY, false);
        intent.putExtra(EXTRA_LIST_TYPE, type);
        activity.startActivityForResult(intent, 2);
    }

}
