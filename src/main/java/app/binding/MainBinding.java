package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;

/** The views of a photo-frame editor page. */
public final class MainBinding {
    public final ConstraintLayout scaleLayout;
    public final DeleteListenerEditText textInput;
    public final ImageView skipButton;
    public final Group selectGroup;
    public final Group deselectGroup;
    public final ImageView topStartHandle;
    public final ImageView topEndHandle;
    public final ImageView bottomStartHandle;
    public final ImageView bottomEndHandle;
    public final View captionImage;
    public final View titleImage;
    public final FrameLayout cardContainer;
    public final View photoLayout;
    public final View durationText;
    public final View overlayView;

    public MainBinding(ConstraintLayout scaleLayout, DeleteListenerEditText textInput, ImageView skipButton, Group selectGroup, Group deselectGroup, ImageView topStartHandle, ImageView topEndHandle, ImageView bottomStartHandle, ImageView bottomEndHandle, View captionImage, View titleImage, FrameLayout cardContainer, View photoLayout, View durationText, View overlayView) {
        this.scaleLayout = scaleLayout;
        this.textInput = textInput;
        this.skipButton = skipButton;
        this.selectGroup = selectGroup;
        this.deselectGroup = deselectGroup;
        this.topStartHandle = topStartHandle;
        this.topEndHandle = topEndHandle;
        this.bottomStartHandle = bottomStartHandle;
        this.bottomEndHandle = bottomEndHandle;
        this.captionImage = captionImage;
        this.titleImage = titleImage;
        this.cardContainer = cardContainer;
        this.photoLayout = photoLayout;
        this.durationText = durationText;
        this.overlayView = overlayView;
    }

    public ConstraintLayout getRoot() {
        return scaleLayout;
    }
}
