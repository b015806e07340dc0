package app.diary.timeline;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.StickerData;

import bigday.BigDayItem;
import bigday.BigDayListAdapter;
import bigday.BigDayUtils;

import click.ClickListener;

import diary.journal.lock.mood.daily.activity.diary.sticker.StickerPkgDetailActivity;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayHomeListActivity;

import java.io.Serializable;

public final class ItemClickListener2 extends ClickListener {
    public final int type;
    public final RecyclerView.Adapter source;
    public final Serializable item;

    public ItemClickListener2(RecyclerView.Adapter adapter, Serializable item, int type) {
        this.type = type;
        this.source = adapter;
        this.item = item;
    }

    @Override
    public void onClicked(View view) {
        switch (type) {
            case 0:
                StickerData data = (StickerData) item;
                if (data.getType() != 3) {
                    ComponentActivity activity = ((StickerPkgAdapter) source).activity;
                    Intent intent = new Intent(activity, StickerPkgDetailActivity.class);
                    intent.putExtra(StickerPkgDetailActivity.EXTRA_PKG_ID, data.getId());
                    activity.startActivityForResult(intent, 0);
                }
                break;
            default:
                BigDayListAdapter listAdapter = (BigDayListAdapter) source;
                BigDayItem bigDayItem = (BigDayItem) item;
                bigDayItem.active = true;
                BigDayHomeListActivity homeActivity = listAdapter.listener.activity;
                BigDayUtils.updateBigDay(homeActivity, bigDayItem);
                BigDayListAdapter homeAdapter = homeActivity.adapter;
                homeAdapter.items = homeActivity.buildItems();
                homeAdapter.notifyDataSetChanged();
                break;
        }
    }
}
