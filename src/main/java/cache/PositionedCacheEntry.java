package cache;

/** An ad source entry of the mediation configuration: its value is the source's ad unit id (a String). */
public class PositionedCacheEntry {
    public Object value;
}
