/*
 * Holds a single image reference, taken from the constructor's second argument, named container.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ThumbnailBinding {
    public final ImageView thumbnail;

    public ThumbnailBinding(RelativeLayout imageContainer, ImageView container, ImageView thumbnail) {
        this.thumbnail = container;
    }
}
