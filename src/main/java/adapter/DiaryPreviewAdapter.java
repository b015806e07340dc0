package adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.binding.ProgressCardBinding;
import app.cloud.AppPrefs;
import app.diary.listeners.FileUtils;
import app.diary.listeners.PreviewMediaListener;
import app.diary.listeners.PreviewRecycleCallback;
import app.diary.media.MediaFrameView;
import app.editor.AudioEntry;
import app.frame.FrameHelper;
import locale.LocaleHelper;
import app.reminder.BackupFile;
import app.reminder.DiaryEntry;
import app.reminder.FontInfo;
import app.richtext.ItemUpdater;
import app.util5.ColorTints;
import app.util5.FontHelper;
import app.util5.ScreenUtils;

import com.google.android.flexbox.FlexboxLayout;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity;
import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public final class DiaryPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final DiaryPreviewActivity activity;
    public final DiaryEntry styleConfig;
    public final ArrayList<HashMap<String, Object>> items;
    public final PreviewRecycleCallback layoutConfig;
    public final PreviewMediaListener scaleListener;
    public final boolean isNightMode;
    public final boolean isRtl;

    public DiaryPreviewAdapter(
            DiaryPreviewActivity activity,
            DiaryEntry styleConfig,
            ArrayList<HashMap<String, Object>> items,
            PreviewRecycleCallback layoutConfig,
            PreviewMediaListener scaleListener
    ) {
        this.activity = activity;
        this.styleConfig = styleConfig;
        this.items = items;
        this.layoutConfig = layoutConfig;
        this.scaleListener = scaleListener;
        this.isNightMode = styleConfig.isVisibleFor(activity, activity.theme);
        this.isRtl = LocaleHelper.isRtl(activity);
    }

    public static final class EntryViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public EntryViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.linearEntryContainer);
        }
    }

    @Override public final int getItemCount() { return items.size(); }
    @Override public final int getItemViewType(int position) {
        return (Integer) items.get(position).get(StringDecoder.decode("", ""));
    }

    // ── Style helpers ─────────────────────────────────────────────────────────

    public final int resolveTextColor() {
        return styleConfig.colorId >= 0
                ? FontHelper.getColor(styleConfig.colorId)
                : ColorTints.resolveTextColor(activity, isNightMode);
    }

    public final void applyTextStyle(TextView textView) {
        int osVersion = android.os.Build.VERSION.SDK_INT;
        if (osVersion == 26 || osVersion == 27) {
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        textView.setTextColor(resolveTextColor());
        int fontStyleId = styleConfig.fontStyleId;
        Typeface typeface = FontHelper.loadFont(fontStyleId, activity).typeface;
        textView.setTypeface(typeface);

        boolean isLocaleSpecial = FontHelper.isLocaleSpecialFont(
                fontStyleId, LocaleHelper.getLanguage(activity).locale);
        int topPadding = isLocaleSpecial
                ? activity.getResources().getDimensionPixelSize(R.dimen.x9)
                : (FontHelper.isSpecialFont(fontStyleId)
                ? -activity.getResources().getDimensionPixelSize(R.dimen.xc9)
                : 0);
        int bottomPadding = isLocaleSpecial
                ? activity.getResources().getDimensionPixelSize(R.dimen.x9)
                : 0;
        textView.setPadding(0, topPadding, 0, bottomPadding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleConfig.getFontSizePixels(activity));
    }

    public final void applyEditTextStyle(EditText editText, int fontSizeType) {
        editText.setTextColor(resolveTextColor());
        editText.setHint("");
        editText.setEnabled(false);

        float fontSizePx = fontSizeType == -1
                ? DiaryEntry.dotSizeToPixels(styleConfig.fontSize, activity)
                : DiaryEntry.fontSizeToPixels(styleConfig.fontSize, activity);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizePx);
        editText.setTextDirection(isRtl ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);

        switch (styleConfig.gravity) {
            case 1: editText.setGravity(Gravity.CENTER_HORIZONTAL); break;
            case 2: editText.setGravity(Gravity.RIGHT | Gravity.END); break;
            default: editText.setGravity(Gravity.LEFT | Gravity.START); break;
        }

        int fontStyleId = styleConfig.fontStyleId;
        FontInfo titleFont = FontHelper.loadTitleFont(fontStyleId, activity);
        Typeface typeface = fontSizeType == -1
                ? titleFont.typeface
                : FontHelper.loadFont(fontStyleId, activity).typeface;
        editText.setTypeface(typeface);

        float fontSpacing = FontHelper.loadFont(fontStyleId, activity).lineSpacing;
        if (fontSpacing > 1.0f) {
            editText.setLineSpacing(0.0f, fontSpacing);
        } else {
            editText.setLineSpacing(0.0f, 1.0f);
        }

        int paddingStart = editText.getPaddingLeft();
        int paddingEnd = editText.getPaddingRight();

        if (FontHelper.isLocaleSpecialFont(fontStyleId, LocaleHelper.getLanguage(activity).locale)) {
            editText.setPadding(paddingStart,
                    activity.getResources().getDimensionPixelSize(R.dimen.x72),
                    paddingEnd,
                    activity.getResources().getDimensionPixelSize(R.dimen.x72));
        } else if (FontHelper.isSpecialFont(fontStyleId)) {
            editText.setPadding(paddingStart,
                    -activity.getResources().getDimensionPixelSize(R.dimen.xef),
                    paddingEnd, 0);
        } else {
            editText.setPadding(paddingStart, 0, paddingEnd, 0);
        }
    }

    // ── ViewHolder ────────────────────────────────────────────────────────────

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntryViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_diary_container, null));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout container = ((EntryViewHolder) holder).container;
        if (container == null) return;
        container.removeAllViews();

        int type = getItemViewType(position);

        switch (type) {

            // ── Frames ────────────────────────────────────────────────────────
            case 3:
                FlexboxLayout flexbox = null;
                try {
                    HashMap<String, Object> item = items.get(position);
                    JSONArray frameArray = new JSONArray((String) item.get(StringDecoder.decode("", "")));
                    flexbox = FrameHelper.inflateFrameLayout(activity, styleConfig.gravity);
                    for (int i = 0; i < frameArray.length(); i++) {
                        JSONObject frameJson = frameArray.getJSONObject(i);
                        BackupFile photo = FrameHelper.createPhotoBean(
                                activity, frameJson, styleConfig);
                        MediaFrameView photoView =
                                FrameHelper.createPhotoView(activity, photo, true);
                        photoView.setMScaleLayoutListener(scaleListener);
                        View shareBtn = photoView.findViewById(R.id.mFrameShare);
                        if (shareBtn != null && !photo.encrypted) {
                            shareBtn.setOnClickListener(
                                    new ActionClickListener(this, photo));
                        }
                        flexbox.addView(photoView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    flexbox = null;
                }
                if (flexbox != null) container.addView(flexbox);
                break;

            // ── Title text ────────────────────────────────────────────────────
            case -1:
                View titleLayout = null;
                try {
                    String titleContent = (String) items.get(position).get(StringDecoder.decode("", ""));
                    JSONObject titleCss = (JSONObject) items.get(position).get(StringDecoder.decode("", ""));
                    titleLayout = LayoutInflater.from(activity)
                            .inflate(2131558610, null);
                    titleLayout.setLayoutParams(new ViewGroup.LayoutParams(
                            ScreenUtils.getScreenWidth(activity), -2));
                    EditText titleEdit = (EditText) titleLayout.findViewById(2131362140);
                    titleEdit.setText(ItemUpdater.buildStyledText(activity, titleContent, titleCss,
                            true, true,
                            styleConfig.fontSize, styleConfig.gravity,
                            resolveTextColor(), false, false, false));
                    titleEdit.setHorizontallyScrolling(false);
                    titleEdit.setMaxLines(Integer.MAX_VALUE);
                    applyEditTextStyle(titleEdit, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                    titleLayout = null;
                }
                if (titleLayout != null) container.addView(titleLayout);
                break;

            // ── Regular text entry ────────────────────────────────────────────
            case 0:
                View textLayout = null;
                try {
                    String text = (String) items.get(position).get(StringDecoder.decode("", ""));
                    JSONObject css = (JSONObject) items.get(position).get(StringDecoder.decode("", ""));
                    textLayout = LayoutInflater.from(activity)
                            .inflate(R.layout.item_text_layout, null);
                    textLayout.setLayoutParams(new ViewGroup.LayoutParams(
                            ScreenUtils.getScreenWidth(activity), -2));
                    DeleteListenerEditText editText =
                            textLayout.findViewById(R.id.mDairyText);
                    CharSequence styledText = ItemUpdater.buildStyledText(activity, text, css,
                            true, false,
                            styleConfig.fontSize, styleConfig.gravity,
                            resolveTextColor(), false, false, false);
                    editText.setText(styledText);
                    applyEditTextStyle(editText, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    textLayout = null;
                }
                if (textLayout != null) container.addView(textLayout);
                break;

            // ── Last edited time ──────────────────────────────────────────────
            case 4:
                textLayout = null;
                try {
                    if (AppPrefs.isShowTimestampOpen(activity)) {
                        textLayout = LayoutInflater.from(activity)
                                .inflate(R.layout.item_text_title_time, null);
                        textLayout.setLayoutParams(new ViewGroup.LayoutParams(
                                ScreenUtils.getScreenWidth(activity), -2));
                        TextView timeText = textLayout.findViewById(R.id.mDairyTitleTime);
                        Long timestamp = (Long) items.get(position).get(StringDecoder.decode("", ""));
                        String timeLabel = activity.getString(R.string.last_edited)
                                + " "
                                + AppUtils.formatDateTimeLocalized(activity, timestamp.longValue()) + " ";
                        timeText.setText(timeLabel);
                        timeText.setTextColor(activity.getResources()
                                .getColor(isNightMode ? R.color.e5e5d9 : R.color.x63, null));
                        textLayout.findViewById(R.id.mDairyTitleTimeBack)
                                .setBackgroundTintList(ColorStateList.valueOf(
                                        isNightMode
                                                ? activity.getResources().getColor(R.color.e5e5d9, null)
                                                : Color.parseColor(StringDecoder.decode("", ""))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    textLayout = null;
                }
                if (textLayout != null) container.addView(textLayout);
                break;

            // ── Tag chips ─────────────────────────────────────────────────────
            case -2:
                View tagsView = null;
                try {
                    tagsView = LayoutInflater.from(activity)
                            .inflate(R.layout.item_diary_tags, null);
                    FlexboxLayout tagLayout = tagsView.findViewById(R.id.flow_tags);
                    tagLayout.removeAllViews();
                    int tagCount = styleConfig.getTags().size();
                    for (int j = 0; j < tagCount; j++) {
                        String tag = (String) styleConfig.getTags().get(j);
                        View addLayout = LayoutInflater.from(activity)
                                .inflate(R.layout.dairy_add_tag_layout, null);
                        addLayout.findViewById(R.id.layout_add_tag).setVisibility(8);
                        addLayout.findViewById(R.id.layout_tag_info).setVisibility(0);
                        addLayout.findViewById(2131363880).setBackgroundResource(isNightMode
                                ? R.drawable.shape_tag_bg_dark
                                : R.drawable.shape_tag_bg);
                        addLayout.findViewById(R.id.ivTagPrefixIcon).setVisibility(8);
                        TextView prefixExcl = addLayout.findViewById(R.id.tvTagPrefixExcl);
                        applyTextStyle(prefixExcl);
                        TextView tagName = addLayout.findViewById(R.id.tvTagName);
                        applyTextStyle(tagName);
                        tagName.setText(tag + " ");
                        tagLayout.addView(addLayout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tagsView = null;
                }
                if (tagsView != null) container.addView(tagsView);
                break;

            // ── Playback card ─────────────────────────────────────────────────
            case 5:
                View viewCard = null;
                try {
                    HashMap<String, Object> progressItem = items.get(position);

                    String rawContent = (String) progressItem.get(StringDecoder.decode("", ""));
                    JSONObject progressJson = new JSONObject(rawContent);

                    // Without a stored path the file is resolved from the stored name
                    String imagePath;
                    String pathField = progressJson.optString(StringDecoder.decode("", ""), "");
                    if (pathField.isEmpty()) {
                        String fileName = progressJson.optString(StringDecoder.decode("", ""))
                                + StringDecoder.decode("", "");
                        imagePath = FileUtils.getItemFile(activity, styleConfig, fileName).getAbsolutePath();
                    } else {
                        imagePath = progressJson.optString(StringDecoder.decode("", ""), "");
                    }

                    boolean isCompleted = (Boolean) progressItem.get(StringDecoder.decode("", ""));
                    ProgressCardBinding cardBinding =
                            ProgressCardBinding.inflate(activity.getLayoutInflater());

                    viewCard = cardBinding.root;

                    TextView titleText = cardBinding.titleText;
                    ImageView imageTwo = (ImageView) cardBinding.imageTwo;
                    TextView subtitleText = (TextView) cardBinding.subtitleText;
                    RoundProgressBar progressBar = (RoundProgressBar) cardBinding.progress;
                    ImageView completedIcon = cardBinding.icon;
                    ImageView imageThree = (ImageView) cardBinding.imageThree;

                    if (isNightMode) {
                        Object targetObject2 = cardBinding.container;
                        ((ConstraintLayout) targetObject2).setBackgroundResource(R.drawable.item_progress_night_bg);
                    } else {
                        Object targetObject2 = cardBinding.container;
                        ((ConstraintLayout) targetObject2).setBackgroundResource(R.drawable.item_progress_bg);
                    }

                    titleText.setTextColor(ColorTints.resolveTextColor(activity, isNightMode));
                    String colorValue = isNightMode
                            ? StringDecoder.decode("", "")
                            : StringDecoder.decode("", "");
                    subtitleText.setTextColor(Color.parseColor(colorValue));

                    completedIcon.setImageTintList(
                            ColorStateList.valueOf(activity.theme.getPrimaryColorInt()));
                    progressBar.setRoundProgressColor(activity.theme.getPrimaryColorInt());
                    imageThree.setImageTintList(
                            ColorStateList.valueOf(Color.parseColor(activity.theme.getLinkColor())));
                    imageTwo.setImageTintList(
                            ColorStateList.valueOf(activity.theme.getPrimaryColorInt()));

                    titleText.setText(progressJson.optString(StringDecoder.decode("", "")));
                    // Stored in seconds; converted to milliseconds
                    long timestampMs = progressJson.optLong(StringDecoder.decode("", "")) * 1000L;
                    String dateDescription = (String) progressItem.get(StringDecoder.decode("", ""));
                    if (!dateDescription.isEmpty()) {
                        subtitleText.setText(dateDescription);
                    } else {
                        subtitleText.setText(AudioEntry.formatTime(activity, timestampMs));
                    }

                    if (isCompleted) {
                        completedIcon.setAlpha(0.15f);
                        imageThree.setVisibility(View.GONE);
                        imageTwo.setVisibility(View.VISIBLE);
                    } else {
                        completedIcon.setAlpha(1.0f);
                        imageThree.setVisibility(View.VISIBLE);
                        imageTwo.setVisibility(View.GONE);
                    }

                    completedIcon.setOnClickListener(new AudioPlayClickListener(
                            this,
                            position,
                            imagePath,
                            timestampMs
                    ));

                    viewCard.setLayoutParams(new ViewGroup.LayoutParams(
                            activity.getResources().getDisplayMetrics().widthPixels,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                } catch (Exception e) {
                    e.printStackTrace();
                    viewCard = null;
                }
                if (viewCard != null) container.addView(viewCard);
                break;

            default:
                break;
        }
    }
}
