package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of the paint screen's dialog: header image, title, message and two buttons. */
public final class PaintDialogBinding {
    public final ImageView headerImage;
    public final LinearLayout root;
    public final LinearLayout buttonLayout;
    public final TextView secondaryButton;
    public final TextView messageText;
    public final TextView primaryButton;
    public final TextView titleText;

    public PaintDialogBinding(ImageView headerImage, LinearLayout root, LinearLayout buttonLayout, TextView secondaryButton, TextView messageText, TextView primaryButton, TextView titleText) {
        this.headerImage = headerImage;
        this.root = root;
        this.buttonLayout = buttonLayout;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
