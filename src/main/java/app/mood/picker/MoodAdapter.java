/*
 * Feeds a RecyclerView of mood style rows for the diary screen. Each row is a freshly inflated
 * icon strip built from one span style in a list. The adapter keeps the chosen style's index in
 * selectedIndex, and binding highlights the row whose style index matches it. Each row's
 * MoodToggleListener changes that field and refreshes the list. Icon colors follow the activity's
 * theme, and icons come from the style itself or, for the default style, from three built-in
 * drawables.
 */
package app.mood.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconStripBinding;
import compat.ResourceCompat;
import app.diary.listeners.DiaryActivityCarrier;
import app.settings.ThemeStyle;
import text.StringDecoder;
import app.util5.ColorTints;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import locale.LocaleHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import app.span.EntrySpan;

public final class MoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DiaryActivityCarrier host;
    /**
     * Styles are shown in list order; the adapter position picks the row, while each style's own
     * index field drives selection.
     */
    public final ArrayList<EntrySpan.SpanStyle> items;
    public final DiaryActivity activity;
    /**
     * Style index of the highlighted row, starting at 0; MoodToggleListener writes it and resets
     * it to 0 when the already selected style is clicked again.
     */
    public int selectedIndex;

    /**
     * Holds only the container into which each bind inserts a new strip; the strip views
     * themselves are not kept between binds.
     */
    public static final class MoodViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;

        public MoodViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.iconStripContainer);
        }
    }

    public MoodAdapter(DiaryActivity diaryActivity, ArrayList<EntrySpan.SpanStyle> items, DiaryActivityCarrier diaryActivityCarrier) {
        this.activity = diaryActivity;
        Locale locale = LocaleHelper.get(diaryActivity).locale;
        new DecimalFormat(StringDecoder.decode("MA==", "qx32PpiT"), new DecimalFormatSymbols(locale));
        this.items = items;
        this.selectedIndex = 0;
        this.host = diaryActivityCarrier;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // All rows share one layout, so a single view type is reported.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MoodViewHolder instances.
        MoodViewHolder moodViewHolder = (MoodViewHolder) holder;
        ViewGroup viewGroup = moodViewHolder.container;
        if (viewGroup != null) {
            // Cleared first because every bind inflates a new strip; without this a recycled
            // holder would show its old strip next to the new one.
            viewGroup.removeAllViews();
            DiaryActivity diaryActivity = this.activity;
            View view = null;
            // Any failure while building the strip is logged and leaves view null, so the row
            // stays empty instead of breaking the list.
            try {
                EntrySpan.SpanStyle spanStyle = this.items.get(position);
                IconStripBinding iconStripBinding = IconStripBinding.inflate(LayoutInflater.from(diaryActivity));
                View root = iconStripBinding.root;
                ImageView iconTwo = iconStripBinding.iconTwo;
                ImageView iconThree = iconStripBinding.iconThree;
                ImageView iconFour = iconStripBinding.iconFour;
                ImageView iconFive = iconStripBinding.iconFive;
                ImageView iconSix = iconStripBinding.iconSix;
                ImageView iconSeven = iconStripBinding.iconSeven;
                View footerLayout = iconStripBinding.footerLayout;
                // Compares the style's own index, not the adapter position, with selectedIndex.
                // The matching row gets the rounded background tinted with the theme accent, and
                // every other row's background is removed with resource 0.
                if (spanStyle.index == this.selectedIndex) {
                    footerLayout.setBackgroundResource(R.drawable.rounded_bg);
                    ColorTints.tintAccent(diaryActivity.theme, footerLayout);
                } else {
                    footerLayout.setBackgroundResource(0);
                }
                ThemeStyle themeStyle = diaryActivity.theme;
                boolean dark = themeStyle.dark;
                // Dark theme only: the first icon is tinted like the background, and icons five to
                // seven get a fixed gray filter at 20% opacity.
                if (dark) {
                    ColorTints.tintBackground(themeStyle, iconStripBinding.iconOne);
                    iconSeven.setColorFilter(-2171170);
                    iconSeven.setAlpha(0.2f);
                    iconSix.setColorFilter(-2171170);
                    iconSix.setAlpha(0.2f);
                    iconFive.setColorFilter(-2171170);
                    iconFive.setAlpha(0.2f);
                }
                // Icons two to four always get a filter: the white background color on dark themes
                // or the primary color on light ones. The branch below may clear it again.
                if (diaryActivity.theme.dark) {
                    iconTwo.setColorFilter(ResourceCompat.getColor(diaryActivity, R.color.whiteBg));
                    iconThree.setColorFilter(ResourceCompat.getColor(diaryActivity, R.color.whiteBg));
                    iconFour.setColorFilter(ResourceCompat.getColor(diaryActivity, R.color.whiteBg));
                } else {
                    iconTwo.setColorFilter(ResourceCompat.getColor(diaryActivity, R.color.colorPrimary));
                    iconThree.setColorFilter(ResourceCompat.getColor(diaryActivity, R.color.colorPrimary));
                    iconFour.setColorFilter(ResourceCompat.getColor(diaryActivity, R.color.colorPrimary));
                }
                int iconRes = spanStyle.iconRes;
                // A style without an icon resource keeps the layout's images, except DEFAULT,
                // which shows the small clock, mood and weather drawables.
                if (iconRes == 0) {
                    if (spanStyle == EntrySpan.SpanStyle.DEFAULT) {
                        iconTwo.setImageResource(R.drawable.ic_small_clock);
                        iconThree.setImageResource(R.drawable.ic_small_mood);
                        iconFour.setImageResource(R.drawable.ic_small_weather);
                    }
                } else {
                    iconTwo.setImageResource(iconRes);
                    iconThree.setImageResource(iconRes);
                    iconFour.setImageResource(iconRes);
                    // Untinted styles drop the theme filter set above, so their drawable shows its
                    // own colors.
                    if (!spanStyle.tinted) {
                        iconTwo.setColorFilter(null);
                        iconThree.setColorFilter(null);
                        iconFour.setColorFilter(null);
                    }
                }
                // A new listener per bind carries this row's style, so a click acts on the style
                // currently bound here.
                root.setOnClickListener(new MoodToggleListener(this, spanStyle));
                view = root;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (view != null) {
                viewGroup.addView(view);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so layout params declared on the layout root are not
        // applied from the RecyclerView.
        return new MoodViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.holder_diary_mood, null));
    }
}
