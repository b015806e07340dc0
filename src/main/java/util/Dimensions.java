package util;

import android.content.res.Resources;

/** Dimension values from dp to pixels on the device's screen. */
public final class Dimensions {
    private Dimensions() {
    }

    public static int scale(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
