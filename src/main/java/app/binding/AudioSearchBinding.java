package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The audio search screen's views (layout activity_audio_search), under the names the screen reads them by. */
public final class AudioSearchBinding {
    public final RelativeLayout rootLayout;
    /** The close button: leaves the search. */
    public final ImageView container;
    /** The search icon in the box. */
    public final ImageView root;
    /** The "nothing found" view. */
    public final LinearLayout input;
    /** The search box. */
    public final LinearLayout label;
    /** The search text. */
    public final EditText icon;
    /** The found recordings. */
    public final RecyclerView radio;

    public AudioSearchBinding(RelativeLayout rootLayout, ImageView closeButton, ImageView searchIcon, LinearLayout emptyView, LinearLayout searchBox, EditText searchInput, RecyclerView list) {
        this.rootLayout = rootLayout;
        this.container = closeButton;
        this.root = searchIcon;
        this.input = emptyView;
        this.label = searchBox;
        this.icon = searchInput;
        this.radio = list;
    }
}
