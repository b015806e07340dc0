package app.binding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import diary.journal.lock.mood.daily.R;

/** The editor's media panel (layout activity_diary, media_panel). */
public final class MediaPanelBinding {
    public final LinearLayout rootView;
    public final HorizontalScrollView scrollView;

    public MediaPanelBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.scrollView = rootView.findViewById(R.id.media_scroll);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
