package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import diary.journal.lock.mood.daily.R;

/** The views of one cover choice (item_inspiration_cover): the cover with its title, and the select button. */
public final class CoverItemBinding {
    public final LinearLayout root;
    public final View coverLayout;
    public final View title;
    public final View selectButton;

    public CoverItemBinding(LinearLayout root, LinearLayout coverLayout, TextView title, TextView selectButton) {
        this.root = root;
        this.coverLayout = coverLayout;
        this.title = title;
        this.selectButton = selectButton;
    }

    public static CoverItemBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_inspiration_cover, null, false);
        return new CoverItemBinding((LinearLayout) view, view.findViewById(R.id.inspiration_cover_layout),
                view.findViewById(R.id.inspiration_cover_title), view.findViewById(R.id.inspiration_cover_select));
    }
}
