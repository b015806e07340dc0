package app.diary.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bigday.BigDayAdapter;
import bigday.BigDayItem;
import bigday.BigDayListAdapter;
import bigday.BigDayUtils;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayDetailActivity;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayListActivity;
import click.ClickListener;

import java.io.Serializable;
import java.util.ArrayList;

public final class SelectionClickListener extends ClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final Serializable item;

    public SelectionClickListener(RecyclerView.Adapter adapter, Serializable item, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public final void onClicked(View v) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                InspirationListAdapter adapter3 = (InspirationListAdapter) this.owner;
                InspirationItem inspiration = (InspirationItem) this.item;
                adapter3.listener.onInspirationClick(inspiration, false);
                break;
            }
            case 1: {
                BigDayAdapter adapter = (BigDayAdapter) this.owner;
                BigDayItem bigday = (BigDayItem) this.item;
                bigday.active ^= true;
                BigDayListActivity activity = (BigDayListActivity) adapter.listener;
                BigDayUtils.updateBigDay(activity, bigday);
                BigDayAdapter adapter2 = activity.adapter;
                ArrayList<BigDayItem> bigdays = BigDayUtils.loadBigDays(activity);
                adapter2.collapsed = false;
                adapter2.items = bigdays;
                adapter2.notifyDataSetChanged();
                BigDayAdapter adapter4 = activity.adapter;
                activity.collapsed = adapter4.collapsed;
                activity.binding.imageTwo.setVisibility(adapter4.items.size() < 2 ? 4 : 0);
                int image = activity.collapsed ? 2131231924 : 2131231988;
                activity.binding.imageTwo.setImageResource(image);
                activity.binding.linearContainer.setVisibility(activity.collapsed ? 8 : 0);
                break;
            }
            default: {
                BigDayAdapter adapter6 = (BigDayAdapter) this.owner;
                BigDayDetailActivity.start((BigDayListActivity) adapter6.listener, (BigDayItem) this.item, false);
                break;
            }
        }
    }
}
