package store;

import android.content.Context;
import android.graphics.Paint;

import java.util.ArrayList;

import emoji.Emoji;
import emoji.EmojiGroup;

/**
 * The emoji keyboard's groups (people, animal, food, activity, travel, object, symbol, flag), built
 * from the Unicode emoji blocks. An emoji the device's fonts cannot draw is marked not to keep.
 * Each emoji's code is "<group title>_<index in group>", as the recent list stores it.
 */
public final class EmojiStore {
    public final int version;
    public final ArrayList<EmojiGroup> groups = new ArrayList<>();

    public EmojiStore(int version) {
        this.version = version;
    }

    public synchronized void load(Context context) {
        if (!groups.isEmpty()) {
            return;
        }
        Paint paint = new Paint();
        groups.add(group(paint, "people", new int[][]{{0x1F600, 0x1F64F}, {0x1F466, 0x1F487}}));
        groups.add(group(paint, "animal", new int[][]{{0x1F400, 0x1F43F}, {0x1F330, 0x1F344}}));
        groups.add(group(paint, "food", new int[][]{{0x1F345, 0x1F37F}}));
        groups.add(group(paint, "activity", new int[][]{{0x1F380, 0x1F3CF}}));
        groups.add(group(paint, "travel", new int[][]{{0x1F680, 0x1F6C5}}));
        groups.add(group(paint, "object", new int[][]{{0x1F4A0, 0x1F4FC}}));
        groups.add(group(paint, "symbol", new int[][]{{0x2600, 0x26FF}, {0x2700, 0x27BF}}));
        groups.add(flags(paint));
    }

    private static EmojiGroup group(Paint paint, String title, int[][] ranges) {
        EmojiGroup group = new EmojiGroup();
        group.title = title;
        group.emojis = new ArrayList<>();
        for (int[] range : ranges) {
            for (int codePoint = range[0]; codePoint <= range[1]; codePoint++) {
                add(paint, group, new String(Character.toChars(codePoint)));
            }
        }
        return group;
    }

    /** Flags of some countries: pairs of regional indicator letters. */
    private static EmojiGroup flags(Paint paint) {
        EmojiGroup group = new EmojiGroup();
        group.title = "flag";
        group.emojis = new ArrayList<>();
        String[] countries = {"US", "GB", "CA", "AU", "DE", "FR", "IT", "ES", "PT", "BR", "MX", "JP", "KR", "CN",
                "IN", "RU", "TR", "NL", "SE", "NO", "DK", "FI", "PL", "UA", "AR", "ZA", "EG", "NG", "ID", "VN", "TH", "PH"};
        for (String country : countries) {
            StringBuilder flag = new StringBuilder();
            for (int i = 0; i < country.length(); i++) {
                flag.appendCodePoint(0x1F1E6 + (country.charAt(i) - 'A'));
            }
            add(paint, group, flag.toString());
        }
        return group;
    }

    private static void add(Paint paint, EmojiGroup group, String text) {
        Emoji emoji = new Emoji();
        emoji.emoji = text;
        emoji.code = group.title + "_" + group.emojis.size();
        emoji.keep = paint.hasGlyph(text);
        group.emojis.add(emoji);
    }
}
