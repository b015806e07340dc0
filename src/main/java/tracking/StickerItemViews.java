package tracking;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** One cell of a sticker grid: the cell, the sticker image, its card and the price tag. */
public final class StickerItemViews {
    public final RelativeLayout root;
    public final ImageView icon;
    public final CardView cardView;
    public final TextView price;

    public StickerItemViews(RelativeLayout root, ImageView icon, CardView cardView, TextView price) {
        this.root = root;
        this.icon = icon;
        this.cardView = cardView;
        this.price = price;
    }
}
