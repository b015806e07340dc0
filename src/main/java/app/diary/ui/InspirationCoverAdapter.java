package app.diary.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.DispatchCallback;
import app.util.CoverItemBinding;
import app.util5.ColorTints;

import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationCoverActivity;

import java.util.ArrayList;

public final class InspirationCoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final InspirationCoverActivity activity;
    public final InspirationItem coverItem;
    public final ArrayList<Integer> ids;
    public final DispatchCallback context;

    public InspirationCoverAdapter(InspirationCoverActivity activity, InspirationItem item, ArrayList ids, DispatchCallback context) {
        this.activity = activity;
        this.coverItem = item;
        this.ids = ids;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        int size = this.ids.size();
        return size;
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContainerHolder containerHolder = (ContainerHolder) holder;
        ViewGroup container_cover = containerHolder.container;
        if (container_cover != null) {
            container_cover.removeAllViews();
            InspirationItem coverItem = this.coverItem;
            InspirationCoverActivity activity = this.activity;
            LinearLayout result = null;
            try {
                int cover = this.ids.get(position).intValue();
                LayoutInflater inflater = LayoutInflater.from(activity);
                CoverItemBinding binding = CoverItemBinding.inflate(inflater);
                int resId = PrefsHelper.getCoverBackground(cover);
                ((LinearLayout) binding.coverLayout).setBackgroundResource(resId);

                String title = coverItem.getTitle(activity);
                ((TextView) binding.title).setText(title);

                int selectedId = coverItem.cover;
                TextView selectButton = (TextView) binding.selectButton;
                boolean isSelected = cover == selectedId;
                if (isSelected) {
                    selectButton.setBackgroundResource(2131231779);
                    String text = activity.getString(2131887265);
                    selectButton.setText(text);
                    int primaryColor = activity.theme.getPrimaryColorInt();
                    selectButton.setTextColor(primaryColor);
                } else {
                    selectButton.setBackgroundResource(2131231723);
                    String text2 = activity.getString(2131887264);
                    selectButton.setText(text2);
                    String linkColor = activity.theme.getLinkColor();
                    int parsedColor = Color.parseColor(linkColor);
                    selectButton.setTextColor(parsedColor);
                }
                ColorTints.tintAccent(activity.theme, selectButton);

                selectButton.setOnClickListener(new CoverClickListener(this, cover));

                result = (LinearLayout) binding.root;
            } catch (Exception exception) {
                exception.printStackTrace();
                result = null;
            }
            if (result != null) {
                container_cover.addView(result);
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
