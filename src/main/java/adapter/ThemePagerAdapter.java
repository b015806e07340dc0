package adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util5.PrefsHelper;
import app.callback2.CallbackDispatcher;
import app.reminder.ExtendedJsonSource;
import app.settings.ProfileConfig;
import app.settings.ThemeStyle;
import app.util5.ImageUtils;
import app.util5.ThemeUtils;
import app.analytics.AppUtils;
import billing2.BillingHelper;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.setting.ThemeSelectActivity;
import text.StringDecoder;
import click.ClickListener;

import java.util.ArrayList;

public final class ThemePagerAdapter extends PagerAdapter {
    public CallbackDispatcher pagerHolder;
    public int selectedThemeId;
    public ThemeSelectActivity activity;
    public ArrayList themes;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // the list is repeated so the pager can be scrolled around in a loop
        return themes != null ? themes.size() * 40 : 1000;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
        ArrayList themeList = themes;
        int index = position % themeList.size();
        ThemeSelectActivity mContext = activity;

        View listItem = LayoutInflater.from(mContext).inflate(R.layout.theme_item, null);

        View accentLayout = listItem.findViewById(R.id.accentfront);
        View accentMark = listItem.findViewById(R.id.accentfrontback);
        View lockMark = listItem.findViewById(R.id.locktheme);

        ThemeStyle style = (ThemeStyle) themeList.get(index);
        ImageView bgImageView = listItem.findViewById(R.id.listimage);
        ThemeUtils.loadBackground(style, mContext, bgImageView);

        int colorRes = style.dark ? R.color.color_light : R.color.color_zise_21a;
        int iconColor = mContext.getResources().getColor(colorRes, null);

        if (style instanceof ProfileConfig) {
            ImageView lightImg = listItem.findViewById(R.id.main);
            ThemeUtils.loadThemeImage(mContext, lightImg, style, StringDecoder.decode("", ""));
            ImageView darkImg = listItem.findViewById(R.id.bg);
            ThemeUtils.loadThemeImage(mContext, darkImg, style, StringDecoder.decode("", ""));
        } else {
            View mainEl = listItem.findViewById(R.id.main);
            mainEl.setBackgroundResource(style.strokeWidth);
            View bgEl = listItem.findViewById(R.id.bg);

            Resources res = mContext.getResources();
            Drawable themeDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(res, style.height, null);
            ImageUtils.setRippleBackground(mContext, bgEl, themeDrawable);
        }
        if (style.flags == 1
                && !BillingHelper.hasMissingSkus()
                && style instanceof ExtendedJsonSource
        ) {

            ExtendedJsonSource themeInfo = (ExtendedJsonSource) style;
            if (AppUtils.isUnlocked(mContext, themeInfo, StringDecoder.decode("", ""))) {
                lockMark.setVisibility(View.GONE);
            } else {
                lockMark.setVisibility(View.VISIBLE);
            }
        } else {
            lockMark.setVisibility(View.GONE);
        }
        accentLayout.setVisibility(View.GONE);
        accentMark.setVisibility(View.GONE);

        if (style.visible) {

            if (!PrefsHelper.hasTheme(style.id, mContext)) {
                if (this.selectedThemeId == style.id) {
                    accentLayout.setVisibility(View.VISIBLE);
                } else {
                    accentMark.setVisibility(View.VISIBLE);
                }
                lockMark.setVisibility(View.GONE);
            }
        }
        ((ImageView) listItem.findViewById(R.id.imagedownloadicon))
                .setColorFilter(iconColor);
        ((ImageView) listItem.findViewById(R.id.download))
                .setColorFilter(iconColor);

        View selectIndicator = listItem.findViewById(R.id.selected);

        int primaryColor = ThemeUtils.getThemeById(this.selectedThemeId, mContext).getPrimaryColorInt();
        ColorStateList colorState = ColorStateList.valueOf(primaryColor);
        selectIndicator.setBackgroundTintList(colorState);

        if (this.selectedThemeId == style.id) {
            selectIndicator.setVisibility(View.VISIBLE);
        } else {
            selectIndicator.setVisibility(View.INVISIBLE);
        }
        listItem.setTag(position);
        listItem.setOnClickListener(new ClickListener() {

            @Override
            public final void handleClick(View v) {
                int currentId = ThemePagerAdapter.this.selectedThemeId;
                if (currentId == style.id) {
                    return;
                }
                ThemePagerAdapter.this.selectedThemeId = style.id;
                CallbackDispatcher cb = ThemePagerAdapter.this.pagerHolder;
                if (cb != null) {
                    ViewPager vp = (ViewPager) cb.target;
                    vp.setCurrentItem(position);
                }
            }
        });
        container.addView(listItem);
        return listItem;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
