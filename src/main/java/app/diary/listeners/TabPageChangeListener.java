package app.diary.listeners;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import app.cloud.AppPrefs;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.ArrayList;

/**
 * Clears the red point of the custom background tab once its page is selected.
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DiaryActivity activity;
    public final ArrayList<String> titles;
    public final DiaryPageAdapter adapter;

    public TabPageChangeListener(final DiaryActivity diaryActivity,
                                 final ArrayList<String> arrayList,
                                 final DiaryPageAdapter diaryPageAdapter) {
        activity = diaryActivity;
        titles = arrayList;
        adapter = diaryPageAdapter;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        final String title = titles.get(position);
        final Context context = activity;
        if (title.equals(context.getString(R.string.bg_custom))
                && AppPrefs.get(context).getBoolean("show_custom_bg_red_point", true)) {
            AppPrefs.get(context).edit().putBoolean("show_custom_bg_red_point", false).apply();
            adapter.observable.notifyChanged();
        }
    }
}
