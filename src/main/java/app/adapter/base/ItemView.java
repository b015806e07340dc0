package app.adapter.base;

/** A tab of a page indicator; the bounds of its content are where the indicator line goes. */
public interface ItemView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
