package adapter;

// What a RoundTextView calls when a click lands inside its circle.
public interface KeyClickHandler {
    void onKeyClick();
}
