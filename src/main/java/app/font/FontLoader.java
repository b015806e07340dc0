package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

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

    public static final class DrawableLoader {

        private DrawableLoader() {
        }

        public static Drawable getDrawable(Resources resources, int drawableResId, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, drawableResId, theme);
        }
    }
}
