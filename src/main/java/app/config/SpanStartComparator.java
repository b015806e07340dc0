/*
 * Orders two objects by kind: kinds 0, 1 and 2 all return the CompareFunction held in source, and
 * any other kind reads source as an Editable and orders EntrySpans by their start offset.
 */
package app.config;

import android.text.Editable;

import java.util.Comparator;

import app.span.EntrySpan;

public final class SpanStartComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        switch (kind) {
            case 0:
                return ((Number) ((CompareFunction) source).invoke(t1, t2)).intValue();
            case 1:
                return ((Number) ((CompareFunction) source).invoke(t1, t2)).intValue();
            case 2:
                return ((Number) ((CompareFunction) source).invoke(t1, t2)).intValue();
            default: {
                EntrySpan entry1 = (EntrySpan) t1;
                EntrySpan entry2 = (EntrySpan) t2;

                Editable editable = (Editable) source;

                int start1 = editable.getSpanStart(entry1);
                int start2 = editable.getSpanStart(entry2);

                // Earlier start comes first: starts 12 and 4 give 8, so the second span leads; an
                // unattached span starts at -1.
                int difference = start1 - start2;
                return difference;
            }
        }
    }

    public final Object source;
    public final int kind;

    public SpanStartComparator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
