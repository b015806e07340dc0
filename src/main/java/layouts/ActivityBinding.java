package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DetailViewBinding;

/** The views of the achievement share screen (activity_achievement_share); {@link #detail} is its card. */
public final class ActivityBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final LinearLayout shareButton;
    public final LinearLayout saveButton;
    public final DetailViewBinding detail;

    public ActivityBinding(ConstraintLayout root, ImageView backButton, LinearLayout shareButton, LinearLayout saveButton,
                           DetailViewBinding detail) {
        this.root = root;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.detail = detail;
    }
}
