package emoji;

public final class Emoji {
    public String emoji;
    public String code;
    public boolean keep;
}
