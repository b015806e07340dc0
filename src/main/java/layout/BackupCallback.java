package layout;

import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.R;

/** The views of the entry preview's menu pop-up (popup_preview_menu): a card holding the list of actions. */
public final class BackupCallback {
    public final ConstraintLayout root;
    public final View card;
    public final View recyclerView;

    public BackupCallback(ConstraintLayout root, CardView card, RecyclerView recyclerView) {
        this.root = root;
        this.card = card;
        this.recyclerView = recyclerView;
    }

    public static BackupCallback inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.popup_preview_menu, null, false);
        return new BackupCallback((ConstraintLayout) view, view.findViewById(R.id.preview_menu_card),
                view.findViewById(R.id.preview_menu_list));
    }
}
