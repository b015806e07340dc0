package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.view.TouchViewPager2;

/**
 * The views of the two banner dialogs: the carousel banner (banner_layout: pager, indicators,
 * image and texts, through bind) or the detail banner (header, texts and buttons, through the
 * nine-view constructor). The other dialog's fields stay null.
 */
public final class BannerLayoutBinding {
    public final View root;
    public final RelativeLayout rootView;
    public final TouchViewPager2 pager;
    public final LinearLayout indicators;
    public final ImageView image;
    public final TextView titleView;
    public final TextView textView;
    public final TextView messageView;
    public final View divider;
    public final RelativeLayout iconContainer;
    public final TextView captionText;
    public final TextView bodyText;
    public final TextView primaryButton;
    public final TextView titleText;
    public final View gap;
    public final View secondaryButton;

    private BannerLayoutBinding(View root, TouchViewPager2 pager, LinearLayout indicators, ImageView image,
            TextView titleView, TextView textView, TextView messageView, View divider) {
        this.root = root;
        this.rootView = null;
        this.pager = pager;
        this.indicators = indicators;
        this.image = image;
        this.titleView = titleView;
        this.textView = textView;
        this.messageView = messageView;
        this.divider = divider;
        this.iconContainer = null;
        this.captionText = null;
        this.bodyText = null;
        this.primaryButton = null;
        this.titleText = null;
        this.gap = null;
        this.secondaryButton = null;
    }

    /** The detail banner: header, caption, text, button, title, divider, gap and the outside area. */
    public BannerLayoutBinding(RelativeLayout rootView, RelativeLayout iconContainer, TextView captionText,
            TextView bodyText, TextView primaryButton, TextView titleText, View divider, View gap,
            View secondaryButton) {
        this.root = rootView;
        this.rootView = rootView;
        this.iconContainer = iconContainer;
        this.captionText = captionText;
        this.bodyText = bodyText;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.divider = divider;
        this.gap = gap;
        this.secondaryButton = secondaryButton;
        this.pager = null;
        this.indicators = null;
        this.image = null;
        this.titleView = null;
        this.textView = null;
        this.messageView = null;
    }

    /** Binds an inflated banner_layout. */
    public static BannerLayoutBinding bind(View view) {
        return new BannerLayoutBinding(view,
                view.findViewById(R.id.banner_pager),
                view.findViewById(R.id.banner_indicators),
                view.findViewById(R.id.banner_image),
                view.findViewById(R.id.banner_title),
                view.findViewById(R.id.banner_text),
                view.findViewById(R.id.banner_message),
                view.findViewById(R.id.banner_divider));
    }

    public View getRoot() {
        return root;
    }
}
