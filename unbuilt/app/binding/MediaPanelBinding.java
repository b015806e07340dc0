package app.binding;

import android.widget.LinearLayout;

/** The editor's media panel (layout activity_diary, media_panel). */
public final class MediaPanelBinding {
    public final LinearLayout rootView;

    public MediaPanelBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
