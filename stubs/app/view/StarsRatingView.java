// Stand-in for the myTarget ads SDK, which can't be had here.
package app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The star rating of a native ad (shrunk myTarget internal): its stars are drawn into
 * {@link #ratingBitmap} off the view (StartupTask kind 21); no view is made here, so nothing shows it.
 */
public class StarsRatingView extends View {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int starSize;
    public int starPadding;
    public float rating;
    public Bitmap ratingBitmap;
    public boolean isDirty = true;

    public StarsRatingView(Context context) {
        super(context);
    }

    /** Five-pointed stars of radius {@code radius} in a row from {@code left}, {@code count} of them. */
    public Path buildStarsPath(int radius, int left, int count) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float cx = left + radius + i * (2f * radius + starPadding);
            float cy = radius;
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        }
        return path;
    }
}
