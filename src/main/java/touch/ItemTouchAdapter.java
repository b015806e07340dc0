package touch;

/** A list whose rows can be dragged to a new place or swiped away. */
public interface ItemTouchAdapter {
    void onItemMove(int from, int to);

    void onItemDismiss(int position);
}
