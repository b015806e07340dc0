package ui;

import android.view.View;

/** A layout included in a screen, held whole by its screen's binding. */
public final class ActivityBinding {
    public final View root;

    public ActivityBinding(View root) {
        this.root = root;
    }
}
