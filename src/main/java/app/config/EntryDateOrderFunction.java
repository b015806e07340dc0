/*
 * Orders BaseItems by threshold, highest first: thresholds 9 and 4 give 4 - 9 = -5, so 9 leads.
 */
package app.config;

import app.backdrop.model.BaseItem;

import kotlin.jvm.functions.Function2;

public final class EntryDateOrderFunction implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        return Integer.valueOf(((BaseItem) p1).threshold - ((BaseItem) p0).threshold);
    }
}
