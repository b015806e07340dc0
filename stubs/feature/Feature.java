// Stand-in for androidx.webkit's WebView feature list (the library can't be had here).
package feature;

/** A WebView feature by name, and whether the device's WebView has it. */
public interface Feature {
    String name();

    boolean isEnabled();
}
