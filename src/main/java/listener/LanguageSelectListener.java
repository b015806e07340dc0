package listener;

// Tells the language screen which row was picked; currentIndex is the language in use when the screen opened.
public final class LanguageSelectListener {
    public final Object target;
    public final int currentIndex;

    public LanguageSelectListener(Object target, int currentIndex) {
        this.target = target;
        this.currentIndex = currentIndex;
    }
}
