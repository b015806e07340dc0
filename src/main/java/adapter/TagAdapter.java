package adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.util5.ColorTints;
import app.callback2.CallbackDispatcher;
import app.tags.TagItemBinding;
import diary.journal.lock.mood.daily.R;

import java.util.ArrayList;

public final class TagAdapter extends RecyclerView.Adapter {
    public final BaseActivity fragment;
    public ArrayList<String> tags;
    public int normalTextColor, selectedTextColor;
    public String selectedTag;
    public final CallbackDispatcher callback;

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public TagItemBinding viewHolderBinding;

        public TagViewHolder(View itemView) {
            super(itemView);
        }
    }

    public TagAdapter(BaseActivity fragment, ArrayList _tags, CallbackDispatcher callback) {
        this.fragment = fragment;
        this.tags = _tags;
        this.selectedTextColor = Color.parseColor(this.fragment.theme.getLinkColor());
        int textColorRes = this.fragment.theme.dark ? 2131100576 : 2131099706;
        this.normalTextColor = this.fragment.getResources().getColor(textColorRes, null);
        this.callback = callback;
    }

    public final void setTags(ArrayList<String> _tags) {
        this.tags = _tags;
        this.selectedTextColor = Color.parseColor(this.fragment.theme.getLinkColor());
        int textColorRes = this.fragment.theme.dark ? 2131100576 : 2131099706;
        this.normalTextColor = this.fragment.getResources().getColor(textColorRes, null);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.tags != null ? this.tags.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        TagViewHolder holder = (TagViewHolder) viewHolder;
        String itemTag = this.tags.get(position);
        if (!TextUtils.isEmpty(itemTag)) {
            ((TextView) holder.viewHolderBinding.tagText).setText(itemTag + ' ');
            BaseActivity activity = this.fragment;

            if (TextUtils.equals(this.selectedTag, itemTag)) {
                ((LinearLayout) holder.viewHolderBinding.tagLayout).setBackgroundResource(R.drawable.bg_selected_tag_button);
                ColorTints.tintAccent(activity.theme, (LinearLayout) holder.viewHolderBinding.tagLayout);
                ((TextView) holder.viewHolderBinding.prefixText).setTextColor(this.selectedTextColor);
                ((TextView) holder.viewHolderBinding.tagText).setTextColor(this.selectedTextColor);
            } else {
                ((LinearLayout) holder.viewHolderBinding.tagLayout).setBackgroundTintList(null);

                int bgRes = activity.theme.dark ? R.drawable.bg_tag : R.drawable.bg_tag_dark;
                ((LinearLayout) holder.viewHolderBinding.tagLayout).setBackgroundResource(bgRes);

                ((TextView) holder.viewHolderBinding.prefixText).setTextColor(this.normalTextColor);
                ((TextView) holder.viewHolderBinding.tagText).setTextColor(this.normalTextColor);
            }
            ((RelativeLayout) holder.viewHolderBinding.root).setOnClickListener(new TagClickListener(this, itemTag, position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        TagItemBinding binding = TagItemBinding.inflate(LayoutInflater.from(this.fragment));
        TagViewHolder holder = new TagViewHolder((RelativeLayout) binding.root);
        holder.viewHolderBinding = binding;
        return holder;
    }

}
