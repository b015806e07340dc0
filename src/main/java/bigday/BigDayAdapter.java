package bigday;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import app.ui.adapter.ItemTouchAdapter;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayDetailActivity;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayListActivity;

/**
 * The rows of the big-day list: title, date and days left. A tap opens the big day, the pin pins it to the
 * home list; while {@link #collapsed} (the sort mode) rows are dragged into a new order.
 */
public final class BigDayAdapter extends RecyclerView.Adapter<BigDayAdapter.Holder> implements ItemTouchAdapter {
    public final BigDayListActivity listener;
    public ArrayList<BigDayItem> items;
    public boolean collapsed;

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView dateText;
        final TextView countdownText;
        final ImageView pinButton;
        final ImageView dragHandle;

        Holder(View view) {
            super(view);
            titleText = view.findViewById(R.id.big_day_item_title);
            dateText = view.findViewById(R.id.big_day_item_date);
            countdownText = view.findViewById(R.id.big_day_item_countdown);
            pinButton = view.findViewById(R.id.big_day_item_pin);
            dragHandle = view.findViewById(R.id.big_day_item_drag);
        }
    }

    public BigDayAdapter(BigDayListActivity activity, ArrayList<BigDayItem> items, Object callback) {
        this.listener = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_day, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BigDayItem item = items.get(position);
        holder.titleText.setText(item.getDisplayTitle(listener));
        holder.dateText.setText(item.date == 0 ? "" : formatDate(item));
        BigDayUtils.showCountdown(listener, item, holder.countdownText);
        holder.pinButton.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        holder.pinButton.setAlpha(item.active ? 1f : 0.3f);
        holder.dragHandle.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        holder.pinButton.setOnClickListener(v -> {
            item.active = !item.active;
            BigDayUtils.updateBigDay(listener, item);
            items = BigDayUtils.loadBigDays(listener);
            notifyDataSetChanged();
        });
        holder.itemView.setOnClickListener(v -> {
            if (!collapsed) {
                BigDayDetailActivity.start(listener, item, false);
            }
        });
    }

    @Override
    public void onInserted(int index) {
        notifyItemInserted(index);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        if (!collapsed || fromPosition < 0 || toPosition < 0) {
            return;
        }
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    static String formatDate(BigDayItem item) {
        Date date = new Date(item.date);
        return item.calendarType == 0
                ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date)
                : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }
}
