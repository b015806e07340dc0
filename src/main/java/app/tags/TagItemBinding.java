package app.tags;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

/**
 * Binding for one tag chip: a "#" prefix and the tag name in a rounded box.
 */
public final class TagItemBinding {
    public final RelativeLayout root;
    /**
     * The rounded box around prefix and name; container and tagLayout are the same view.
     */
    public final LinearLayout tagLayout;
    public final LinearLayout container;
    public final TextView prefixText;
    public final TextView tagText;

    public TagItemBinding(RelativeLayout root, LinearLayout tagLayout, TextView prefixText, TextView tagText) {
        this.root = root;
        this.tagLayout = tagLayout;
        this.container = tagLayout;
        this.prefixText = prefixText;
        this.tagText = tagText;
    }

    public final RelativeLayout root() {
        return this.root;
    }

    /**
     * Inflates item_tag; throws with the name of the first view that is missing.
     */
    public static TagItemBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_tag, null, false);
        int id = R.id.tag_layout;
        LinearLayout tagLayout = (LinearLayout) StringDecoder.findChildViewById(id, view);
        if (tagLayout != null) {
            id = R.id.tag_prefix_text;
            TextView prefixText = (TextView) StringDecoder.findChildViewById(id, view);
            if (prefixText != null) {
                id = R.id.tag_text;
                TextView tagText = (TextView) StringDecoder.findChildViewById(id, view);
                if (tagText != null) {
                    return new TagItemBinding((RelativeLayout) view, tagLayout, prefixText, tagText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
