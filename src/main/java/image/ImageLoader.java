package image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

import app.image.ThemeImageLoader;
import app.reminder.ExtendedJsonSource;

/** Loads a downloaded picture (a background, a theme) keyed by its item's id and version. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static RequestBuilder<Drawable> load(Context context, String path, String kind, ExtendedJsonSource source) {
        return ThemeImageLoader.loadImage(context, path, kind, source);
    }
}
