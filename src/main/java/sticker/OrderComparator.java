package sticker;

import java.util.Comparator;

/** Orders backgrounds by their OrderKey, lowest first. */
public final class OrderComparator implements Comparator<Object> {
    public final OrderKey key;
    public final int kind;

    public OrderComparator(OrderKey key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(key.keyOf(first), key.keyOf(second));
    }
}
