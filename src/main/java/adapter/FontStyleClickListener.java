package adapter;

import android.view.View;

import app.ads.ItemClickListener;
import kotlin.jvm.internal.Ref;
import app.cloud.AppPrefs;
import app.reminder.FontInfo;
import app.tracking.EventLogger;
import app.util5.ColorTints;
import app.util5.FontHelper;

import billing2.BillingHelper;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;

import java.util.Map;

import text.StringDecoder;

public final class FontStyleClickListener implements View.OnClickListener {

    public final int selector;
    public final Object outerInstance;
    public final Object fieldValue;
    public final Object fragmentManagerObj;

    public FontStyleClickListener(Object settingsAdapter2, Object diaryActivity2, Object fontInfoObj, int selector) {
        this.selector = selector;
        this.outerInstance = settingsAdapter2;
        this.fieldValue = diaryActivity2;
        this.fragmentManagerObj = fontInfoObj;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                SettingsAdapter adapter = (SettingsAdapter) outerInstance;
                ItemClickListener callback = adapter.settings;
                if (callback != null) {
                    Map<String, Object> dataItem = (Map<String, Object>) fieldValue;
                    SettingsAdapter.SettingsViewHolder holder =
                            (SettingsAdapter.SettingsViewHolder) fragmentManagerObj;
                    int position = holder.getAdapterPosition();
                    callback.onMenuItemClick(dataItem, holder);
                }
                break;
            }
            default: {
                DiaryActivity fontActivity = (DiaryActivity) outerInstance;
                int currentFontId = fontActivity.diaryEntry.fontStyleId;
                FontInfo clickedFontInfo = (FontInfo) fieldValue;
                int labelId = clickedFontInfo.id;
                if (currentFontId != labelId) {
                    if (clickedFontInfo.premiumLevel == 0 || BillingHelper.hasMissingSkus()) {
                        String fontEvent = StringDecoder.decode("", "");
                        String fontDetail = StringDecoder.decode("", "") + labelId;
                        EventLogger.log(fontActivity, fontEvent, fontDetail);
                        String nameEvent = StringDecoder.decode("", "");
                        String nameDetail = StringDecoder.decode("", "") + FontHelper.getFontName(labelId);
                        EventLogger.log(fontActivity, nameEvent, nameDetail);
                        View oldChip = fontActivity.fontViews.get(fontActivity.diaryEntry.fontStyleId);
                        if (oldChip != null) {
                            oldChip.setBackgroundResource(0);
                        }
                        fontActivity.diaryEntry.fontStyleId = labelId;
                        AppPrefs.saveInt(fontActivity, labelId, "diary_last_font_style_id");
                        View selectedChip = (View) ((Ref.ObjectRef<?>) fragmentManagerObj).element;
                        int selectRes = R.drawable.shape_new_date_bg;
                        selectedChip.setBackgroundResource(selectRes);
                        ColorTints.tintAccent(fontActivity.theme, selectedChip);
                        fontActivity.refreshStyle();
                    } else {
                        String iapEvent = StringDecoder.decode("", "");
                        String iapDetail = StringDecoder.decode("", "");
                        EventLogger.log(fontActivity, iapEvent, iapDetail);
                        IapActivity.Companion.startWithLauncherAndSource(fontActivity, 3, fontActivity.iapLauncher, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                }
                break;
            }
        }
    }
}
