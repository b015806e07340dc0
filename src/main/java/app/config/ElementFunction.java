package app.config;

import app.backdrop.model.BaseItem;
import app.reminder.ExtendedJsonSource;

/**
 * Sort orders of the configurations' items: mode 1 puts backgrounds by their order, lowest first;
 * other modes put downloaded items by their position in the configuration.
 */
public final class ElementFunction implements CompareFunction {
    public final int mode;

    public ElementFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (mode == 1) {
            return Integer.compare(((BaseItem) first).order, ((BaseItem) second).order);
        }
        return Integer.compare(((ExtendedJsonSource) first).getPosition(), ((ExtendedJsonSource) second).getPosition());
    }
}
