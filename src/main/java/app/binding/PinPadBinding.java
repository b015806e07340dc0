package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import diary.journal.lock.mood.daily.view.RoundTextView;

/** The views of the passcode pad: keys, dots, error text and buttons. */
public final class PinPadBinding {
    public final RelativeLayout root;
    public final TextView btnForgot;
    public final ImageView btnClose;
    public final AppCompatImageView btnDelete;
    public final RoundTextView dot1;
    public final RoundTextView dot2;
    public final RoundTextView dot3;
    public final RoundTextView dot4;
    public final TextView tvError;
    public final TextView key0;
    public final TextView key1;
    public final TextView key2;
    public final TextView key3;
    public final TextView key4;
    public final TextView key5;
    public final TextView key6;
    public final TextView key7;
    public final TextView key8;
    public final TextView key9;
    public final TextView tvTitle;

    public PinPadBinding(RelativeLayout root, TextView btnForgot, ImageView btnClose, AppCompatImageView btnDelete, RoundTextView dot1, RoundTextView dot2, RoundTextView dot3, RoundTextView dot4, TextView tvError, TextView key0, TextView key1, TextView key2, TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9, TextView tvTitle) {
        this.root = root;
        this.btnForgot = btnForgot;
        this.btnClose = btnClose;
        this.btnDelete = btnDelete;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.tvError = tvError;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.tvTitle = tvTitle;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
