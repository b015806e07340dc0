package emoji;

import android.text.TextUtils;
import android.view.View;

import app.callback.DispatchCallback;
import app.util5.PrefsHelper;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import emoji.EmojiGroupAdapter.EmojiAdapter;
import app.tracking.EventLogger;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public final class RecentEmojiClickListener implements View.OnClickListener {
    public final EmojiAdapter adapter;
    public final Emoji emoji;

    public RecentEmojiClickListener(EmojiAdapter adapter, Emoji emoji) {
        this.adapter = adapter;
        this.emoji = emoji;
    }

    @Override
    public final void onClick(View v) {
        final DispatchCallback callback = adapter.listener;
        if (null != callback) {
            final int groupIndex = adapter.groupIndex;
            final DiaryActivity activity = (DiaryActivity) callback.target;
            if (!TextUtils.isEmpty(emoji.emoji) && activity.contentEdit != null) {
                final EmojiGroupAdapter groupAdapter = activity.emojiGroupAdapter;
                final List<EmojiGroupHolder> groups = groupAdapter.groups;
                // Move the emoji to the front of the recent group shown in the picker
                try {
                    if (!TextUtils.isEmpty(emoji.emoji)) {
                        final String value = emoji.emoji;
                        int index = -1;
                        try {
                            final EmojiGroupHolder holder = groups.get(0);
                            if (holder != null) {
                                final EmojiGroup group = holder.group;
                                if (group != null) {
                                    final List<Emoji> recent = group.emojis;
                                    if (recent != null) {
                                        for (int i = 0, n = recent.size(); i < n; i++) {
                                            final Emoji item = holder.group.emojis.get(i);
                                            if (item != null && TextUtils.equals(value, item.emoji)) {
                                                index = i;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        final EmojiGroupHolder holder = groups.get(0);
                        if (holder != null) {
                            final EmojiGroup group = holder.group;
                            List<Emoji> recent = group.emojis;
                            if (recent == null) {
                                recent = new ArrayList<>();
                            }
                            group.emojis = recent;
                            if (index != -1) {
                                recent.remove(index);
                            }
                            recent.add(0, emoji);
                            if (groupIndex == 0) {
                                groupAdapter.notifyDataSetChanged();
                            } else {
                                groupAdapter.notifyItemChanged(0);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Store the codes of the recent group
                final RecentEmojiManager manager = RecentEmojiManager.Holder.INSTANCE;
                final String code = emoji.code;
                if (!TextUtils.isEmpty(code)) {
                    final StringBuilder sb = new StringBuilder();
                    final ArrayList managerGroups = manager.groups;
                    if (managerGroups != null && !managerGroups.isEmpty()) {
                        final EmojiGroupHolder holder = (EmojiGroupHolder) manager.groups.get(0);
                        final EmojiGroup group = holder.group;
                        if (group != null) {
                            final List<Emoji> recent = group.emojis;
                            if (recent != null) {
                                for (int i = 0, n = recent.size(); i < n; i++) {
                                    final Emoji item = holder.group.emojis.get(i);
                                    if (item != null && !TextUtils.isEmpty(item.emoji)) {
                                        sb.append(item.code);
                                        sb.append(StringDecoder.decode("", ""));
                                    }
                                }
                            }
                        }
                    }
                    final String recentRaw = manager.recentRaw = sb.toString();
                    PrefsHelper.getPreferences(activity).edit().putString("emoji_recent", recentRaw).apply();
                }
                EventLogger.log(activity, StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                                + (activity.binding.emojiPager.getCurrentItem() + 1));
                activity.contentEdit.getText().insert(activity.contentEdit.getSelectionStart(), emoji.emoji);
            }
        }
    }
}
