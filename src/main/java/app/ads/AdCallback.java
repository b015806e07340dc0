package app.ads;

import app.binding.MoodPercentageBinding;
import app.binding.MoodStatisticsBinding;
import app.binding.MoodViewBinding;

import ui.menu.MenuAdapter;
import ui.menu.MoodViewPopupClickListener;
import ui.menu.PercentagePopupClickListener;
import ui.menu.StatisticsPopupClickListener;

/**
 * Period callback of the Mine tab's charts, switching on kind: 4 redraws the mood percentage
 * gauge, 5 the mood statistics and 6 the mood chart for the picked period.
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
        switch (this.kind) {
            case 5: {
                MenuAdapter adapter = ((StatisticsPopupClickListener) this.receiver).menuAdapter;
                if (adapter.statisticsPeriod != action) {
                    adapter.updateStatistics((MoodStatisticsBinding) this.argument, action, true);
                }
                break;
            }
            case 6: {
                MenuAdapter adapter = ((MoodViewPopupClickListener) this.receiver).menuAdapter;
                if (adapter.moodViewPeriod != action) {
                    adapter.updateMoodView((MoodViewBinding) this.argument, action, true);
                }
                break;
            }
            default: {
                MenuAdapter adapter = ((PercentagePopupClickListener) this.receiver).menuAdapter;
                if (adapter.percentagePeriod != action) {
                    adapter.updatePercentage((MoodPercentageBinding) this.argument, action, true);
                }
                break;
            }
        }
    }
}
