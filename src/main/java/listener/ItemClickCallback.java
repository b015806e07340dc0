package listener;

/** Told which row of a list was tapped: its adapter position and its item. */
public interface ItemClickCallback {
    void invoke(int position, Object item);
}
