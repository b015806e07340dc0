package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.DialogListener;
import callbacks.ListUtils;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.setting.ReminderActivity;
import diary.journal.lock.mood.daily.view.RoundTextView;
import text.StringDecoder;

public final class DayAdapter extends RecyclerView.Adapter {
    public DialogListener callback;
    public int selectedColor;
    public int backgroundColor;
    public boolean[] checked;
    public String[] days;
    public boolean enabled;
    public ReminderActivity activity;
    public int itemWidth;

    public final class DayViewHolder extends RecyclerView.ViewHolder {
        public RoundTextView dayView;

        public DayViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final void updateTextStyle(TextView textView) {
        if (textView.isSelected()) {
            if (this.selectedColor == Color.parseColor(StringDecoder.decode("", ""))) {
                textView.setTextColor(Color.BLACK);
            } else {
                textView.setTextColor(Color.WHITE);
            }
        } else {
            ListUtils.applyTextColor("", "", textView);
        }
    }

    @Override
    public final int getItemCount() {
        return this.days.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DayViewHolder holder = (DayViewHolder) viewHolder;
        int w = this.itemWidth;
        holder.dayView.setLayoutParams(new ViewGroup.LayoutParams(w, w));
        String day = this.days[position];
        holder.dayView.setText(day);
        holder.dayView.setTextColor(ContextCompat.getColor(this.activity, R.color.employees_item_color));
        if (!this.enabled) {
            holder.dayView.setSelected(false);
        } else {
            holder.dayView.setSelected(this.checked[position]);
        }
        updateTextStyle(holder.dayView);
        holder.dayView.setColors(this.selectedColor, this.backgroundColor);
        holder.dayView.setOnKeyClickListener(new DayToggleListener(this, position, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.day_item, null);
        DayViewHolder holder = new DayViewHolder(v);
        holder.dayView = (RoundTextView) v.findViewById(R.id.dayitem);
        return holder;
    }
}
