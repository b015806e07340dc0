package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** The editor's bottom row of tool buttons (layout activity_diary, footer). */
public final class FooterBinding {
    public final LinearLayout rootView;
    public final ImageView photoButton;
    public final ImageView mediaButton;
    public final ImageView frameButton;
    public final ImageView photoTipButton;
    public final ImageView audioButton;
    public final ImageView addButton;
    public final ImageView stickerButton;
    public final ImageView backgroundButton;
    public final ImageView alignButton;
    public final ImageView sizeButton;
    public final ImageView styleButton;

    public FooterBinding(LinearLayout rootView, ImageView photoButton, ImageView mediaButton, ImageView frameButton,
            ImageView photoTipButton, ImageView audioButton, ImageView addButton, ImageView stickerButton,
            ImageView backgroundButton, ImageView alignButton, ImageView sizeButton, ImageView styleButton) {
        this.rootView = rootView;
        this.photoButton = photoButton;
        this.mediaButton = mediaButton;
        this.frameButton = frameButton;
        this.photoTipButton = photoTipButton;
        this.audioButton = audioButton;
        this.addButton = addButton;
        this.stickerButton = stickerButton;
        this.backgroundButton = backgroundButton;
        this.alignButton = alignButton;
        this.sizeButton = sizeButton;
        this.styleButton = styleButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
