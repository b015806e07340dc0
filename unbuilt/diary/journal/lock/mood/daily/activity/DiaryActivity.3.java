package diary.journal.lock.mood.daily.activity;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;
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
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import rb.DiaryEntry;
import tb.DiaryFiles;
import tb.StyleUtils;
import u5.StringLookup;

public class DiaryActivity extends hb.BaseActivity {
    public EditText focusedEditText;
    public long startTime;
    public boolean hasPendingSave;
    public DiaryEntry diaryEntry;
    public View dialogView;
    public ViewPager2 viewPager;
    public ImageView headerIcon;
    public TextView dateText;
    public ImageView dateDivider;
    public TextView timeText;
    public ImageView toolbarIcon;
    public LinearLayout contentLayout;
    public ArrayList<HashMap<String, Object>> items;
    public boolean dirty = false;
    public int focusTarget = 0;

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
}
