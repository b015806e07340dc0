package app.paint.support;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import diary.journal.lock.mood.daily.R;

/**
 * The paint screen's row of background choices: 0 no background, 1 a colour of the user's own,
 * then the papers (a drawable id or an image path under the key {@link #KEY_VALUE}). Choices marked
 * {@link #KEY_PREMIUM} need a subscription. The selected choice is ringed.
 */
public final class ColorChoiceHost extends RecyclerView.Adapter<ColorChoiceHost.ChoiceHolder> {
    /** Same key that ColorChoiceClickListener reads the value under. */
    public static final String KEY_VALUE = "N2Vz";
    public static final String KEY_PREMIUM = "premium";

    public final ArrayList<HashMap<String, Object>> items;
    public PaintColorListener colorListener;
    public int selectedIndex;
    /** 1 while a tint is applied: the "own colour" choice then shows as selected. */
    public int mode;

    public ColorChoiceHost(ArrayList<HashMap<String, Object>> items, PaintColorListener colorListener) {
        this.items = items;
        this.colorListener = colorListener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paint_color_choice, parent, false);
        return new ChoiceHolder(view);
    }

    @Override
    public void onBindViewHolder(ChoiceHolder holder, int position) {
        HashMap<String, Object> item = items.get(position);
        Object value = item.get(KEY_VALUE);
        ImageView image = holder.image;
        image.setImageTintList(null);
        if (position == 0) {
            image.setImageResource(R.drawable.paint_no_color);
        } else if (position == 1) {
            image.setImageResource(R.drawable.ic_color_tint);
        } else if (value instanceof Integer) {
            image.setImageResource((Integer) value);
        }
        boolean selected = position == selectedIndex || (position == 1 && mode == 1);
        holder.itemView.setBackgroundTintList(ColorStateList.valueOf(selected ? Color.parseColor("#FF1565C0") : Color.TRANSPARENT));
        Boolean premium = (Boolean) item.get(KEY_PREMIUM);
        holder.itemView.setOnClickListener(new ColorChoiceClickListener(this, false, position, item, premium != null && premium));
    }

    public static final class ChoiceHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ChoiceHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.paint_choice_image);
        }
    }
}
