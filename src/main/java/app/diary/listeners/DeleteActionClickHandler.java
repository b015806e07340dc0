package app.diary.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.cloud.AppPrefs;
import bigday.BigDayAdapter;
import bigday.BigDayItem;
import bigday.BigDayListAdapter;
import bigday.BigDayUtils;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationDetailActivity;
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationListActivity;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayDetailActivity;
import text.StringDecoder;
import click.ClickListener;

import org.json.JSONArray;

public final class DeleteActionClickHandler extends ClickListener {
    public final int mode;
    public final Object owner;
    public final Object popup;

    public DeleteActionClickHandler(int mode, Object adapter, Object item) {
        this.mode = mode;
        this.owner = adapter;
        this.popup = item;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.mode) {
            case 0: {
                ((PopupWindow) this.popup).dismiss();
                InspirationListActivity.start((DiaryActivity) this.owner, true, 2012);
                break;
            }
            case 1: {
                // Removes the shown inspiration from the saved list
                ((PopupWindow) this.popup).dismiss();
                InspirationDetailActivity p = (InspirationDetailActivity) this.owner;
                String json = AppPrefs.getInspirationConfig(p);
                try {
                    JSONArray array = new JSONArray(json);
                    for (int i = 0; i < array.length(); i++) {
                        if (array.optJSONObject(i).optInt(StringDecoder.decode("LGQ=", "Rtsa6Wo1")) == p.inspiration.id) {
                            array.remove(i);
                            break;
                        }
                    }
                    AppPrefs.saveInspirationConfig(p, array.toString());
                    p.setResult(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                p.finish();
                break;
            }
            case 2: {
                BigDayAdapter adapter3 = (BigDayAdapter) this.owner;
                BigDayDetailActivity.start(adapter3.listener, (BigDayItem) this.popup, false);
                break;
            }
            case 3: {
                ((PopupWindow) this.popup).dismiss();
                BigDayDetailActivity det = (BigDayDetailActivity) this.owner;
                BigDayUtils.removeBigDay(det, det.item);
                det.setResult(-1);
                det.finish();
                break;
            }
            default: {
                BigDayListAdapter adapter2 = (BigDayListAdapter) this.owner;
                BigDayDetailActivity.start(adapter2.listener.activity, (BigDayItem) this.popup, false);
                break;
            }
        }
    }
}
