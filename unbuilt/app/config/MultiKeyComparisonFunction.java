/*
 * Compares two objects by an int field picked by sortKey: key 0 takes JsonState versions
 * ascending, key 1 ListItem order descending, and any other key SortableEntry order ascending. The
 * result is a plain difference, e.g. ListItem orders 2 and 7 give 7 - 2 = 5, so the first argument
 * sorts after the second.
 */
package app.config;

import app.frame.JsonState;
import app.frame.JsonStateItem;

import app.binding.ListItem;

import app.model.SortableEntry;

import kotlin.jvm.functions.Function2;

public final class MultiKeyComparisonFunction implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        Object a;
        Object b;

        switch (sortKey) {
            case 0:
                a = (JsonStateItem) p0;
                b = (JsonStateItem) p1;
                return Integer.valueOf(((JsonState) a).version - ((JsonState) b).version);
            case 1:
                a = (ListItem) p0;
                b = (ListItem) p1;
                return Integer.valueOf(((ListItem) b).order - ((ListItem) a).order);
            default:
                a = (SortableEntry) p0;
                b = (SortableEntry) p1;
                return Integer.valueOf(((SortableEntry) a).order - ((SortableEntry) b).order);
        }
    }

    public final int sortKey;

    public MultiKeyComparisonFunction(int sortKey) {
        this.sortKey = sortKey;
    }
}
