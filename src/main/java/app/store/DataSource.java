package app.store;

/** A source whose values are cached beside it in a map. */
public interface DataSource {
}
