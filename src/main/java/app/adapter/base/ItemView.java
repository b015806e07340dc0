package app.adapter.base;

/** A tab's title view in a pager strip. */
public interface ItemView {
}
