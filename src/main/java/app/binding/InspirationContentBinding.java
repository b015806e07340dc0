package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.R;

/** The prompt texts screen (layout activity_inspiration_content): its rows, bar buttons and the delete button. */
public final class InspirationContentBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final TextView progress;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final EditText editText;
    public final RecyclerView container;
    public final TextView titleText;
    /** The delete button again, under the name the selection listener reads. */
    public final TextView actionButton;
    /** Fills the height of the navigation bar below the list. */
    public final View navBarSpace;

    public InspirationContentBinding(RelativeLayout root, ImageView icon, TextView progress, ImageView imageTwo, ImageView imageThree, EditText editText, RecyclerView container, TextView titleText, View navBarSpace) {
        this.root = root;
        this.icon = icon;
        this.progress = progress;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.editText = editText;
        this.container = container;
        this.titleText = titleText;
        this.actionButton = titleText;
        this.navBarSpace = navBarSpace;
    }

    public static InspirationContentBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_inspiration_content, null, false);
        return new InspirationContentBinding((RelativeLayout) root,
                root.findViewById(R.id.inspiration_content_back),
                root.findViewById(R.id.inspiration_content_title),
                root.findViewById(R.id.inspiration_content_icon),
                root.findViewById(R.id.inspiration_content_done),
                root.findViewById(R.id.inspiration_content_input),
                root.findViewById(R.id.inspiration_content_list),
                root.findViewById(R.id.inspiration_content_delete),
                root.findViewById(R.id.inspiration_content_nav_bar_space));
    }
}
