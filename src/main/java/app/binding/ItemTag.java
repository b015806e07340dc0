package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import diary.journal.lock.mood.daily.R;

/** The views of one background choice in the editor's background panel. */
public final class ItemTag {
    public final RelativeLayout root;
    public final ImageView thumbnail;
    public final ImageView animatedIcon;
    public final LinearLayout addLayout;
    public final ImageView addIcon;
    public final TextView labelText;
    public final FrameLayout badgeLayout;
    public final ImageView statusIcon;
    public final ImageView selectedMark;
    public final View anchor;

    private ItemTag(View view) {
        this.root = (RelativeLayout) view;
        this.thumbnail = view.findViewById(R.id.bg_tag_thumbnail);
        this.animatedIcon = view.findViewById(R.id.bg_tag_animated_icon);
        this.addLayout = view.findViewById(R.id.bg_tag_add_layout);
        this.addIcon = view.findViewById(R.id.bg_tag_add_icon);
        this.labelText = view.findViewById(R.id.bg_tag_label);
        this.badgeLayout = view.findViewById(R.id.bg_tag_badge);
        this.statusIcon = view.findViewById(R.id.bg_tag_status_icon);
        this.selectedMark = view.findViewById(R.id.bg_tag_selected);
        this.anchor = view.findViewById(R.id.bg_tag_anchor);
    }

    public static ItemTag inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_background_tag, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new ItemTag(view);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
