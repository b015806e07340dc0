package app.ads;

import app.binding.MoodPercentageBinding;

import ui.menu.MenuAdapter;
import ui.menu.PercentagePopupClickListener;

/**
 * Period callback of the Mine tab's charts, switching on kind: 4 redraws the mood percentage
 * gauge for the picked period.
 */
public final class AdCallback implements MenuAdapter.DialogCallback {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public AdCallback(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onSelect(MenuAdapter.DialogAction action) {
        MenuAdapter adapter = ((PercentagePopupClickListener) this.receiver).menuAdapter;
        if (adapter.percentagePeriod != action) {
            adapter.updatePercentage((MoodPercentageBinding) this.argument, action, true);
        }
    }
}
