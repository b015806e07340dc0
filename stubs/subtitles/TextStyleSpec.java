// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package subtitles;

import media.Bundleable;

/** A subtitle cue, with the Bundle keys of its fields. */
public class TextStyleSpec implements Bundleable {
    public static final String FIELD_TEXT = "0";
    public static final String FIELD_TEXT_ALIGNMENT = "1";
    public static final String FIELD_MULTI_ROW_ALIGNMENT = "2";
    public static final String FIELD_BITMAP = "3";
    public static final String FIELD_LINE = "4";
    public static final String FIELD_LINE_TYPE = "5";
    public static final String FIELD_LINE_ANCHOR = "6";
    public static final String FIELD_POSITION = "7";
    public static final String FIELD_POSITION_ANCHOR = "8";
    public static final String FIELD_TEXT_SIZE = "9";
    public static final String FIELD_TEXT_SIZE_TYPE = "10";
    public static final String FIELD_SIZE = "11";
    public static final String FIELD_BITMAP_HEIGHT = "12";
    public static final String FIELD_WINDOW_COLOR = "13";
    public static final String FIELD_WINDOW_COLOR_SET = "14";
    public static final String FIELD_VERTICAL_TYPE = "15";
    public static final String FIELD_SHEAR_DEGREES = "16";

    public final CharSequence text;
    public final android.text.Layout.Alignment textAlignment;
    public final android.text.Layout.Alignment multiRowAlignment;
    public final android.graphics.Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float textSize;
    public final int textSizeType;
    public final float size;
    public final float bitmapHeight;
    public final int windowColor;
    public final boolean windowColorSet;
    public final int verticalType;
    public final float shearDegrees;

    public TextStyleSpec(Builder builder) {
        this.text = builder.text;
        this.textAlignment = builder.textAlignment;
        this.multiRowAlignment = builder.multiRowAlignment;
        this.bitmap = builder.bitmap;
        this.line = builder.line;
        this.lineType = builder.lineType;
        this.lineAnchor = builder.lineAnchor;
        this.position = builder.position;
        this.positionAnchor = builder.positionAnchor;
        this.textSize = builder.textSize;
        this.textSizeType = builder.textSizeType;
        this.size = builder.size;
        this.bitmapHeight = builder.bitmapHeight;
        this.windowColor = builder.windowColor;
        this.windowColorSet = builder.windowColorSet;
        this.verticalType = builder.verticalType;
        this.shearDegrees = builder.shearDegrees;
    }

    /** Its builder. */
    public static class Builder {
        public CharSequence text;
        public android.text.Layout.Alignment textAlignment;
        public android.text.Layout.Alignment multiRowAlignment;
        public android.graphics.Bitmap bitmap;
        public float line;
        public int lineType;
        public int lineAnchor;
        public float position;
        public int positionAnchor;
        public float textSize;
        public int textSizeType;
        public float size;
        public float bitmapHeight;
        public int windowColor;
        public boolean windowColorSet;
        public int verticalType;
        public float shearDegrees;

        public TextStyleSpec build() {
            return new TextStyleSpec(this);
        }
    }
}
