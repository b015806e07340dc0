package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import diary.journal.lock.mood.daily.R;

/**
 * A list item in an entry's text: the paragraph it covers starts with its style's bullet icon,
 * sized to the entry's font size and tinted with the text colour (unless the style keeps its own
 * colours).
 */
public final class EntrySpan implements LeadingMarginSpan {

    /** The list styles the editor offers; DEFAULT is no list. */
    public enum SpanStyle {
        DEFAULT(0, 0, true),
        DOT(1, R.drawable.list_bullet_dot, true),
        CHECK(2, R.drawable.list_bullet_check, true),
        STAR(3, R.drawable.list_bullet_star, false),
        HEART(4, R.drawable.list_bullet_heart, false);

        public final int index;
        public final int iconRes;
        public final boolean tinted;

        SpanStyle(int index, int iconRes, boolean tinted) {
            this.index = index;
            this.iconRes = iconRes;
            this.tinted = tinted;
        }

        /** The style with this index; DEFAULT for an unknown one. */
        public static SpanStyle of(int index) {
            for (SpanStyle style : values()) {
                if (style.index == index) {
                    return style;
                }
            }
            return DEFAULT;
        }
    }

    public final SpanStyle style;
    public final int fontSize;
    public final int gravity;
    public final int color;
    public final boolean rtl;
    private final Drawable icon;
    private final int iconSize;
    private final int gap;

    public EntrySpan(Context context, SpanStyle style, int fontSize, int gravity, int color, boolean rtl) {
        this.style = style;
        this.fontSize = fontSize;
        this.gravity = gravity;
        this.color = color;
        this.rtl = rtl;
        // the entry's text sizes step by font size (0 small, 1 medium, 2 large); the icon follows
        float textSp = 16f + 2f * Math.max(0, Math.min(fontSize, 2));
        this.iconSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSp,
                context.getResources().getDisplayMetrics()));
        this.gap = iconSize / 2;
        Drawable drawable = style.iconRes == 0 ? null : ContextCompat.getDrawable(context, style.iconRes);
        if (drawable != null) {
            drawable = drawable.mutate();
            if (style.tinted) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
        this.icon = drawable;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return icon == null ? 0 : iconSize + gap;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        if (icon == null || !(text instanceof Spanned) || ((Spanned) text).getSpanStart(this) != start) {
            return;
        }
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int lineHeight = metrics.descent - metrics.ascent;
        int size = Math.min(iconSize, Math.max(lineHeight, 1));
        int iconTop = baseline + metrics.ascent + (lineHeight - size) / 2;
        int left = dir < 0 || rtl ? x - size : x;
        icon.setBounds(left, iconTop, left + size, iconTop + size);
        icon.draw(canvas);
    }
}
