package settings;

/**
 * How the rate dialog looks and where its top rating leads: the store page, the title above the
 * stars, dark colours, right-to-left star order (unless flipLayout keeps the left-to-right layout
 * mirrored instead), and whether a tap outside closes it.
 */
public class RatingConfig {
    public boolean enabled;
    public String marketUrl = "";
    public String title = "";
    public boolean darkTheme;
    public boolean rtl;
    public boolean flipLayout;
    public boolean cancelOnTouchOutside = true;
}
