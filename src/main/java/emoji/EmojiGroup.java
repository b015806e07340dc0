package emoji;

import java.util.List;

public final class EmojiGroup {
    public String title;
    public List<Emoji> emojis;

    public EmojiGroup() {}

    public EmojiGroup(int ignored) {}
}
