package app.util5;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp/px conversions.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int widthPx(Context context) {
        return getScreenWidth(context);
    }

    public static int heightPx(Context context) {
        return getScreenHeight(context);
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    /** A width in pixels as dp. */
    public static int getLayoutWidth(Context context, int widthPx) {
        return pxToDp(context, widthPx);
    }

    /** Width divided by height. */
    public static float getAspectRatio(Context context) {
        DisplayMetrics m = metrics(context);
        return m.heightPixels == 0 ? 0f : (float) m.widthPixels / m.heightPixels;
    }

    public static float aspectRatio(Context context) {
        return getAspectRatio(context);
    }

    public static float getWidthHeightRatio(Context context) {
        return getAspectRatio(context);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    /** Height below the status bar. */
    public static int contentHeight(Context context) {
        return getScreenHeight(context) - getStatusBarHeight(context);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }

    public static float dpToPx(Context context, float dp) {
        return dp * metrics(context).density;
    }

    public static float dpToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / metrics(context).density);
    }

    public static int toDp(Context context, int px) {
        return pxToDp(context, px);
    }
}
