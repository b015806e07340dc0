package diary.journal.lock.mood.daily.activity;

import adapter.DiaryPagerAdapter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import base.BaseActivity;
import diary.journal.lock.mood.daily.R;
import java.util.ArrayList;
import java.util.HashMap;
import model.DiaryEntry;
import strings.StringLookup;
import util.StyleUtils;
import util.ThemeTints;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiaryActivity extends BaseActivity {

    public DiaryEntry diaryEntry;                     // 日记实体
    public DiaryPagerAdapter adapter;
    public TextView dateText, timeText,tvTitle;     // 日期与时间显示
    public ImageView divider;
    public ViewPager2 emojiPager;
    public TextView labelDate,labelTime,labelWeather;
    public View alignStartButton,alignCenterButton,alignEndButton;
    public ImageView alignStartIcon0,alignStartIcon1, alignStartIcon2, alignStartIcon3,
            alignCenterIcon0,alignCenterIcon1, alignCenterIcon2, alignCenterIcon3,
            alignEndIcon1, alignEndIcon2, alignEndIcon3;
    public View bottomPanel;
    public ArrayList<HashMap<String, Object>> items;
    public boolean clickEnabled = true;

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
        divider.setColorFilter(primaryColor);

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

}
