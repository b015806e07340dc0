package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import diary.journal.lock.mood.daily.R;

/** The views of an "add" row (item_add_row): an icon and a label. */
public final class BackupCallback {
    public final RelativeLayout root;
    public final View icon;
    public final View label;

    public BackupCallback(RelativeLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public static BackupCallback inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_add_row, null, false);
        return new BackupCallback((RelativeLayout) view, view.findViewById(R.id.add_row_icon), view.findViewById(R.id.add_row_label));
    }
}
