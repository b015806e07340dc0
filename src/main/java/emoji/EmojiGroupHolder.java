package emoji;

public final class EmojiGroupHolder {
    public EmojiGroup group;
}
