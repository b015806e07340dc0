package pen;

import android.graphics.Bitmap;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Xfermode;

/**
 * One pen of the paint screen: colour, opacity, width, stroke end, and the optional effects a
 * pen type adds (dashes, a blur mask, a pattern shader, erasing). The paint view and the pen
 * preview copy these into their Paint.
 */
public class DashStyle {
    public int color = 0xFF000000;
    /** 0..255. */
    public int alpha = 255;
    /** Stroke width in pixels. */
    public float size = 20f;
    public Paint.Cap cap = Paint.Cap.ROUND;
    public Xfermode xfermode;
    public PathEffect pathEffect;
    public Shader shader;
    public MaskFilter maskFilter;
    /** The picture a pattern pen paints with; null for a plain pen. */
    public Bitmap pattern;
    /** Whether the paint view shows the pen tip while drawing. */
    public boolean showCursor;

    public float getStrokeWidth() {
        return size;
    }

    /** A pen that clears what was drawn under it. */
    public static DashStyle eraser(float size) {
        DashStyle pen = new DashStyle();
        pen.size = size;
        pen.xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        pen.showCursor = true;
        return pen;
    }
}
