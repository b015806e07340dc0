package pages;

/** The indicator a pager strip draws under its selected tab. */
public interface PageView {
}
