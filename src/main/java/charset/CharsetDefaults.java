package charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the app turns text into bytes with. */
public final class CharsetDefaults {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private CharsetDefaults() {
    }
}
