package diary.journal.lock.mood.daily.activity;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import tb.StyleUtils;
import hb.BaseActivity;
import rb.DiaryEntry;
import u5.StringLookup;

public class DiaryActivity extends BaseActivity {

    public LinearLayout contentLayout;
    public TextView titleView;
    public EditText focusedEditText;
    public DiaryEntry diaryEntry;
    public ArrayList<HashMap<String, Object>> items;
    public boolean editing = false;
    public boolean dirty = false;
    public boolean moodChanged = false;
    public boolean hasPendingSave;
    public ImageView alignLeftIcon;
    public ImageView alignCenterIcon;
    public ImageView alignRightIcon;
    public View bullet0View;
    public View bullet1View;
    public View bullet2View;
    public View bullet3View;
    public View bullet4View;
    public View bullet5View;
    public ImageView backgroundIcon;
    public View bullet6View;
    public View bullet7View;
    public View bullet8View;
    public ViewPager2 emojiPager;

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
}
