package style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import app.settings.ThemeStyle;
import app.util5.ColorTints;

/**
 * Colours buttons, labels and icons from the current theme.
 * Callers name the same styling step differently; the aliases below share one implementation.
 */
public final class ViewStyler {
    /** Alpha of descriptions and subtitles under a title (60%). */
    public static final int SUBTITLE_ALPHA = 153;

    private ViewStyler() {
    }

    /** Readable text colour on a background of the given colour. */
    public static int contrastColor(int backgroundColor) {
        return ColorUtils.calculateLuminance(backgroundColor | 0xFF000000) > 0.6d ? 0xFF212121 : Color.WHITE;
    }

    /**
     * A filled button in the theme's primary colour, with readable text; an image gets the
     * primary colour as its tint.
     */
    public static void applyStyle(ThemeStyle theme, View view) {
        if (theme == null || view == null) {
            return;
        }
        int primary = theme.getPrimaryColorInt();
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(primary);
            return;
        }
        view.setBackgroundTintList(ColorStateList.valueOf(primary));
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(contrastColor(primary));
        }
    }

    public static void style(ThemeStyle theme, View view) {
        applyStyle(theme, view);
    }

    public static void styleButton(ThemeStyle theme, View view) {
        applyStyle(theme, view);
    }

    public static void applyButtonStyle(ThemeStyle theme, View view) {
        applyStyle(theme, view);
    }

    public static void applyButtonTheme(ThemeStyle theme, View view) {
        applyStyle(theme, view);
    }

    public static void styleButtonText(ThemeStyle theme, View view) {
        applyStyle(theme, view);
    }

    public static void tintImage(ThemeStyle theme, ImageView imageView) {
        applyStyle(theme, imageView);
    }

    public static void bind(ThemeStyle theme, View view) {
        applyStyle(theme, view);
    }

    /** A button filled with the primary colour while enabled and greyed out while disabled. */
    public static void styleEnabled(ThemeStyle theme, View view) {
        if (theme == null || view == null) {
            return;
        }
        int primary = theme.getPrimaryColorInt();
        int disabled = theme.dark ? 0x33FFFFFF : 0x331F1F1F;
        int[][] states = {new int[]{-android.R.attr.state_enabled}, new int[0]};
        view.setBackgroundTintList(new ColorStateList(states, new int[]{disabled, primary}));
        if (view instanceof TextView) {
            int disabledText = theme.dark ? 0x66FFFFFF : 0x661F1F1F;
            ((TextView) view).setTextColor(new ColorStateList(states, new int[]{disabledText, contrastColor(primary)}));
        }
    }

    public static void applyEnabledStyle(ThemeStyle theme, View view) {
        styleEnabled(theme, view);
    }

    /** Text (a link, a title, an action label) in the theme's primary colour. */
    public static void applyTextColor(ThemeStyle theme, TextView textView) {
        if (theme == null || textView == null) {
            return;
        }
        textView.setTextColor(theme.getPrimaryColorInt());
    }

    public static void styleText(ThemeStyle theme, TextView textView) {
        applyTextColor(theme, textView);
    }

    public static void styleTextView(ThemeStyle theme, TextView textView) {
        applyTextColor(theme, textView);
    }

    public static void applyTheme(ThemeStyle theme, TextView textView) {
        applyTextColor(theme, textView);
    }

    /** An icon button tinted for the theme's light or dark background. */
    public static void applyTheme(Context context, View view, ThemeStyle theme) {
        if (theme == null || view == null) {
            return;
        }
        int color = ColorTints.resolveIconColor(context, theme);
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else {
            view.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    /** Title text in the theme's text colour. */
    public static void applyTextTheme(Context context, ThemeStyle theme, TextView textView) {
        if (theme == null || textView == null) {
            return;
        }
        textView.setTextColor(ColorTints.resolveTextColor(context, theme.dark));
    }

    public static void applyTitleStyle(Context context, ThemeStyle theme, TextView textView) {
        applyTextTheme(context, theme, textView);
    }

    /** The title colour; an image gets it as its tint. */
    public static void styleTitle(Context context, ThemeStyle theme, View view) {
        if (theme == null || view == null) {
            return;
        }
        int color = ColorTints.resolveTextColor(context, theme.dark);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
        }
    }

    /** The text colour at 60% alpha, for lines under a title. */
    public static int getSubtitleColor(Context context, ThemeStyle theme) {
        int color = ColorTints.resolveTextColor(context, theme != null && theme.dark);
        return ColorUtils.setAlphaComponent(color, SUBTITLE_ALPHA);
    }

    public static int getSecondaryTextColor(Context context, ThemeStyle theme) {
        return getSubtitleColor(context, theme);
    }

    public static void applyDescStyle(Context context, ThemeStyle theme, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setTextColor(getSubtitleColor(context, theme));
    }

    /** The builder with the text appended, as a string (an ad adapter's tag: "AdmobVideo@" and its unit id). */
    public static String appendAndBuild(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    public static String appendAndToString(String text, StringBuilder builder) {
        return appendAndBuild(text, builder);
    }
}
