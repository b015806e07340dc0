package bigday;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayDetailActivity;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayHomeListActivity;

/**
 * The rows of the big-day sheet opened from the home list: section headers (a row holding a title) and big
 * days (a row holding the item). A tap opens the big day, the pin shows it on the home list.
 */
public final class BigDayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /** The sheet the rows belong to. */
    public static final class Listener {
        public final BigDayHomeListActivity activity;

        Listener(BigDayHomeListActivity activity) {
            this.activity = activity;
        }
    }

    public final Listener listener;
    public ArrayList<HashMap<String, Object>> items;

    public BigDayListAdapter(BigDayHomeListActivity activity, ArrayList<HashMap<String, Object>> items, Object callback) {
        this.listener = new Listener(activity);
        this.items = items;
    }

    private static Object rowValue(HashMap<String, Object> row, Class<?> type) {
        for (Object value : row.values()) {
            if (type.isInstance(value)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rowValue(items.get(position), BigDayItem.class) != null ? TYPE_ITEM : TYPE_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType == TYPE_ITEM ? R.layout.item_big_day : R.layout.item_big_day_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HashMap<String, Object> row = items.get(position);
        BigDayItem item = (BigDayItem) rowValue(row, BigDayItem.class);
        View view = holder.itemView;
        BigDayHomeListActivity activity = listener.activity;
        if (item == null) {
            Object title = rowValue(row, String.class);
            ((TextView) view).setText(title == null ? "" : title.toString());
            return;
        }
        ((TextView) view.findViewById(R.id.big_day_item_title)).setText(item.getDisplayTitle(activity));
        ((TextView) view.findViewById(R.id.big_day_item_date)).setText(item.date == 0 ? "" : BigDayAdapter.formatDate(item));
        BigDayUtils.showCountdown(activity, item, view.findViewById(R.id.big_day_item_countdown));
        ImageView pin = view.findViewById(R.id.big_day_item_pin);
        pin.setAlpha(item.active ? 1f : 0.3f);
        pin.setOnClickListener(v -> {
            if (!item.active) {
                item.active = true;
                BigDayUtils.updateBigDay(activity, item);
                items = activity.buildItems();
                notifyDataSetChanged();
            }
        });
        view.setOnClickListener(v -> BigDayDetailActivity.start(activity, item, false));
    }
}
