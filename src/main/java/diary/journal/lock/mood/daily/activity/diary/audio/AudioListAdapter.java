package diary.journal.lock.mood.daily.activity.diary.audio;

import app.binding.ProgressItemBinding;

import app.base.BaseActivity;

import app.analytics.AppUtils;
import app.diary.listeners.FileUtils;

import app.editor.AudioEntry;

import app.util5.ColorTints;
import app.util5.ScreenUtils;

import text.StringDecoder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

public final class AudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseActivity context;
    public ArrayList<HashMap<String, Object>> items;
    public final ItemActionListener listener;

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;

        public AudioViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.item_container);
        }
    }

    public interface ItemActionListener {
        void onCheckToggle(int position);

        void onItemClick(int position);
    }

    public AudioListAdapter(BaseActivity baseActivity, ArrayList<HashMap<String, Object>> arrayList, ItemActionListener itemActionListener) {
        this.context = baseActivity;
        this.items = arrayList;
        this.listener = itemActionListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return (Integer) this.items.get(position).get(StringDecoder.decode("", ""));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
        LinearLayout container = audioViewHolder.container;
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (getItemViewType(position) != 0) {
            return;
        }
        BaseActivity baseActivity = this.context;
        View view;
        try {
            HashMap<String, Object> hashMap = this.items.get(position);
            ProgressItemBinding progressItemBinding = ProgressItemBinding.inflate(LayoutInflater.from(baseActivity));
            TextView labelTwo = progressItemBinding.labelTwo;
            TextView labelThree = progressItemBinding.labelThree;
            TextView labelOne = progressItemBinding.labelOne;
            ImageView imageThree = progressItemBinding.imageThree;
            ImageView imageFour = progressItemBinding.imageFour;
            RelativeLayout containerView = (RelativeLayout) progressItemBinding.containerView;
            ImageView imageOne = progressItemBinding.imageOne;
            containerView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(baseActivity), -2));
            ColorTints.tintBackground(baseActivity.theme, progressItemBinding.root);
            labelOne.setTextColor(ColorTints.resolveIconColor(baseActivity, baseActivity.theme));
            labelThree.setTextColor(ColorTints.resolveIconColor(baseActivity, baseActivity.theme));
            progressItemBinding.imageTwo.setBackgroundColor(ColorTints.resolveIconColor(baseActivity, baseActivity.theme));
            labelTwo.setTextColor(ColorTints.resolveIconColor(baseActivity, baseActivity.theme));
            imageOne.setImageTintList(ColorStateList.valueOf(baseActivity.theme.accentColor()));
            ((RoundProgressBar) progressItemBinding.progressBar).setRoundProgressColor(baseActivity.theme.accentColor());
            imageFour.setImageTintList(ColorStateList.valueOf(Color.parseColor(baseActivity.theme.getAccentColor())));
            imageThree.setImageTintList(ColorStateList.valueOf(baseActivity.theme.accentColor()));
            AudioEntry audioEntry = (AudioEntry) hashMap.get(StringDecoder.decode("", ""));
            ((RadioButton) progressItemBinding.radioButton).setChecked((Boolean) hashMap.get(StringDecoder.decode("", "")));
            labelOne.setText(audioEntry.title);
            labelThree.setText(AudioEntry.formatDuration(baseActivity, audioEntry.duration));
            labelTwo.setText(AppUtils.formatDateTime(baseActivity, audioEntry.timestamp));
            if ((Boolean) hashMap.get(StringDecoder.decode("", ""))) {
                imageOne.setAlpha(0.15f);
                imageFour.setVisibility(8);
                imageThree.setVisibility(0);
            } else {
                imageOne.setAlpha(1.0f);
                imageFour.setVisibility(0);
                imageThree.setVisibility(8);
            }
            imageOne.setOnClickListener(v -> this.listener.onCheckToggle(position));
            containerView.setOnClickListener(v -> this.listener.onItemClick(position));
            view = containerView;
        } catch (Exception e) {
            e.printStackTrace();
            view = null;
        }
        if (view != null) {
            container.addView(view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AudioViewHolder(LayoutInflater.from(this.context).inflate(R.layout.audio_rv_item_layout, (ViewGroup) null));
    }
}
