package callback;

/**
 * Told the answer a FAQ row now holds after its yes/no pulse ends: 1 yes, 0 no, -1 cleared.
 */
public interface SelectionCallback {
    void onSelected(int selection);
}
