package app.richtext;

import android.text.style.BackgroundColorSpan;

/**
 * The highlighter mark of the editor's text blocks: a translucent yellow behind the marked
 * characters. DiaryClickListener sets, merges and removes it on the selection.
 */
public final class MarkerSpan extends BackgroundColorSpan {
    /** Translucent highlighter yellow, readable under dark and light text. */
    public static final int COLOR = 0x80FFE066;

    public MarkerSpan() {
        super(COLOR);
    }
}
