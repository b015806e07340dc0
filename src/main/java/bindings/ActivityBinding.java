package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the sync settings screen. */
public final class ActivityBinding {
    public final RelativeLayout rootView;
    public final ImageView backButton;
    public final ImageView syncIcon;
    public final RecyclerView recycler;
    public final AppCompatTextView titleView;
    public final View anchor;

    public ActivityBinding(RelativeLayout rootView, ImageView backButton, ImageView syncIcon, RecyclerView recycler, AppCompatTextView titleView, View anchor) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.syncIcon = syncIcon;
        this.recycler = recycler;
        this.titleView = titleView;
        this.anchor = anchor;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
