// Stand-in for Firebase's internals (shrunk names), which can't be had here.
package entries;

/** A keyed value. */
public class Entry {
    public Object value;
}
