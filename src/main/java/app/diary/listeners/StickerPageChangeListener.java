package app.diary.listeners;

import androidx.viewpager.widget.ViewPager;

import app.util5.PrefsHelper;
import billing2.BillingHelper;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class StickerPageChangeListener implements ViewPager.OnPageChangeListener {

    public final DiaryActivity activity;

    public final StickerPagerAdapter adapter;

    public StickerPageChangeListener(DiaryActivity diaryActivity, StickerPagerAdapter stickerPagerAdapter) {
        this.activity = diaryActivity;
        this.adapter = stickerPagerAdapter;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        boolean showBadge = true;
        DiaryActivity diaryActivity = this.activity;
        if (position == 0 && PrefsHelper.getPrefs(diaryActivity).getBoolean("show_custom_sticker_red_point", true)) {
            PrefsHelper.getPrefs(diaryActivity).edit().putBoolean("show_custom_sticker_red_point", false).apply();
            this.adapter.observable.notifyChanged();
        }
        if (BillingHelper.hasMissingSkus() || !diaryActivity.needsPremium()) {
            showBadge = false;
        }
        diaryActivity.setPremiumBadgeVisible(showBadge);
    }
}
