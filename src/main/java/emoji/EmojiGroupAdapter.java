package emoji;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.DispatchCallback;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.emoji.EmojiImageView;

import java.util.List;

import text.StringDecoder;

public final class EmojiGroupAdapter extends RecyclerView.Adapter<EmojiGroupAdapter.GroupViewHolder> {
    public final List<EmojiGroupHolder> groups;
    public final DispatchCallback listener;

    public EmojiGroupAdapter(List<EmojiGroupHolder> groups, DispatchCallback listener) {
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return null != groups ? groups.size() : 0;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        final EmojiGroupHolder groupHolder = groups.get(position);
        if (groupHolder.group != null && TextUtils.equals(StringDecoder.decode("", ""), groupHolder.group.title)) {
            List<Emoji> source = groupHolder.group.emojis;
            if (source == null || source.isEmpty()) {
                holder.emojiList.setVisibility(View.GONE);
                holder.emptyView.setVisibility(View.VISIBLE);
                return;
            }
        }

        holder.emojiList.setVisibility(View.VISIBLE);
        holder.emptyView.setVisibility(View.GONE);

        final RecyclerView recyclerView = holder.emojiList;

        recyclerView.setItemViewCacheSize(50);
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof EmojiAdapter) {
            final EmojiAdapter ea = (EmojiAdapter) adapter;
            ea.emojis = groupHolder.group.emojis;
            ea.groupIndex = position;
            ea.notifyDataSetChanged();
        } else {
            final EmojiAdapter recentAdapter = new EmojiAdapter(groupHolder.group.emojis,
                    position,
                    listener);
            final GridLayoutManager layoutManager =
                    new GridLayoutManager(recyclerView.getContext(), 8);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(recentAdapter);
        }
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.emoji_group_item, parent, false);
        return new GroupViewHolder(itemView);
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView emojiList;
        public final View emptyView;

        public GroupViewHolder(View view) {
            super(view);
            emojiList = (RecyclerView) view.findViewById(R.id.emoji_rv);
            emptyView = view.findViewById(R.id.empty_view);
        }
    }

    public static final class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {
        public final DispatchCallback listener;
        public List<Emoji> emojis;
        public int groupIndex;

        public EmojiAdapter(List<Emoji> emojis, int groupIndex, DispatchCallback listener) {
            this.emojis = emojis;
            this.listener = listener;
            this.groupIndex = groupIndex;
        }

        @Override
        public int getItemCount() {
            return null != emojis ? emojis.size() : 0;
        }

        @Override
        public void onBindViewHolder(EmojiViewHolder holder, int position) {
            final Emoji emoji = emojis.get(position);
            holder.emojiView.setText(emoji.emoji);

            final View.OnClickListener listener = new RecentEmojiClickListener(this, emoji);
            holder.emojiView.setOnClickListener(listener);
        }

        @Override
        public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.emoji_item, parent, false);
            return new EmojiViewHolder(itemView);
        }

        public static final class EmojiViewHolder extends RecyclerView.ViewHolder {
            public final EmojiImageView emojiView;

            public EmojiViewHolder(View view) {
                super(view);
                emojiView = (EmojiImageView) view.findViewById(R.id.emoji_view);
            }
        }
    }
}
