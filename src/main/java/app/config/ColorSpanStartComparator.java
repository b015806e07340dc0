/*
 * Orders two objects in one of two ways chosen by kind: kind 0 asks the EntryDateOrderFunction
 * held in source, and any other kind reads source as an Editable and orders foreground color spans
 * by where they start.
 */
package app.config;

import android.text.Editable;
import android.text.style.ForegroundColorSpan;

import java.util.Comparator;

public final class ColorSpanStartComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        switch (kind) {
            case 0:
                return ((Number) ((EntryDateOrderFunction) source).invoke(t1, t2)).intValue();
            default: {
                ForegroundColorSpan span1 = (ForegroundColorSpan) t1;
                ForegroundColorSpan span2 = (ForegroundColorSpan) t2;

                Editable editable = (Editable) source;
                int start1 = editable.getSpanStart(span1);
                int start2 = editable.getSpanStart(span2);

                // Integer.compare returns a sign rather than a difference; a span not attached to
                // the text starts at -1 and sorts first.
                return Integer.compare(start1, start2);
            }
        }
    }

    public final Object source;
    public final int kind;

    public ColorSpanStartComparator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
