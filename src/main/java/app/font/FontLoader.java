package app.font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a bundled font resource by id.
 */
public final class FontLoader {

    private FontLoader() {
    }

    public static Typeface load(int fontResId, Context context) {
        return ResourcesCompat.getFont(context, fontResId);
    }

    public static Typeface getFont(int fontResId, Context context) {
        return load(fontResId, context);
    }
}
