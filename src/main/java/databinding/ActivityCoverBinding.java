package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the prompt-cover screen (activity_inspiration_cover). */
public final class ActivityCoverBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;

    public ActivityCoverBinding(RelativeLayout root, ImageView backButton, RecyclerView recyclerView, AppCompatTextView titleView) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
