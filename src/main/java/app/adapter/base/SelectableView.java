package app.adapter.base;

/**
 * A tab title of a pager indicator: it restyles itself when its page is selected or left, and tells
 * where its drawn content lies so the indicator can sit under the content rather than the view.
 */
public interface SelectableView extends ItemView {
    void applySelectedStyle();

    void applyNormalStyle();

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
