package app.util5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import app.settings.ThemeStyle;

import text.StringDecoder;

public final class ColorTints {
    // Unchecked and checked states
    public static final int[][] stateColors = {
            new int[]{-16842912},
            new int[]{16842912}
    };

    public static void tintAccent(ThemeStyle style, View view) {
        view.setBackgroundTintList(ColorStateList.valueOf(style.getPrimaryColorInt()));
    }

    public static void tintByTheme(ThemeStyle style, View view) {
        if (view == null) {
            return;
        }
        String hexVal;
        if (style.dark) {
            hexVal = StringDecoder.decode("", "");
        } else {
            hexVal = StringDecoder.decode("", "");
        }
        int color = Color.parseColor(hexVal);
        ColorStateList state = ColorStateList.valueOf(color);
        view.setBackgroundTintList(state);
    }

    // Other names the home list and its menu use.
    public static void applyTint(ThemeStyle style, View view) {
        tintAccent(style, view);
    }

    public static void setAccentBackground(ThemeStyle style, View view) {
        tintAccent(style, view);
    }

    public static void setDarkBackground(ThemeStyle style, View view) {
        tintBackground(style, view);
    }

    public static void applyTextColor(Context context, ThemeStyle style, TextView textView) {
        setTextColorFromTheme(context, style, textView);
    }

    /** An entry card's text colour: light over a background picture, else the day colour. */
    public static int defaultTextColor(Context context, boolean overPicture) {
        return resolveTextColor(context, overPicture);
    }

    public static void tintNeutral(ThemeStyle style, View view) {
        view.setBackgroundTintList(ColorStateList.valueOf(style.getSecondaryColorInt()));
    }

    public static void setHintColor(ThemeStyle style, EditText editText) {
        if (editText == null) {
            return;
        }
        String hexVal;
        if (style.dark) {
            hexVal = StringDecoder.decode("", "");
        } else {
            hexVal = StringDecoder.decode("", "");
        }
        int color = Color.parseColor(hexVal);
        editText.setHintTextColor(color);
    }

    public static void setCardColor(ThemeStyle style, CardView cardView) {
        cardView.setCardBackgroundColor(style.getShadowColorInt());
    }

    public static void setTextColorByTheme(ThemeStyle style, TextView textView) {
        int color;
        if (style.dark) {
            color = -1;
        } else {
            color = -14016994;
        }
        textView.setTextColor(color);
    }

    public static void setIconColor(ThemeStyle style, Context context, ImageView imageView) {
        int colorResId;
        if (style.dark) {
            colorResId = 2131100574;
        } else {
            colorResId = 2131100543;
        }
        int color = context.getResources().getColor(colorResId, null);
        imageView.setColorFilter(color);
    }

    public static void tintRadioButton(ThemeStyle style, RadioButton checkImg) {
        int[][] states = stateColors;
        int offColor;
        if (style.dark) {
            offColor = 872415231;
        } else {
            offColor = 857677599;
        }
        int onColor = style.getPrimaryColorInt();
        int[] colors = {offColor, onColor};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(checkImg, colorStateList);
    }

    public static void setImageFilterFromString(ThemeStyle style, ImageView imageView) {
        int color;
        try {
            String colorStr = style.getTitleColor();
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            e.printStackTrace();
            color = 16668015;
        } catch (Error e) {
            e.printStackTrace();
            color = 16668015;
        }
        imageView.setColorFilter(color);
    }

