package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the reward-loading screen. */
public final class ActivityBinding {
    public final ConstraintLayout rootView;
    public final ImageView background;
    public final ImageView closeButton;
    public final TextView subtitle;
    public final AppCompatTextView title;

    public ActivityBinding(ConstraintLayout rootView, ImageView background, ImageView closeButton, TextView subtitle, AppCompatTextView title) {
        this.rootView = rootView;
        this.background = background;
        this.closeButton = closeButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
