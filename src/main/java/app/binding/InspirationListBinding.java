package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/** The prompt cards screen's views, under the names the screen reads them by: the cards, their dots, the bar buttons and texts. */
public final class InspirationListBinding {
    public final RelativeLayout layout;
    public final ImageView avatar;
    public final ImageView badge;
    public final LinearLayout root;
    public final RecyclerView card;
    public final AppCompatTextView startRow;
    public final AppCompatTextView endRow;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public InspirationListBinding(RelativeLayout layout, ImageView avatar, ImageView badge, LinearLayout root, RecyclerView card, AppCompatTextView endRow, AppCompatTextView startRow, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.layout = layout;
        this.avatar = avatar;
        this.badge = badge;
        this.root = root;
        this.card = card;
        this.startRow = startRow;
        this.endRow = endRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
