package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.view.TouchViewPager2;

/** The views of the subscriber page (activity_iap_subscriber). */
public final class IapBinding {
    public final ConstraintLayout root;
    public final View topSpace;
    public final ConstraintLayout containerLayout;
    public final NestedScrollView scrollView;
    public final View headerView;
    public final View footerView;
    public final ImageView actionImage;
    public final View actionLayout;
    public final TouchViewPager2 touchViewPager;
    public final LinearLayout indicatorLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView noteCountText;
    public final TextView imageCountText;
    public final TextView reminderCountText;
    public final TextView captionText;
    public final TextView detailText;
    public final TextView descriptionText;
    public final TextView emphasisText;
    public final TextView accentText;
    public final TextView highlightText;
    public final TextView footnoteText;

    private IapBinding(ConstraintLayout root) {
        this.root = root;
        this.topSpace = root.findViewById(R.id.sub_top_space);
        this.containerLayout = root.findViewById(R.id.sub_container);
        this.scrollView = root.findViewById(R.id.sub_scroll);
        this.headerView = root.findViewById(R.id.sub_header);
        this.footerView = root.findViewById(R.id.sub_footer);
        this.actionImage = root.findViewById(R.id.sub_action_image);
        this.actionLayout = root.findViewById(R.id.sub_action_layout);
        this.touchViewPager = root.findViewById(R.id.sub_pager);
        this.indicatorLayout = root.findViewById(R.id.sub_indicator);
        this.titleText = root.findViewById(R.id.sub_title);
        this.subtitleText = root.findViewById(R.id.sub_subtitle);
        this.noteCountText = root.findViewById(R.id.sub_note_count);
        this.imageCountText = root.findViewById(R.id.sub_image_count);
        this.reminderCountText = root.findViewById(R.id.sub_reminder_count);
        this.captionText = root.findViewById(R.id.sub_caption);
        this.detailText = root.findViewById(R.id.sub_detail);
        this.descriptionText = root.findViewById(R.id.sub_description);
        this.emphasisText = root.findViewById(R.id.sub_emphasis);
        this.accentText = root.findViewById(R.id.sub_accent);
        this.highlightText = root.findViewById(R.id.sub_highlight);
        this.footnoteText = root.findViewById(R.id.sub_footnote);
    }

    public static IapBinding inflate(LayoutInflater inflater) {
        return new IapBinding((ConstraintLayout) inflater.inflate(R.layout.activity_iap_subscriber, null, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
