package adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.setting.LanguageActivity;

import app.util5.ColorTints;
import listener.LanguageSelectListener;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public LanguageActivity activity;
    public LanguageSelectListener selectionCallback;
    public int selectedPosition;

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public View background;
        public RadioButton radioButton;
        public View divider;

        public LanguageViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        ArrayList languageList = items;
        String languageName = (String) languageList.get(position);
        holder.radioButton.setText(languageName);
        boolean _isSelected = selectedPosition == position;
        holder.radioButton.setChecked(_isSelected);
        if (position == 0) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.background.setBackgroundResource(R.drawable.top_radius_bg);
        } else if (position != languageList.size() - 1) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.background.setBackgroundResource(R.drawable.normal_radius_bg);
        } else {
            holder.divider.setVisibility(View.INVISIBLE);
            holder.background.setBackgroundResource(R.drawable.bottom_radius_bg);
        }
        LanguageActivity activity = this.activity;
        int _dark = activity.theme.dark ? R.color.color_light : R.color.color_back_border;
        int _color = activity.getResources().getColor(_dark, null);
        holder.divider.setBackgroundTintList(ColorStateList.valueOf(_color));
        ColorTints.tintBackground(activity.theme, holder.background);
        holder.radioButton.setTextColor(ColorTints.resolveIconColor(activity, activity.theme));
        holder.background.setOnClickListener(new LanguageClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater _inflater = LayoutInflater.from(activity);
        View inflater = _inflater.inflate(R.layout.language_item, null);
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inflater.setLayoutParams(params);
        LanguageViewHolder _holder = new LanguageViewHolder(inflater);
        _holder.background = inflater.findViewById(R.id.root);
        _holder.radioButton = (RadioButton) inflater.findViewById(R.id.radiobutton);
        _holder.divider = inflater.findViewById(R.id.bottomLine);
        return _holder;
    }

}
