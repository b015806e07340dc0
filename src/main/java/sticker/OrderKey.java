package sticker;

import app.backdrop.model.BaseItem;

/** The sort key of a background: mode 1 its order, else its threshold. */
public final class OrderKey {
    public final int mode;

    public OrderKey(int mode) {
        this.mode = mode;
    }

    public int keyOf(Object item) {
        BaseItem backdrop = (BaseItem) item;
        return mode == 1 ? backdrop.order : backdrop.threshold;
    }
}
