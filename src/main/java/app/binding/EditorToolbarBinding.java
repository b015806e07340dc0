package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** The editor's top bar (layout activity_diary, toolbar). */
public final class EditorToolbarBinding {
    public final LinearLayout rootView;
    public final ImageView saveButton;
    public final ImageView menuButton;

    public EditorToolbarBinding(LinearLayout rootView, ImageView saveButton, ImageView menuButton) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.menuButton = menuButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
