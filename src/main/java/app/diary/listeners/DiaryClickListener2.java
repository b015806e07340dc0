package app.diary.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.ads.ItemClickListener;
import app.cloud.AppPrefs;
import app.reminder.FontInfo;
import app.tracking.EventLogger;
import app.util5.ColorTints;
import app.util5.FontHelper;
import adapter.SettingsAdapter;
import billing2.BillingHelper;
import app.binding.ExecutorTaskHolder;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;

import java.util.Map;

public final class DiaryClickListener2 implements android.view.View.OnClickListener {

    public final int type;


    public final Object target;
    public final Object item;
    public final Object holder;

    public DiaryClickListener2(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.target = obj;
        this.item = obj2;
        this.holder = obj3;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 0: {
                DiaryActivity diaryActivity = (DiaryActivity) this.target;
                int currentFontId = diaryActivity.diaryStyle.fontStyleId;
                FontInfo fontInfo = (FontInfo) this.item;
                int fontId = fontInfo.id;
                if (currentFontId != fontId) {
                    if (fontInfo.premium == 0 || BillingHelper.isPremium()) {
                        EventLogger.logEvent(diaryActivity, text.StringDecoder.decode("", ""), text.StringDecoder.decode("", "") + fontId);
                        EventLogger.logEvent(diaryActivity, text.StringDecoder.decode("", ""), text.StringDecoder.decode("", "") + FontHelper.getFontName(fontId));
                        View previousView = diaryActivity.fontViews.get(diaryActivity.diaryStyle.fontStyleId);
                        if (previousView != null) {
                            previousView.setBackgroundResource(0);
                        }
                        diaryActivity.diaryStyle.fontStyleId = fontId;
                        AppPrefs.putInt(diaryActivity, fontId, "diary_last_font_style_id");
                        View selectedView = (View) ((ExecutorTaskHolder) this.holder).third;
                        selectedView.setBackgroundResource(R.drawable.bg_ripple_small_big);
                        ColorTints.applyTint(diaryActivity.themeColor, selectedView);
                        diaryActivity.refreshFontStyle();
                    } else {
                        EventLogger.logEvent(diaryActivity, text.StringDecoder.decode("", ""), text.StringDecoder.decode("", ""));
                        IapActivity.Companion iapLauncher = IapActivity.Companion;
                        ActivityResultLauncher<Intent> activityResultLauncher = diaryActivity.iapLauncher;
                        iapLauncher.getClass();
                        IapActivity.Companion.startWithLauncherAndSource(diaryActivity, 3, activityResultLauncher, text.StringDecoder.decode("", ""), text.StringDecoder.decode("", ""));
                    }
                }
                return;
            }
            case 1: {
                DiaryActivity diaryActivity = (DiaryActivity) this.target;
                int currentFontId = diaryActivity.diaryStyle.fontStyleId;
                FontInfo fontInfo = (FontInfo) this.item;
                int fontId = fontInfo.id;
                if (currentFontId != fontId) {
                    if (fontInfo.premium == 0 || BillingHelper.isPremium()) {
                        EventLogger.logEvent(diaryActivity, text.StringDecoder.decode("", ""), text.StringDecoder.decode("", "") + fontId);
                        EventLogger.logEvent(diaryActivity, text.StringDecoder.decode("", ""), text.StringDecoder.decode("", "") + FontHelper.getFontName(fontId));
                        View previousView = diaryActivity.fontViews.get(diaryActivity.diaryStyle.fontStyleId);
                        if (previousView != null) {
                            previousView.setBackgroundResource(0);
                        }
                        diaryActivity.diaryStyle.fontStyleId = fontId;
                        AppPrefs.putInt(diaryActivity, fontId, "diary_last_font_style_id");
                        View selectedView = (View) ((ExecutorTaskHolder) this.holder).second;
                        selectedView.setBackgroundResource(R.drawable.bg_ripple_small_big);
                        ColorTints.applyTint(diaryActivity.themeColor, selectedView);
                        diaryActivity.refreshFontStyle();
                    } else {
                        EventLogger.logEvent(diaryActivity, text.StringDecoder.decode("", ""), text.StringDecoder.decode("", ""));
                        IapActivity.Companion iapLauncher = IapActivity.Companion;
                        ActivityResultLauncher<Intent> activityResultLauncher = diaryActivity.iapLauncher;
                        iapLauncher.getClass();
                        IapActivity.Companion.startWithLauncherAndSource(diaryActivity, 3, activityResultLauncher, text.StringDecoder.decode("", ""), text.StringDecoder.decode("", ""));
                    }
                }
                return;
            }
            default: {
                ItemClickListener itemClickListener = ((SettingsAdapter) this.target).settings;
                if (itemClickListener != null) {
                    SettingsAdapter.SettingsViewHolder viewHolder = (SettingsAdapter.SettingsViewHolder) this.holder;
                    viewHolder.getAdapterPosition();
                    Map map = (Map) this.item;
                    itemClickListener.onMenuItemClick(map, viewHolder);
                }
                return;
            }
        }
    }
}
