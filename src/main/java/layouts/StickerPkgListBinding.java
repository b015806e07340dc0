package layouts;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the sticker pack list screen (activity_sticker_pkg_list). */
public final class StickerPkgListBinding {
    public final RelativeLayout root;
    public final ConstraintLayout layout;
    public final ImageView back;
    public final RecyclerView list;
    public final AppCompatTextView title;

    public StickerPkgListBinding(RelativeLayout root, ConstraintLayout layout, ImageView back, RecyclerView list,
                                 AppCompatTextView title) {
        this.root = root;
        this.layout = layout;
        this.back = back;
        this.list = list;
        this.title = title;
    }
}
