package popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import diary.journal.lock.mood.daily.R;

/** The views of the sync settings screen's menu popup: one row with an icon and a label. */
public final class PopupBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;

    private PopupBinding(LinearLayout root, LinearLayout container, ImageView icon, TextView label) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    public static PopupBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.popup_sync_setting, null, false);
        return new PopupBinding((LinearLayout) view, view.findViewById(R.id.sync_popup_row),
                view.findViewById(R.id.sync_popup_icon), view.findViewById(R.id.sync_popup_label));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
