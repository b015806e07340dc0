// Stand-in for the media player library's codec description (shrunk name), which can't be had here.
package callbacks;

/** A decoder's description; {@code name} is the codec's name. */
public class ImageLoaderHelper {
    public String name = "";
}
