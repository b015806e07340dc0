package app.reminder;

import android.graphics.Typeface;

/**
 * A font the editor offers: its id, the face, its type from the font list (0 free, else locked
 * until purchase) and the line spacing multiplier the text uses with it.
 */
public final class FontInfo {
    public final int id;
    public final Typeface typeface;
    /** The font list's "type": 0 for a free font. */
    public final int premium;
    public final int premiumLevel;
    public final int lockType;
    public final float lineSpacing;

    public FontInfo(int id, Typeface typeface, int type, float lineSpacing) {
        this.id = id;
        this.typeface = typeface;
        this.premium = type;
        this.premiumLevel = type;
        this.lockType = type;
        this.lineSpacing = lineSpacing;
    }
}
