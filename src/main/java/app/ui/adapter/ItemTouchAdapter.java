package app.ui.adapter;

public interface ItemTouchAdapter {
    void onInserted(int index);

    void onMoved(int fromPosition, int toPosition);
}
