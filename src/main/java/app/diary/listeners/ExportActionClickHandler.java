package app.diary.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.cloud.DiaryRepository;
import app.cloud.DiaryState;
import app.diary.ui.InspirationItem;
import app.diary.ui.InspirationListAdapter;
import app.reminder.DiaryEntry;
import app.reminder.MediaDiaryManager;
import bigday.BigDayAdapter;
import bigday.BigDayItem;
import bigday.BigDayListAdapter;
import bigday.BigDayUtils;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayHomeListActivity;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayListActivity;
import text.StringDecoder;
import click.ClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExportActionClickHandler extends ClickListener {
    public final int mode;
    public final Object owner;
    public final Object popup;

    public ExportActionClickHandler(int mode, Object adapter, Object item) {
        this.mode = mode;
        this.owner = adapter;
        this.popup = item;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.mode) {
            case 0: {
                // Serializes the edited content into the diary and opens its preview
                ((PopupWindow) this.popup).dismiss();
                DiaryActivity activity = (DiaryActivity) this.owner;
                try {
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < activity.contentItems.size(); i++) {
                        HashMap<String, Object> item = activity.getContentItem(i);
                        int itemType = (Integer) item.get(StringDecoder.decode("", ""));
                        String text = (String) item.get(StringDecoder.decode("", ""));
                        JSONObject object = new JSONObject();
                        if (itemType == -1) {
                            JSONObject extra = (JSONObject) item.get(StringDecoder.decode("", ""));
                            object.put(StringDecoder.decode("", ""), text);
                            object.put(StringDecoder.decode("", ""), extra);
                            activity.diary.title = object.toString();
                        } else if (itemType == 0) {
                            JSONObject extra = (JSONObject) item.get(StringDecoder.decode("", ""));
                            object.put(StringDecoder.decode("", ""), itemType);
                            object.put(StringDecoder.decode("", ""), text);
                            object.put(StringDecoder.decode("", ""), extra);
                            array.put(object);
                        } else if (itemType == 2) {
                            object.put(StringDecoder.decode("", ""), itemType);
                            object.put(StringDecoder.decode("", ""), text);
                            array.put(object);
                        } else if (itemType != -2) {
                            object.put(StringDecoder.decode("", ""), itemType);
                            object.put(StringDecoder.decode("", ""), text);
                            array.put(object);
                        }
                    }
                    activity.diary.content = array.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArrayList<DiaryEntry> diaries = DiaryRepository.getInstance().getDiaries(activity);
                ArrayList<DiaryEntry> entries = MediaDiaryManager.instance.getPreviewEntries();
                entries.clear();
                entries.addAll(diaries);
                DiaryState.diary = activity.diary;
                Intent intent = new Intent(activity, DiaryPreviewActivity.class);
                intent.putExtra(DiaryPreviewActivity.EXTRA_READ_ONLY, true);
                intent.putExtra(DiaryPreviewActivity.EXTRA_LIST_TYPE, 2);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                ((InspirationListAdapter) this.owner).listener.onInspirationClick((InspirationItem) this.popup, true);
                break;
            }
            case 2: {
                // Deletes the big day and refreshes the list
                BigDayListActivity activity = ((BigDayAdapter) this.owner).listener;
                BigDayUtils.removeBigDay(activity, (BigDayItem) this.popup);
                BigDayAdapter adapter = activity.adapter;
                ArrayList<BigDayItem> items = BigDayUtils.loadBigDays(activity);
                adapter.collapsed = false;
                adapter.items = items;
                adapter.notifyDataSetChanged();
                BigDayAdapter current = activity.adapter;
                activity.collapsed = current.collapsed;
                activity.binding.imageTwo.setVisibility(current.items.size() < 2 ? 4 : 0);
                activity.binding.imageTwo.setImageResource(activity.collapsed ? R.drawable.ic_bigday_arrow_up : R.drawable.ic_bigday_arrow_down);
                activity.binding.linearContainer.setVisibility(activity.collapsed ? 8 : 0);
                break;
            }
            default: {
                BigDayHomeListActivity activity = ((BigDayListAdapter) this.owner).listener.activity;
                BigDayItem item = (BigDayItem) this.popup;
                item.active = false;
                BigDayUtils.updateBigDay(activity, item);
                BigDayListAdapter adapter = activity.adapter;
                adapter.items = activity.buildItems();
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
