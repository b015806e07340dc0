package adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import app.ads.ItemClickListener;
import app.binding.ThumbnailBinding;
import app.cloud.AppPrefs;
import app.reminder.DiaryEntry;
import app.reminder.IdLabel;
import app.settings.ThemeStyle;

import callbacks.ListUtils;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.Map;

import text.StringDecoder;

public final class ColorSelectClickListener implements View.OnClickListener {

    public final int selector;
    public final Object outerInstance;
    public final Object fieldValue;
    public final Object fragmentManagerObj;

    public ColorSelectClickListener(Object settingsAdapter4, Object intentItemObj, Object binding, int selector) {
        this.selector = selector;
        this.outerInstance = settingsAdapter4;
        this.fieldValue = intentItemObj;
        this.fragmentManagerObj = binding;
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
                DiaryActivity adapter = (DiaryActivity) outerInstance;
                // Reset every color swatch to its unselected look
                for (int i = 0; i < adapter.colorViews.size(); i++) {
                    ImageView itemView = adapter.colorViews.get(i);
                    GradientDrawable lastColor = ListUtils.createShape(1);
                    ThemeStyle theme = adapter.theme;
                    if (theme.dark) {
                        int shadowColor = theme.getShadowColorInt();
                        lastColor.setColor(shadowColor);
                    } else {
                        lastColor.setColor(Color.parseColor(StringDecoder.decode("", "")));
                    }
                    itemView.setImageDrawable(lastColor);
                }
                DiaryEntry itemStyle = adapter.diaryEntry;
                IdLabel itemContent = (IdLabel) fieldValue;
                ThumbnailBinding binding = (ThumbnailBinding) fragmentManagerObj;
                int color = itemContent.id;
                ImageView selectedView = binding.thumbnail;
                if (itemStyle.colorId != color) {
                    itemStyle.colorId = color;
                    GradientDrawable lastColor2 = ListUtils.createShape(1);
                    int strokeWidth = adapter.getResources().getDimensionPixelOffset(R.dimen.x9b);
                    ThemeStyle theme2 = adapter.theme;
                    int borderColor = theme2.getPrimaryColorInt();
                    lastColor2.setStroke(strokeWidth, borderColor);
                    selectedView.setImageDrawable(lastColor2);
                } else {
                    itemStyle.colorId = -1;
                    GradientDrawable lastColor3 = ListUtils.createShape(1);
                    ThemeStyle theme3 = adapter.theme;
                    if (theme3.dark) {
                        int shadowColor2 = theme3.getShadowColorInt();
                        lastColor3.setColor(shadowColor2);
                    } else {
                        lastColor3.setColor(Color.parseColor(StringDecoder.decode("", "")));
                    }
                    selectedView.setImageDrawable(lastColor3);
                }
                AppPrefs.saveInt(adapter, adapter.diaryEntry.colorId, "diary_last_font_color_id");
                adapter.refreshStyle();
                break;
            }
        }
    }
}
