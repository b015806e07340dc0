package layout;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/** The views of the habit challenge screen (activity_cover). */
public final class ActivityCoverBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final ViewPager pager;

    public ActivityCoverBinding(ConstraintLayout root, ImageView closeButton, ViewPager pager) {
        this.root = root;
        this.closeButton = closeButton;
        this.pager = pager;
    }
}
