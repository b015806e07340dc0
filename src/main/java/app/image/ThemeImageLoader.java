package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

import app.reminder.ExtendedJsonSource;

/**
 * Loads a downloaded theme or background picture from a file. The cache key holds the kind and
 * the item's position and duration, so a new version of the item is not served from the cache.
 */
public final class ThemeImageLoader {

    private ThemeImageLoader() {
    }

    public static RequestBuilder<Drawable> loadImage(Context context, String path, String kind, ExtendedJsonSource source) {
        return Glide.with(context)
                .load(new File(path))
                .signature(new ObjectKey(kind + "_" + source.getPosition() + "_" + source.getDuration()));
    }
}
