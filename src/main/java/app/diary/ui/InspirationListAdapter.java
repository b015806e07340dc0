package app.diary.ui;

import app.binding.SimpleItemBinding;
import app.binding.ExecutorTaskHolder;
import app.callback.DelegatingClickListener;
import app.diary.listeners.ExportActionClickHandler;
import app.util5.ColorTints;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationListActivity;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public final class InspirationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final InspirationListActivity activity;
    public final int cardWidth;
    public ArrayList<HashMap<String, Object>> items;
    public final DelegatingClickListener listener;

    public InspirationListAdapter(InspirationListActivity activity, int cardWidth, ArrayList list, DelegatingClickListener listener) {
        this.activity = activity;
        this.cardWidth = cardWidth;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        int size = this.items.size();
        return size;
    }

    @Override
    public final int getItemViewType(int position) {
        Object type = this.items.get(position).get(StringDecoder.decode("", ""));
        return (Integer) type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContainerHolder containerHolder = (ContainerHolder) holder;
        ViewGroup container_inspiration = containerHolder.container;
        if (container_inspiration != null) {
            container_inspiration.removeAllViews();
            int type = this.getItemViewType(position);
            View result = null;
            int cardWidth = this.cardWidth;
            InspirationListActivity activity = this.activity;
            if (type != 0) {
                if (type == 1) {
                    try {
                        HashMap<String, Object> inspiration = this.items.get(position);
                        LayoutInflater inflater = LayoutInflater.from(activity);
                        SimpleItemBinding binding = SimpleItemBinding.inflateIconContainer(inflater);
                        View localBinding = binding.rootView;
                        View container = binding.containerLayout;
                        String key = StringDecoder.decode("", "");
                        InspirationItem inspiration2 = (InspirationItem) inspiration.get(key);
                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                        layoutParams.height = cardWidth;
                        layoutParams.width = cardWidth * 280 / 380;
                        container.setLayoutParams(layoutParams);
                        boolean dark = activity.theme.dark;
                        int tint = dark ? -855638017 : -872415232;
                        ColorStateList colorStateList = ColorStateList.valueOf(tint);
                        container.setBackgroundTintList(colorStateList);
                        ColorTints.setTextColorFromTheme(activity, activity.theme, binding.labelText);
                        ImageView imageView = binding.iconView;
                        ColorTints.setImageFilterTheme(activity.theme, activity, imageView);
                        localBinding.setOnClickListener(new ExportActionClickHandler(1, this, inspiration2));
                        result = localBinding;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        result = null;
                    }
                    if (result != null) {
                        container_inspiration.addView(result);
                    }
                }
            } else {
                try {
                    HashMap<String, Object> cover = this.items.get(position);
                    LayoutInflater inflater2 = LayoutInflater.from(activity);
                    ExecutorTaskHolder binding2 = ExecutorTaskHolder.inflateHeader(inflater2);
                    View localBinding2 = (RelativeLayout) binding2.first;
                    View container2 = (LinearLayout) binding2.second;
                    String key2 = StringDecoder.decode("", "");
                    InspirationItem cover2 = (InspirationItem) cover.get(key2);
                    int resId = PrefsHelper.getCoverBackground(cover2.cover);
                    container2.setBackgroundResource(resId);
                    ViewGroup.LayoutParams layoutParams2 = container2.getLayoutParams();
                    layoutParams2.height = cardWidth;
                    layoutParams2.width = cardWidth * 280 / 380;
                    container2.setLayoutParams(layoutParams2);
                    TextView title = (TextView) binding2.third;
                    title.setText(cover2.getTitle(activity));
                    int size = cover2.contents.size();
                    TextView sentenceCount = (TextView) binding2.fourth;
                    String formattedCount = activity.getResources().getString(size == 1 ? 2131887113 : 2131887298, Integer.valueOf(size));
                    sentenceCount.setText(formattedCount);
                    localBinding2.setOnClickListener(new SelectionClickListener(this, cover2, 0));
                    result = localBinding2;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    result = null;
                }
                if (result != null) {
                    container_inspiration.addView(result);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View view = inflater.inflate(2131558684, null);
        return new ContainerHolder(view);
    }

    public static final class ContainerHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;

        public ContainerHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(2131363116);
        }
    }
}
