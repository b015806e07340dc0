package app.common;

/** Builds the path pieces of downloaded files ("/<id>/"). */
public final class ChartComparator {
    private ChartComparator() {
    }

    public static StringBuilder buildPath(int id, String prefix, String suffix) {
        return new StringBuilder(prefix).append(id).append(suffix);
    }
}
