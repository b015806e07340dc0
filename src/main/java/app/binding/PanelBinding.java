package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** The editor's panel row (layout activity_diary, panel_binding): the button that shrinks the panel. */
public final class PanelBinding {
    public final LinearLayout rootView;
    public final ImageView shrinkButton;

    public PanelBinding(LinearLayout rootView, ImageView shrinkButton) {
        this.rootView = rootView;
        this.shrinkButton = shrinkButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
