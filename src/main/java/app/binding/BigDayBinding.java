package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import diary.journal.lock.mood.daily.view.RoundImageView;

/** The views of a big-day card in the home list. */
public final class BigDayBinding {
    public final LinearLayout root;
    public final ConstraintLayout content;
    public final ImageView editIcon;
    public final ImageView deleteButton;
    public final ImageView pinIcon;
    public final ImageView overlay;
    public final ImageView repeatIcon;
    public final RoundImageView cover;
    public final RelativeLayout card;
    public final TextView noteText;
    public final TextView dateText;
    public final TextView countdownText;
    public final TextView titleText;

    public BigDayBinding(LinearLayout root, ConstraintLayout content, ImageView editIcon, ImageView deleteButton, ImageView pinIcon, ImageView overlay, ImageView repeatIcon, RoundImageView cover, RelativeLayout card, TextView noteText, TextView dateText, TextView countdownText, TextView titleText) {
        this.root = root;
        this.content = content;
        this.editIcon = editIcon;
        this.deleteButton = deleteButton;
        this.pinIcon = pinIcon;
        this.overlay = overlay;
        this.repeatIcon = repeatIcon;
        this.cover = cover;
        this.card = card;
        this.noteText = noteText;
        this.dateText = dateText;
        this.countdownText = countdownText;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