    public static void tintSwitch(ThemeStyle style, SwitchCompat themeSwitch) {
        int[] trackColors = new int[2];
        trackColors[0] = 1291845632;
        int[] thumbColors = new int[2];
        thumbColors[0] = -1;
        int primaryColor = style.getPrimaryColorInt();
        thumbColors[1] = primaryColor;
        // Checked track is the primary color at 30% alpha
        trackColors[1] = Color.argb(77, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));
        DrawableCompat.setTintList(themeSwitch.getThumbDrawable(),
                new ColorStateList(stateColors, thumbColors));
        DrawableCompat.setTintList(themeSwitch.getTrackDrawable(),
                new ColorStateList(stateColors, trackColors));
    }

    public static void setImageFilterTheme(ThemeStyle style, Context context, ImageView imageView) {
        int color = resolveTextColor(context, style.dark);
        imageView.setColorFilter(color);
    }

    // Other names callers give the two tints above and below.
    public static void tintImageView(ThemeStyle style, Context context, ImageView imageView) {
        setImageFilterTheme(style, context, imageView);
    }

    public static void tintTextView(Context context, ThemeStyle style, TextView textView) {
        setTextColorFromTheme(context, style, textView);
    }

    public static void setTextColorFromTheme(Context context, ThemeStyle style, TextView textView) {
        int color = resolveTextColor(context, style.dark);
        textView.setTextColor(color);
    }

    public static void setTextColorRes(Context context, ThemeStyle style, TextView textView) {
        int resId;
        if (style.dark) {
            resId = 2131100567;
        } else {
            resId = 2131099696;
        }
        int color = context.getResources().getColor(resId, null);
        textView.setTextColor(color);
    }

    public static void tintBackground(ThemeStyle style, View view) {
        view.setBackgroundTintList(ColorStateList.valueOf(style.getShadowColorInt()));
    }

    public static int resolveIconColor(Context context, ThemeStyle style) {
        int resId;
        if (style.dark) {
            resId = 2131100577;
        } else {
            resId = 2131100543;
        }
        return context.getResources().getColor(resId, null);
    }

    /** A colour given as "#rrggbb"; an empty one gives the light theme's text colour. */
    public static int resolveTextColor(Context context, String color) {
        if (color == null || color.isEmpty()) {
            return resolveTextColor(context, false);
        }
        return Color.parseColor(color);
    }

    /** An input's frame: the theme's primary colour while it holds text, else its border colour. */
    public static int resolveFillColor(Context context, ThemeStyle style, boolean filled) {
        if (filled) {
            return style.getPrimaryColorInt();
        }
        return resolveTextColor(context, style.borderColor);
    }

    public static int resolveTextColor(Context context, boolean isDarkTheme) {
        int resId;
        if (isDarkTheme) {
            resId = 2131100567;
        } else {
            resId = 2131099720;
        }
        return context.getResources().getColor(resId, null);
    }

    // Other names callers give the steps above.
    public static void styleText(Context context, ThemeStyle style, TextView textView) {
        setTextColorFromTheme(context, style, textView);
    }

    public static void tintText(Context context, ThemeStyle style, TextView textView) {
        setTextColorFromTheme(context, style, textView);
    }

    public static void styleTextColor(Context context, ThemeStyle style, TextView textView) {
        setTextColorFromTheme(context, style, textView);
    }

    public static void setValueTextColor(Context context, ThemeStyle style, TextView textView) {
        setTextColorFromTheme(context, style, textView);
    }

    public static void tintTitle(Context context, ThemeStyle style, TextView textView) {
        setTextColorFromTheme(context, style, textView);
    }

    public static int getTextColor(Context context, ThemeStyle style) {
        return resolveTextColor(context, style.dark);
    }

    public static int getLabelTextColor(Context context, ThemeStyle style) {
        return resolveTextColor(context, style.dark);
    }

    public static int getTitleColor(Context context, ThemeStyle style) {
        return resolveTextColor(context, style.dark);
    }

    public static void styleButton(ThemeStyle style, View view) {
        tintAccent(style, view);
    }

    public static void tintButton(ThemeStyle style, View view) {
        tintAccent(style, view);
    }

    public static void styleRoot(ThemeStyle style, View view) {
        tintNeutral(style, view);
    }

    public static void setContentBg(ThemeStyle style, View view) {
        tintBackground(style, view);
    }

    public static void tintImage(ThemeStyle style, Context context, ImageView imageView) {
        setIconColor(style, context, imageView);
    }

    public static void tintBackIcon(ThemeStyle style, Context context, ImageView imageView) {
        setIconColor(style, context, imageView);
    }
}
