package emoji;

import android.text.TextUtils;

import app.cloud.AppPrefs;
import app.util5.PrefsHelper;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import store.EmojiStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import text.StringDecoder;

public final class RecentEmojiManager {
    public ArrayList groups;
    public String recentRaw;
    public final EmojiStore store;

    public RecentEmojiManager() {
        store = new EmojiStore(1);
    }

    public static void touchKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        switch (key.hashCode()) {
            case 3145580:
                if (key.equals(StringDecoder.decode("", ""))) {
                }
                break;
            case 3148894:
                if (key.equals(StringDecoder.decode("", ""))) {
                }
                break;
            case -1655966961:
                if (key.equals(StringDecoder.decode("", ""))) {
                }
                break;
            case -1413116420:
                if (key.equals(StringDecoder.decode("", ""))) {
                }
                break;
            case -1023368385:
                if (key.equals(StringDecoder.decode("", ""))) {
                }
                break;
            case -991808881:
                if (key.equals(StringDecoder.decode("", ""))) {
                }
                break;
            case -934918565:
                if (key.equals(StringDecoder.decode("", ""))) {
                }
                break;
            case -887523944:
                if (key.equals(StringDecoder.decode("", ""))) {
                }
                break;
            case -865698022:
                if (key.equals(StringDecoder.decode("", ""))) {
                }
                break;
        }
    }

    public final void load(DiaryActivity activity) {
        try {
            if (null != groups) {
                return;
            }
            // Move the recent list from the old preferences to the new ones
            if (AppPrefs.getPrefs(activity).contains("emoji_recent")) {
                String tmp = AppPrefs.getPrefs(activity).getString("emoji_recent", "");
                AppPrefs.getPrefs(activity).edit().remove("emoji_recent").apply();
                PrefsHelper.getPreferences(activity).edit()
                        .putString("emoji_recent", tmp)
                        .apply();
                this.recentRaw = tmp;
            } else {
                this.recentRaw = PrefsHelper.getPreferences(activity).getString("emoji_recent", "");
            }
            store.load(activity);
            rebuild();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void rebuild() {
        Emoji emoji;
        groups = new ArrayList();

        // Add the recently Used emojis group
        final EmojiGroupHolder recentHolder = new EmojiGroupHolder();
        final List<Emoji> decodedEmojis = new ArrayList<>();
        if (!TextUtils.isEmpty(recentRaw)) {
            String[] hashcodes = recentRaw.split(StringDecoder.decode("", ""));
            // Load the emojis that are in recentRaw
            for (String hashcode : hashcodes) {
                if (!TextUtils.isEmpty(hashcode)) {
                    emoji = findEmoji(hashcode);
                    if (null != emoji) {
                        decodedEmojis.add(emoji);
                    }
                }
            }
        }
        final EmojiGroup recentGroup = new EmojiGroup();
        final String recentTitle = recentGroup.title = StringDecoder.decode("", "");
        recentGroup.emojis = decodedEmojis;
        recentHolder.group = recentGroup;
        touchKey(recentTitle);
        groups.add(recentHolder);

        // Add the regular emoji groups
        final ArrayList tmpGroups = store.groups;
        for (int i2 = 0, N = tmpGroups.size(); i2 < N; i2++) {
            final EmojiGroup group = (EmojiGroup) tmpGroups.get(i2);
            if (null != group) {
                // Clean up the emoji group first
                if (null != group.emojis) {
                    for (Iterator<Emoji> it = group.emojis.iterator(); it.hasNext(); ) {
                        emoji = it.next();
                        if (null == emoji || TextUtils.isEmpty(emoji.emoji)
                                || !emoji.keep) {
                            it.remove();
                        }
                    }
                }
                // Add a group if it is not empty
                if (null != group.emojis && !group.emojis.isEmpty()) {
                    final EmojiGroupHolder holder = new EmojiGroupHolder();
                    holder.group = group;
                    touchKey(group.title);
                    groups.add(holder);
                }
            }
        }
    }

    // A code has the form "<group title>_<index in group>"
    private Emoji findEmoji(String code) {
        try {
            if (TextUtils.isEmpty(code)) {
                return null;
            }
            final String[] parts = code.split(StringDecoder.decode("", ""));
            if (parts.length != 2) {
                return null;
            }
            final String title = parts[0];
            final int index = Integer.parseInt(parts[1]);
            final ArrayList storeGroups = store.groups;
            for (int i = 0, N = storeGroups.size(); i < N; i++) {
                final EmojiGroup group = (EmojiGroup) storeGroups.get(i);
                if (group != null && TextUtils.equals(group.title, title)) {
                    return group.emojis.get(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final class Holder {
        public static final RecentEmojiManager INSTANCE = new RecentEmojiManager();
    }
}
