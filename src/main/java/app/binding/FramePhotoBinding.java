package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import diary.journal.lock.mood.daily.activity.diary.video.CropVideoView;
import diary.journal.lock.mood.daily.view.RoundImageView;

/** The views of a photo-frame card. */
public final class FramePhotoBinding {
    public final FrameLayout frameLayout;
    public final ConstraintLayout frameBackground;
    public final ConstraintLayout photoContainer;
    public final ImageView frameImage;
    public final RoundImageView photoImage;
    public final ImageView removeButton;
    public final ImageView frameGroup;
    public final View coverView;
    public final CardView cardView;
    public final View maskView;
    public final TextView durationLabel;
    public final CropVideoView videoView;

    public FramePhotoBinding(FrameLayout frameLayout, ConstraintLayout frameBackground, ConstraintLayout photoContainer, ImageView frameImage, RoundImageView photoImage, ImageView removeButton, ImageView frameGroup, View coverView, CardView cardView, View maskView, TextView durationLabel, CropVideoView videoView) {
        this.frameLayout = frameLayout;
        this.frameBackground = frameBackground;
        this.photoContainer = photoContainer;
        this.frameImage = frameImage;
        this.photoImage = photoImage;
        this.removeButton = removeButton;
        this.frameGroup = frameGroup;
        this.coverView = coverView;
        this.cardView = cardView;
        this.maskView = maskView;
        this.durationLabel = durationLabel;
        this.videoView = videoView;
    }

    public FrameLayout getRoot() {
        return frameLayout;
    }
}
