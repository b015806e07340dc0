package config;

import app.backdrop.model.BaseItem;

/** The sort key of a background from the prompt configuration: mode 0 its threshold, else its order. */
public final class PromptOrderKey {
    public final int mode;

    public PromptOrderKey(int mode) {
        this.mode = mode;
    }

    public int keyOf(Object item) {
        BaseItem backdrop = (BaseItem) item;
        return mode == 0 ? backdrop.threshold : backdrop.order;
    }
}
