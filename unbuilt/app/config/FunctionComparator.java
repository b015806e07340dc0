/*
 * Adapts a MultiKeyComparisonFunction to a Comparator. Every branch casts delegate to that class
 * and returns its result as an int, so the delegate must be one despite its Function2 type, or
 * compare throws ClassCastException; the key that picks fields lives in the delegate.
 */
package app.config;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    @Override
    public final int compare(Object p0, Object p1) {
        switch (sortKey) {
            case 0:
                MultiKeyComparisonFunction func0 = (MultiKeyComparisonFunction) delegate;
                return ((Number) func0.invoke(p0, p1)).intValue();
            case 1:
                MultiKeyComparisonFunction func1 = (MultiKeyComparisonFunction) delegate;
                return ((Number) func1.invoke(p0, p1)).intValue();
            default:
                MultiKeyComparisonFunction func2 = (MultiKeyComparisonFunction) delegate;
                return ((Number) func2.invoke(p0, p1)).intValue();
        }
    }

    public final Function2 delegate;
    public final int sortKey;

    public FunctionComparator(Function2 delegate, int sortKey) {
        this.sortKey = sortKey;
        this.delegate = delegate;
    }
}
