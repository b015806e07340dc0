package app.adapter.base;

/**
 * A tab item of a pager strip: where its content sits inside it (so an indicator can line up
 * with the content), and the redraws the strip asks for when it is selected or left.
 */
public interface ItemContentView extends ItemView {
    int getContentTop();

    int getContentBottom();

    int getContentLeft();

    int getContentRight();

    /** Shows the item as the selected one. */
    void refresh();

    /** Shows the item as not selected. */
    void reset();
}
