package app.analytics;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a home list title row. */
public final class PopupBinding {
    public final RelativeLayout root;
    public final TextView title;

    public PopupBinding(RelativeLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
